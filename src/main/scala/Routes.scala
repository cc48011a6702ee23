/*
 * Maps each request's method and path to a handler. The path, with the prefix cut off, is split
 * into segments and matched against fixed patterns. Each match calls one reverse-reference method
 * and returns that call's handler. A request that matches no pattern leaves the router undefined
 * for it.
 */
import api.ref._
import models.UUID
import play.api.mvc.RequestHeader

// Matches each request against the routes that the reverse references declare
object Routes extends play.core.Router.Routes {
  /**
   * Cut from the front of every path before matching; setPrefix replaces it, so later requests are
   * matched under the new prefix.
   */
  var prefix = "/"
  def setPrefix(prefix: String) = this.prefix = prefix
  def documentation = Nil

  /**
   * Function.unlift turns the Option result into a partial function, so an unmatched request makes
   * the router undefined and the route lookup gives None.
   */
  def routes = Function.unlift { (request: RequestHeader) =>
    // A missing query parameter becomes the empty string, which Projects and Search answer with
    // 400; UUID wraps any text, so no id is checked here.
    def query(name: String) = request.getQueryString(name).getOrElse("")
    val (folders, search, sensors) = (new ReverseFolders, new ReverseSearch, new ReverseSensors)
    // With the prefix "/", the path "/api/sensors/7" becomes List("api", "sensors", "7"); split
    // drops trailing empty segments, so "/api/sensors/" still matches the sensor list.
    PartialFunction.condOpt((request.method, request.path.stripPrefix(prefix).stripPrefix("/").split("/").toList)) {
      case ("DELETE", List("api", "datasets", d, "deleteFolder", f)) => folders.deleteFolder(UUID(d), UUID(f))
      case ("GET", List("api", "datasets", d, "folders")) => folders.getAllFoldersByDatasetId(UUID(d))
      case ("PUT", List("api", "datasets", d, "updateName", f)) => folders.updateFolderName(UUID(d), UUID(f))
      case ("POST", List("api", "datasets", d, "newFolder")) => folders.createFolder(UUID(d))
      case ("POST", List("api", "datasets", d, "moveToDataset", f, file)) => folders.moveFileToDataset(UUID(d), UUID(f), UUID(file))
      case ("POST", List("api", "datasets", d, "moveFile", f, file)) => folders.moveFileBetweenFolders(UUID(d), UUID(f), UUID(file))
      case ("POST", List("api", "projects", "addproject")) => new ReverseProjects().addproject(query("project"))
      case ("GET", List("api", "search", "multimediasearch")) => search.searchMultimediaIndex(UUID(query("section_id")))
      case ("POST", List("api", "sparqlquery")) => search.querySPARQL()
      case ("GET", List("api", "search")) => search.search(query("query"))
      case ("GET", List("api", "search", "json")) => search.searchJson(query("query"), query("grouping"))
      case ("POST", List("api", "sensors")) => sensors.add()
      case ("GET", List("api", "sensors")) => sensors.list()
      case ("DELETE", List("api", "sensors", id)) => sensors.delete(id)
      // This case must stay above the GET case with an id, or "search" would be taken as a sensor
      // id.
      case ("GET", List("api", "sensors", "search")) => sensors.search()
      case ("GET", List("api", "sensors", id)) => sensors.get(id)
      case ("POST", List("api", "3dTextures")) => new ReverseThreeDTexture().uploadTexture()
      case ("POST", List("api", "tiles")) => new ReverseZoomIt().uploadTile()
    }.map(_.handler)
  }
}
