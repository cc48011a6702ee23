/*
 * Builds HandlerRefs that pair each api.Sensors action with its route metadata. Unlike the other
 * reverse classes here, each action is called directly on the api.Sensors object rather than on a
 * controller instance fetched from the global settings.
 */
import Routes.{prefix => _prefix}
import play.core.Router.HandlerDef

package api.ref {

  // Handler references for the api.Sensors routes
  class ReverseSensors {

    /**
     * This route shares the api/sensors path with list; only the verb, POST versus GET, tells them
     * apart.
     */
    def add(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.add(), HandlerDef(this, "api.Sensors", "add", Seq(), "POST", """""", _prefix + """api/sensors""")
    )
  
    def list(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.list(), HandlerDef(this, "api.Sensors", "list", Seq(), "GET", """ ----------------------------------------------------------------------
 SENSORS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/sensors""")
    )
  
    /**
     * The $id<[^/]+> pattern matches one path segment containing no slash. get uses the same
     * pattern with GET instead of DELETE.
     */
    def delete(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.delete(id), HandlerDef(this, "api.Sensors", "delete", Seq(classOf[String]), "DELETE", """""", _prefix + """api/sensors/$id<[^/]+>""")
    )
  
    def search(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.search(), HandlerDef(this, "api.Sensors", "search", Seq(), "GET", """""", _prefix + """api/sensors/search""")
    )
  
    def get(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.get(id), HandlerDef(this, "api.Sensors", "get", Seq(classOf[String]), "GET", """""", _prefix + """api/sensors/$id<[^/]+>""")
    )
  
  }

}
