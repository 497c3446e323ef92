/*
 * View contract for the wish map. The caller positions or clears the map, places cluster or
 * single-wish markers, shows a cluster's structure and opens a list card or a single card. It also
 * draws coloured rectangles from four bounds or from a geohash BoundingBox.
 */
package drug.vokrug.wish.presentation.view

import ch.hsr.geohash.BoundingBox

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.wish.data.entity.MapPosition
import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.data.entity.WishClusterResult

import java.util.ArrayList

interface IWishMapView : CleanView {
    fun showMapPosition(mapPosition : MapPosition?)
    fun clearMap()
    fun showClusterStructure(wishCluster: WishClusterResult)
    fun showOnMapWishClusterMarker(wishCluster: WishClusterResult)
    fun showOnMapWishMarker(wish: Wish)
    /**
     * The rectangle is given as separate max and min latitude and longitude, the same bounds the
     * BoundingBox overload takes as one object.
     */
    fun drawPolygon(latMax: Double, lngMax: Double, latMin: Double, lngMin: Double, color: Int)
    fun drawPolygon(boundingBox: BoundingBox?, color: Int)
    fun showWishListCard(wishes: ArrayList<Wish>)
    fun showWishCard(wish: Wish)
}
