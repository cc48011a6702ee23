package models

import play.api.libs.json._

// A folder of a dataset, holding the ids of some of its files
case class Folder(id: UUID, datasetId: UUID, name: String, files: List[UUID])

object Folder {
  implicit val writes = Writes[Folder](f => Json.obj("id" -> f.id.toString, "datasetId" -> f.datasetId.toString, "name" -> f.name, "files" -> f.files.map(_.toString)))
}
