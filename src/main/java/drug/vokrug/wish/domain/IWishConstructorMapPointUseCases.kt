/*
 * Declares the steps of placing a new wish on the map: searching places page by page, moving or
 * choosing the map point, locating the user, and creating the wish there with the chosen type.
 */
package drug.vokrug.wish.domain

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.wish.data.entity.MapPosition
import drug.vokrug.wish.data.entity.Place
import drug.vokrug.wish.data.entity.WishCreateResult

import io.reactivex.Flowable
import io.reactivex.Single

import java.util.ArrayList

interface IWishConstructorMapPointUseCases: IDestroyable {
    fun requestPlaceList(limit:Int, offset:Int, query: String): Flowable<ArrayList<Place>>
    fun requestMorePlaceList():Flowable<ArrayList<Place>>
    fun setMapPosition(latitude:Double, longitude:Double, zoom:Float)
    fun requestMyPosition(): Single<MapPosition>
    fun choosePlace(place: Place?)
    fun requestCreateWishAtMapPoint(): Flowable<WishCreateResult>
    fun getWishType(): Long?
}
