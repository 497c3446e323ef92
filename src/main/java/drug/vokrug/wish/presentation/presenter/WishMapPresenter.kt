/*
 * Turns the map's visible region into a list of geohash cells at a precision chosen from the
 * region's size, requests wish clusters for those cells and draws cluster markers plus one marker
 * per group of wishes at the same rounded spot. updateMap(GoogleMap) computes the cells, which
 * also sets currentGeoHashLevel, then requests them. Each response first runs clearMapIfNeed,
 * which wipes markers only when the level differs from the last one handled. cachedGeoHashList
 * lets wish create and delete events re-request the same cells. visibleWishSet keeps markers from
 * repeating until the next clear.
 */
package drug.vokrug.wish.presentation.presenter

import android.util.Pair
import ch.hsr.geohash.GeoHash
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.VisibleRegion
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.data.entity.WishClusterResult
import drug.vokrug.wish.data.entity.WishCreateResult
import drug.vokrug.wish.data.entity.WishDeleteResult
import drug.vokrug.wish.domain.IWishMapUseCases
import drug.vokrug.wish.presentation.view.IWishMapView
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class WishMapPresenter @Inject constructor(
        private val useCases: IWishMapUseCases
) : BaseCleanPresenter<IWishMapView>() {

    /**
     * COORDINATE_PRECISION rounds coordinates to five decimal places, geohash levels are character
     * counts tried from 0 to 8, and the MAX_AREA values are the longitude and latitude limits past
     * which the region walk stops.
     */
    companion object {
        private val GEO_HASH_LEVEL_UNSET = -1
        private val GEO_HASH_MIN_LEVEL = 0
        private val GEO_HASH_MAX_LEVEL = 8
        private val COORDINATE_PRECISION = 1e5

        private val MAX_AREA_LONGITUDE = 180
        private val MAX_AREA_LATITUDE = 90
    }

    /**
     * Holds the last cells requested from a real map, so create and delete events can re-request
     * them without a GoogleMap; it stays null until updateMap(GoogleMap) first runs with a map.
     */
    private var cachedGeoHashList: ArrayList<String>? = null
    /**
     * Set as a side effect of getVisibleGeoHashList; zooming from level 5 to 6 makes the next
     * cluster response clear the map once, and later level-6 responses only add markers.
     */
    private var currentGeoHashLevel = GEO_HASH_LEVEL_UNSET
    private var lastHandledGeoHashLevel = GEO_HASH_LEVEL_UNSET
    /**
     * Ids of wishes that already have a marker since the last clear, so overlapping responses do
     * not add duplicate markers.
     */
    private val visibleWishSet = HashSet<Long>()

    /**
     * Both event streams stay subscribed for the presenter's whole life, in the same composite as
     * every request.
     */
    init {
        useCases.subscribeOnWishCreate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.parseAndShowWishCreateResult(it) })
                .storeToComposite(getOnCreatePresenterSubscription())

        useCases.subscribeOnWishDelete()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.parseAndShowWishDeleteResult(it) })
                .storeToComposite(getOnCreatePresenterSubscription())
    }

    fun requestMyPosition() {
        useCases.requestMyPosition()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.showMapPosition(it) },
                        { handleThrowable(it) })
                .storeToComposite(getOnCreatePresenterSubscription())
    }

    /**
     * A null map leaves the cache and level unchanged; the cell list is computed before the
     * request because computing it updates currentGeoHashLevel, which the response handler reads.
     */
    fun updateMap(googleMap: GoogleMap?) {
        if (googleMap == null) {
            return
        }

        cachedGeoHashList = getVisibleGeoHashList(googleMap)
        updateMap(cachedGeoHashList!!)
    }

    private fun updateMap(geoHashList: ArrayList<String>) {
        useCases.requestWishClusterList(geoHashList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.parseAndShowWishCluster(it) },
                        { handleThrowable(it) })
                .storeToComposite(getOnCreatePresenterSubscription())
    }

    private fun parseAndShowWishCluster(data: WishClusterResult) {
        // Clearing runs before any marker is added, so markers from an earlier level never mix
        // with the new ones.
        clearMapIfNeed()
        // A cluster marker is drawn only for a zero dataType with a cluster present; the wish list
        // below is handled either way.
        if (data.dataType == 0L && data.wishCluster != null) {
            view?.showOnMapWishClusterMarker(data)
        }

        val wishList = data.wishList ?: return

        val wishMap = HashMap<Pair<Double, Double>, ArrayList<Wish>>()

        // Groups wishes by rounded coordinates, e.g. 55.755831 and 55.755829 both become 55.75583
        // and fall into one group.
        for (wish in wishList) {
            val lat = getRoundCoordinate(wish.latitude)
            val lng = getRoundCoordinate(wish.longitude)
            val latlng = Pair(lat, lng)

            if (!wishMap.containsKey(latlng)) {
                val wishListLatLng = ArrayList<Wish>()
                wishListLatLng.add(wish)

                wishMap[latlng] = wishListLatLng

            } else {
                wishMap[latlng]?.add(wish)
            }
        }

        for (wishListLatLng in wishMap.values) {
            // Only the first wish of each group gets a marker, and only if its id has none yet, so
            // other wishes at that spot get no marker of their own.
            val wish = wishListLatLng[0]
            if (!visibleWishSet.contains(wish.wishId)) {
                visibleWishSet.add(wish.wishId)
                view?.showOnMapWishMarker(wish)
            }
        }
    }

    private fun clearMapIfNeed() {
        if (lastHandledGeoHashLevel == currentGeoHashLevel) {
            return
        }
        lastHandledGeoHashLevel = currentGeoHashLevel

        visibleWishSet.clear()
        view?.clearMap()
    }

    /**
     * E.g. 55.7558261 times 1e5 is 5575582.61, which rounds to 5575583 and divides back to
     * 55.75583.
     */
    private fun getRoundCoordinate(value: Double): Double {
        return (Math.round(value * COORDINATE_PRECISION)).toDouble() / COORDINATE_PRECISION
    }

    /**
     * Returns true when the tag is a Wish or a WishClusterResult and the view shows its card or
     * structure, and false for null or any other tag.
     */
    fun onMarkerClick(tag: Any?): Boolean {
        if (tag == null) {
            return false
        }

        when (tag) {
            is Wish -> {
                view!!.showWishCard(tag)
                return true
            }
            is WishClusterResult -> {
                view!!.showClusterStructure(tag)
                return true
            }
            else -> return false
        }
    }

    /**
     * On a zero result the cached cells are re-requested, and resetting lastHandledGeoHashLevel
     * makes the next response clear and redraw every marker; with no cached list nothing happens.
     */
    private fun parseAndShowWishCreateResult(wishCreateResult: WishCreateResult) {
        if (wishCreateResult.result == 0L) {
            val geoHashList = cachedGeoHashList
            if (geoHashList != null) {
                lastHandledGeoHashLevel = GEO_HASH_LEVEL_UNSET
                updateMap(geoHashList)
            }
        }
    }

    /**
     * Same forced redraw as after a create, so the markers are rebuilt from the fresh response.
     */
    private fun parseAndShowWishDeleteResult(wishDeleteResult: WishDeleteResult) {
        if (wishDeleteResult.result == 0L) {
            val geoHashList = cachedGeoHashList
            if (geoHashList != null) {
                lastHandledGeoHashLevel = GEO_HASH_LEVEL_UNSET
                updateMap(geoHashList)
            }
        }
    }

    /**
     * Returns an empty list for a null map or when no level fits the region; a HashSet is used
     * because the half-cell steps reach most cells twice.
     */
    fun getVisibleGeoHashList(googleMap: GoogleMap?): ArrayList<String> {
        if (googleMap == null) {
            return ArrayList()
        }

        val geoHashList = HashSet<String>()

        val projection = googleMap.projection
        val visibleRegion = projection.visibleRegion

        currentGeoHashLevel = recalcGeoHashLevel(visibleRegion)

        if (currentGeoHashLevel == GEO_HASH_LEVEL_UNSET) {
            return ArrayList(geoHashList)
        }

        // Walk the visible region in half-cell steps so that every covering geohash is collected
        var longitude = visibleRegion.farLeft.longitude
        while (longitude <= visibleRegion.farRight.longitude) {
            if (Math.abs(longitude) > MAX_AREA_LONGITUDE) {
                break
            }

            // Cell at the top edge of this column; its width sets the longitude step, since all
            // cells of one level have the same size in degrees.
            val geoHash = GeoHash.withCharacterPrecision(visibleRegion.farRight.latitude, longitude, currentGeoHashLevel)
            val boundingBox = geoHash.boundingBox

            geoHashList.add(geoHash.toBase32())
            var latitude = visibleRegion.farRight.latitude

            // Moves down from the top edge to the bottom edge, stopping once longitude passes 180
            // or latitude passes 90 in absolute value.
            while (latitude >= visibleRegion.nearRight.latitude) {
                if (Math.abs(longitude) > MAX_AREA_LONGITUDE) {
                    break
                }
                if (Math.abs(latitude) > MAX_AREA_LATITUDE) {
                    break
                }
                val insideGeoHash = GeoHash.withCharacterPrecision(latitude, longitude, currentGeoHashLevel)
                geoHashList.add(insideGeoHash.toBase32())

                val insideBoundingBox = insideGeoHash.boundingBox
                latitude -= (insideBoundingBox.maxLat - insideBoundingBox.minLat) / 2
            }

            longitude += (boundingBox.maxLon - boundingBox.minLon) / 2

        }

        return ArrayList(geoHashList)
    }

    /**
     * The side is the larger of the latitude span on the left edge and the longitude span on the
     * near edge; levels are tried from coarsest, and the first whose far-left cell is smaller on
     * both axes wins, e.g. for a 30-degree side level 1 cells (45 by 45) are too big and level 2
     * cells (5.625 by 11.25) fit, so 2 is returned; unset comes back if even level 8 is too big.
     */
    private fun recalcGeoHashLevel(visibleRegion: VisibleRegion?): Int {
        if (visibleRegion == null) {
            return GEO_HASH_LEVEL_UNSET
        }

        val region = visibleRegion
        var regionSide = Math.abs(region.nearLeft.latitude - region.farLeft.latitude)

        val regionSideInterim = Math.abs(region.nearLeft.longitude - region.nearRight.longitude)

        if (regionSide < regionSideInterim) {
            regionSide = regionSideInterim
        }

        var i = GEO_HASH_MIN_LEVEL
        while (i <= GEO_HASH_MAX_LEVEL) {
            val geoHash = GeoHash.withCharacterPrecision(region.farLeft.latitude, region.farLeft.longitude, i)
            val boundingBox = geoHash.boundingBox

            val geoHashRegionSide = Math.abs(boundingBox.maxLat - boundingBox.minLat)
            val geoHashRegionSide2 = Math.abs(boundingBox.maxLon - boundingBox.minLon)

            if (geoHashRegionSide < regionSide && geoHashRegionSide2 < regionSide) {
                return i
            }

            i++
        }

        return GEO_HASH_LEVEL_UNSET
    }
}
