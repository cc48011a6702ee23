/*
 * Builds a HandlerRef that pairs the api.ZoomIt uploadTile action with its POST api/tiles route
 * metadata. The controller is resolved through the running application's global, or through the
 * default global when none is running.
 */
import Routes.{prefix => _prefix}
import play.core.Router.HandlerDef

package api.ref {

  // Handler references for the api.ZoomIt routes
  class ReverseZoomIt {

    /**
     * The route comment carries the MISC./OTHER ENDPOINTS banner text.
     */
    def uploadTile(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.ZoomIt]).uploadTile(), HandlerDef(this, "api.ZoomIt", "uploadTile", Seq(), "POST", """ ----------------------------------------------------------------------
 MISC./OTHER ENDPOINTS
 ----------------------------------------------------------------------""", _prefix + """api/tiles""")
    )
  
  }

}
