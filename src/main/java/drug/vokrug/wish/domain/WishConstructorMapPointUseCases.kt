/*
 * Backs the map point step of the wish constructor. setMapPosition and choosePlace update one
 * MapPosition, which place searches read for their coordinates and requestCreateWishAtMapPoint
 * reads for the new wish's location. Place searches store their parameters so requestMorePlaceList
 * can repeat them with the offset set to -1. The wish type is read from the repository's outgoing
 * type processor at each call rather than kept here.
 */
package drug.vokrug.wish.domain

import drug.vokrug.wish.data.IPlaceRepository
import drug.vokrug.wish.data.IWishRepository
import drug.vokrug.wish.data.entity.MapPosition
import drug.vokrug.wish.data.entity.Place
import drug.vokrug.wish.data.entity.WishCreateResult

import io.reactivex.Flowable
import io.reactivex.Single

import java.util.ArrayList

import javax.inject.Inject

class WishConstructorMapPointUseCases @Inject constructor(private val placeRepository: IPlaceRepository, private val wishRepository: IWishRepository):IWishConstructorMapPointUseCases
{
    // Holds default MapPosition values until setMapPosition or choosePlace first updates it.
    private var mapPosition: MapPosition = MapPosition()
    private var placeListRequestParams = PlaceListRequestParams()

    inner class PlaceListRequestParams
    {
        var limit: Int = 0
        var offset: Int = 0
        var latitude: Double = 0.0
        var longitude: Double = 0.0
        var query : String? = null
        var wishType : Long? = null

        fun release()
        {
            query = null
            wishType = null
        }
    }

    companion object
    {
        private const val OFFSET_UNSET = -1
        private const val NO_PARTICIPANTS_LIMIT: Int = 0
    }

    override fun setMapPosition(latitude:Double, longitude:Double, zoom:Float)
    {
        mapPosition.latitude = latitude
        mapPosition.longitude = longitude
        mapPosition.zoom = zoom
    }

    override fun requestPlaceList(limit:Int, offset:Int, query: String): Flowable<ArrayList<Place>> {
        placeListRequestParams.limit = limit
        placeListRequestParams.offset = offset
        // Coordinates are copied from the map position at this call, so later map moves do not
        // change what requestMorePlaceList sends.
        placeListRequestParams.latitude = mapPosition.latitude
        placeListRequestParams.longitude = mapPosition.longitude
        placeListRequestParams.query = query
        // Reads the latest outgoing wish type; if none has been emitted yet this is null and the
        // !! below throws.
        placeListRequestParams.wishType = wishRepository.getOutWishTypeBehaviorProcessor().value

        return placeRepository.requestPlaceList(placeListRequestParams.limit, placeListRequestParams.offset, placeListRequestParams.wishType!!, placeListRequestParams.latitude, placeListRequestParams.longitude, placeListRequestParams.query!!)
    }

    override fun requestMorePlaceList():Flowable<ArrayList<Place>>
    {
        // Needs a prior requestPlaceList and throws after destroy, because release clears query
        // and wishType and both are unwrapped with !!.
        return placeRepository.requestPlaceList(placeListRequestParams.limit, OFFSET_UNSET, placeListRequestParams.wishType!!, placeListRequestParams.latitude, placeListRequestParams.longitude, placeListRequestParams.query!!)
    }

    // A chosen place becomes the wish's map point, as the camera's stop over it does on the map.
    override fun choosePlace(place: Place?)
    {
        // A null place leaves the position unchanged; otherwise only latitude and longitude change
        // and the current zoom is kept.
        place?.let { setMapPosition(it.latitude, it.longitude, mapPosition.zoom) }
    }

    override fun requestCreateWishAtMapPoint(): Flowable<WishCreateResult>
    {
        // With no wish type emitted yet the type sent is 0, the participant limit is always 0, and
        // the outgoing filter must already be set or !! throws.
        return wishRepository.requestCreateWish(wishRepository.getOutWishTypeBehaviorProcessor().value ?: 0L, NO_PARTICIPANTS_LIMIT.toLong(), mapPosition.latitude, mapPosition.longitude, wishRepository.getOutWishFilter()!!, "!My Wish", "!my address", "!my description")
    }

    override fun requestMyPosition(): Single<MapPosition>
    {
        return wishRepository.requestMyMapPosition()
    }

    override fun destroy()
    {
        placeListRequestParams.release()
    }

    override fun getWishType(): Long?
    {
        return wishRepository.getOutWishTypeBehaviorProcessor().value
    }

}
