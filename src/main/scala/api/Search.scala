/*
 * Matches a query against the folders and sensors held in memory. Multimedia and SPARQL requests
 * go to services whose URLs come from configuration, and their status, body and content type are
 * copied back. A plain search becomes a JSON query on the name field, so both kinds of search
 * share one matching path through matches.
 */
package api

import play.api.Play.current
import play.api.libs.concurrent.Execution.Implicits.defaultContext
import play.api.libs.json._
import play.api.libs.ws.{WS, WSResponse}
import play.api.mvc._
import scala.util.Try

// Searches the folders and sensors held here, and hands multimedia and SPARQL queries on to their services
class Search extends Controller {

  def search(query: String) =
    if (query.trim.isEmpty) Action(BadRequest("The query is blank"))
    else searchJson(Json.obj("name" -> query).toString, "AND")

  def searchJson(query: String, grouping: String) = Action {
    // Anything but a non-empty JSON object of strings with grouping AND or OR gives None and then
    // 400; the query "lab", for one, fails to parse.
    val fields = Try(Json.parse(query).as[Map[String, String]]).toOption.filter(f => f.nonEmpty && Seq("AND", "OR").contains(grouping))
    fields.map { fields =>
      // Folders are turned into JSON first, so both kinds of item are tested the same way by their
      // fields.
      val items = Folders.folders.values.map(Json.toJson(_)) ++ Sensors.sensors.values
      Ok(Json.toJson(items.filter(Search.matches(_, fields, grouping == "AND")).toSeq))
    }.getOrElse(BadRequest("The query is a JSON object of field names to texts, the grouping AND or OR"))
  }

  def searchMultimediaIndex(section_id: models.UUID) = Action.async {
    WS.url(Search.setting("multimedia.index.url")).withQueryString("section_id" -> section_id.toString).get().map(relay)
  }

  def querySPARQL() = Action.async(parse.tolerantText) { request =>
    WS.url(Search.setting("rdf.sparql.url")).withHeaders("Accept" -> "application/sparql-results+json")
      .post(Map("query" -> Seq(request.body))).map(relay)
  }

  private def relay(response: WSResponse) =
    // Without a Content-Type from the service, the body is relayed as plain text.
    Status(response.status)(response.body).as(response.header("Content-Type").getOrElse(TEXT))
}

object Search {
  // Whether the item's string fields contain the texts, ignoring case: all of them, or at least one
  def matches(item: JsValue, fields: Map[String, String], all: Boolean) = {
    // Example: name→"LAB" and kind→"ph" against {"name":"Lab probe","kind":"pH"} give two hits, so
    // AND matches; a missing or non-string field counts as a miss.
    val hits = fields.map { case (name, text) => (item \ name).asOpt[String].exists(_.toLowerCase.contains(text.toLowerCase)) }
    if (all) hits.forall(identity) else hits.exists(identity)
  }

  /**
   * Throws when the key is not configured, failing the request that needs it.
   */
  def setting(name: String) = current.configuration.getString(name).get
}
