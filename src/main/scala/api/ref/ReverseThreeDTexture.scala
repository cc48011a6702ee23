/*
 * Builds a HandlerRef that pairs the api.ThreeDTexture uploadTexture action with its POST
 * api/3dTextures route metadata, taking the controller from the application's global settings or
 * from the default global.
 */
import Routes.{prefix => _prefix}
import play.core.Router.HandlerDef

package api.ref {

  // Handler references for the api.ThreeDTexture routes
  class ReverseThreeDTexture {

    def uploadTexture(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.ThreeDTexture]).uploadTexture(), HandlerDef(this, "api.ThreeDTexture", "uploadTexture", Seq(), "POST", """""", _prefix + """api/3dTextures""")
    )
  
  }

}
