/*
 * Stores posted JSON sensors in a shared concurrent map under ids from an atomic counter. It
 * serves listing, lookup, deletion and field search over them. Ids are decimal strings counting up
 * from 1 and are not reused after deletion.
 */
package api

import java.util.concurrent.atomic.AtomicInteger
import play.api.libs.json._
import play.api.mvc._
import scala.collection.concurrent.TrieMap

// Sensors as their clients post them, each with the id the server gives it
object Sensors extends Controller {
  val sensors = TrieMap[String, JsObject]()
  private val lastId = new AtomicInteger

  def add() = Action(parse.tolerantJson) { request =>
    request.body match {
      case sensor: JsObject if (sensor \ "name").asOpt[String].exists(_.trim.nonEmpty) =>
        val id = lastId.incrementAndGet.toString
        // The id field is merged in last, so it overrides any id the client sent.
        sensors(id) = sensor ++ Json.obj("id" -> id)
        Ok(sensors(id))
      case _ => BadRequest("A sensor is a JSON object with a name")
    }
  }

  def list() = Action(Ok(Json.toJson(sensors.values.toSeq)))

  def get(id: String) = Action(sensors.get(id).map(Ok(_)).getOrElse(NotFound("No such sensor")))

  def delete(id: String) = Action(sensors.remove(id).map(Ok(_)).getOrElse(NotFound("No such sensor")))

  def search() = Action { request =>
    // The first value of each query parameter must be contained in the field of that name,
    // ignoring case; with no parameters every sensor matches.
    Ok(Json.toJson(sensors.values.filter(Search.matches(_, request.queryString.mapValues(_.head), all = true)).toSeq))
  }
}
