/*
 * Adds a non-blank project name to one shared insertion-ordered set and returns all names; adding
 * a name twice keeps one entry.
 */
package api

import play.api.libs.json.Json
import play.api.mvc._

// The program's project names, in the order added
class Projects extends Controller {
  def addproject(project: String) = Action {
    if (project.trim.isEmpty) BadRequest("A project needs a name")
    else Ok(Json.toJson(Projects.names.synchronized { Projects.names += project; Projects.names.toList }))
  }
}

object Projects {
  val names = collection.mutable.LinkedHashSet[String]()
}
