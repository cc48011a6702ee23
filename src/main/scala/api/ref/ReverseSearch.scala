/*
 * Builds HandlerRefs that pair each api.Search action with its route metadata: controller and
 * method names, parameter types, HTTP verb, route comment and path. Before each action is called,
 * the controller instance is fetched from the running application's global settings, or from the
 * default global when no application is running.
 */
import Routes.{prefix => _prefix}
import play.core.Router.HandlerDef

package api.ref {

  // Handler references for the api.Search routes; the controller instance comes from the application's global settings
  class ReverseSearch {

    /**
     * section_id is listed as a models.UUID parameter in the HandlerDef, yet the path has no
     * placeholder for it.
     */
    def searchMultimediaIndex(section_id:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Search]).searchMultimediaIndex(section_id), HandlerDef(this, "api.Search", "searchMultimediaIndex", Seq(classOf[models.UUID]), "GET", """""", _prefix + """api/search/multimediasearch""")
    )
  
    /**
     * The action takes no arguments, so its parameter type list is an empty Seq.
     */
    def querySPARQL(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Search]).querySPARQL(), HandlerDef(this, "api.Search", "querySPARQL", Seq(), "POST", """""", _prefix + """api/sparqlquery""")
    )
  
    def search(query:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Search]).search(query), HandlerDef(this, "api.Search", "search", Seq(classOf[String]), "GET", """""", _prefix + """api/search""")
    )
  
    /**
     * The sixth HandlerDef argument holds the route's comment text. Here it is the SEARCH ENDPOINT
     * banner; the other routes in this class use an empty string.
     */
    def searchJson(query:String, grouping:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Search]).searchJson(query, grouping), HandlerDef(this, "api.Search", "searchJson", Seq(classOf[String], classOf[String]), "GET", """ ----------------------------------------------------------------------
 SEARCH ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/search/json""")
    )
  
  }

}
