package api

import play.core.Router.HandlerDef

package object ref {
  // The refs call Play 2.2's seven-argument HandlerDef: this hands it on to Play 2.3's, which takes eight
  implicit class HandlerDefOf22(companion: HandlerDef.type) {
    def apply(ref: AnyRef, controller: String, method: String, parameterTypes: Seq[Class[_]], verb: String, comments: String, path: String) =
      HandlerDef(ref.getClass.getClassLoader, "", controller, method, parameterTypes, verb, comments, path)
  }
}
