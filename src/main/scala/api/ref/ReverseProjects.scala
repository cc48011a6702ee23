/*
 * Builds a HandlerRef that pairs the addproject action of the api.Projects controller with its
 * route metadata.
 */
import Routes.{prefix => _prefix}
import play.core.Router.HandlerDef

package api.ref {

  // Handler references for the api.Projects routes
  class ReverseProjects {

    /**
     * The POST route path has no placeholder, so the project argument is not taken from the path.
     */
    def addproject(project:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Projects]).addproject(project), HandlerDef(this, "api.Projects", "addproject", Seq(classOf[String]), "POST", """""", _prefix + """api/projects/addproject""")
    )
  
  }

}
