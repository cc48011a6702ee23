/*
 * Keeps a dataset's folders in one shared concurrent map and edits them through JSON actions. Each
 * change builds a new Folder copy, writes it back under its id and answers with that folder as
 * JSON. Every action that names a folder first checks that the folder belongs to the given
 * dataset, so a folder of another dataset gives 404.
 */
package api

import models.{Folder, UUID}
import play.api.libs.json.Json
import play.api.mvc._
import scala.collection.concurrent.TrieMap

// A dataset's folders; a file in none of them sits at the top of the dataset
class Folders extends Controller {
  import Folders.folders

  /**
   * Reads the name field of a JSON body; a missing, non-string or blank name gives 400 before use
   * runs.
   */
  private def named(use: String => Result) = Action(parse.json) { request =>
    (request.body \ "name").asOpt[String].filter(_.trim.nonEmpty).map(use).getOrElse(BadRequest("A folder needs a name"))
  }

  private def withFolder(datasetId: UUID, folderId: UUID)(use: Folder => Result) =
    folders.get(folderId).filter(_.datasetId == datasetId).map(use).getOrElse(NotFound("No such folder in this dataset"))

  private def save(folder: Folder) = {
    folders(folder.id) = folder
    Ok(Json.toJson(folder))
  }

  def createFolder(parentDatasetId: UUID) = named(name => save(Folder(UUID.generate(), parentDatasetId, name, Nil)))

  def getAllFoldersByDatasetId(datasetId: UUID) = Action(Ok(Json.toJson(folders.values.filter(_.datasetId == datasetId).toSeq)))

  def updateFolderName(parentDatasetId: UUID, folderId: UUID) =
    named(name => withFolder(parentDatasetId, folderId)(folder => save(folder.copy(name = name))))

  def deleteFolder(parentDatasetId: UUID, folderId: UUID) = Action(withFolder(parentDatasetId, folderId) { folder =>
    folders -= folderId
    Ok(Json.toJson(folder))
  })

  def moveFileBetweenFolders(datasetId: UUID, toFolder: UUID, fileId: UUID) = Action(withFolder(datasetId, toFolder) { _ =>
    // After this step the file is in no folder of the dataset, the target included, so appending
    // it below never lists it twice.
    folders.values.filter(_.datasetId == datasetId).foreach(f => folders(f.id) = f.copy(files = f.files.filterNot(_ == fileId)))
    // Rereads the target from the map, since the loop above has replaced it with a copy.
    save(folders(toFolder).copy(files = folders(toFolder).files :+ fileId))
  })

  def moveFileToDataset(datasetId: UUID, fromFolder: UUID, fileId: UUID) = Action(withFolder(datasetId, fromFolder) { folder =>
    // Only the id is taken out of the folder, which per the class rule puts the file back at the
    // top of the dataset.
    if (folder.files.contains(fileId)) save(folder.copy(files = folder.files.filterNot(_ == fileId)))
    else NotFound("The file is not in this folder")
  })
}

object Folders {
  /**
   * Kept in the companion so every controller instance and Search read one store, which outlives
   * any single application run in the same JVM.
   */
  val folders = TrieMap[UUID, Folder]()
}
