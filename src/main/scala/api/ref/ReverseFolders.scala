/*
 * Builds handler references for a dataset's folder actions. Each one pairs a call on the
 * api.Folders controller with a HandlerDef that records the controller and method names, the
 * parameter types, the HTTP verb and the route path. Every method gets the controller from the
 * running application's global settings, or from play.api.DefaultGlobal when no application is
 * running. Each path starts with the router prefix, and each $name<[^/]+> part matches exactly one
 * path segment with no slash.
 */
import play.core.Router.HandlerDef
import Routes.{prefix => _prefix}

package api.ref {
  /**
   * Has no fields, and every method builds a new HandlerRef on each call.
   */
  class ReverseFolders {
    /**
     * The Seq of two UUID classes follows the argument order. So in a path like
     * api/datasets/A/deleteFolder/B, A fills parentDatasetId and B fills folderId.
     */
    def deleteFolder(parentDatasetId:models.UUID, folderId:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).deleteFolder(parentDatasetId, folderId), HandlerDef(this, "api.Folders", "deleteFolder", Seq(classOf[models.UUID], classOf[models.UUID]), "DELETE", """""", _prefix + """api/datasets/$parentDatasetId<[^/]+>/deleteFolder/$folderId<[^/]+>""")
    )
  
    def getAllFoldersByDatasetId(datasetId:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).getAllFoldersByDatasetId(datasetId), HandlerDef(this, "api.Folders", "getAllFoldersByDatasetId", Seq(classOf[models.UUID]), "GET", """""", _prefix + """api/datasets/$datasetId<[^/]+>/folders""")
    )
  
    /**
     * This is the only PUT route here, while the create and move routes use POST.
     */
    def updateFolderName(parentDatasetId:models.UUID, folderId:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).updateFolderName(parentDatasetId, folderId), HandlerDef(this, "api.Folders", "updateFolderName", Seq(classOf[models.UUID], classOf[models.UUID]), "PUT", """""", _prefix + """api/datasets/$parentDatasetId<[^/]+>/updateName/$folderId<[^/]+>""")
    )
  
    def createFolder(parentDatasetId:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).createFolder(parentDatasetId), HandlerDef(this, "api.Folders", "createFolder", Seq(classOf[models.UUID]), "POST", """""", _prefix + """api/datasets/$parentDatasetId<[^/]+>/newFolder""")
    )
  
    /**
     * Here fromFolder is the middle segment, while moveFileBetweenFolders below puts toFolder
     * there. The two routes are told apart only by the moveToDataset or moveFile literal.
     */
    def moveFileToDataset(datasetId:models.UUID, fromFolder:models.UUID, fileId:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).moveFileToDataset(datasetId, fromFolder, fileId), HandlerDef(this, "api.Folders", "moveFileToDataset", Seq(classOf[models.UUID], classOf[models.UUID], classOf[models.UUID]), "POST", """""", _prefix + """api/datasets/$datasetId<[^/]+>/moveToDataset/$fromFolder<[^/]+>/$fileId<[^/]+>""")
    )
  
    def moveFileBetweenFolders(datasetId:models.UUID, toFolder:models.UUID, fileId:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).moveFileBetweenFolders(datasetId, toFolder, fileId), HandlerDef(this, "api.Folders", "moveFileBetweenFolders", Seq(classOf[models.UUID], classOf[models.UUID], classOf[models.UUID]), "POST", """""", _prefix + """api/datasets/$datasetId<[^/]+>/moveFile/$toFolder<[^/]+>/$fileId<[^/]+>""")
    )
  
  }

}
