/*
 * Saves the uploaded multipart part named File under a kind-named folder of the configured storage
 * directory, creating missing directories. It uses a fresh random id as the file name and answers
 * with that id and the original filename.
 */
package api

import java.io.File
import play.api.libs.json.Json
import play.api.mvc._

class ThreeDTexture extends Controller {
  def uploadTexture() = ThreeDTexture.upload("textures")
}

object ThreeDTexture extends Controller {
  // Keeps the multipart part File as <storage.dir>/<kind>/<new id>
  def upload(kind: String) = Action(parse.multipartFormData) { request =>
    request.body.file("File").map { file =>
      val id = models.UUID.generate().toString
      val folder = new File(Search.setting("storage.dir"), kind)
      folder.mkdirs()
      file.ref.moveTo(new File(folder, id))
      Ok(Json.obj("id" -> id, "filename" -> file.filename))
    }.getOrElse(BadRequest("The upload needs a part named File"))
  }
}
