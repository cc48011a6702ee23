/*
 * Tile uploads take the same path as textures, under a tiles folder.
 */
package api

import play.api.mvc.Controller

class ZoomIt extends Controller {
  def uploadTile() = ThreeDTexture.upload("tiles")
}
