/*
 * Central contract of the wish feature. It holds incoming and outgoing WishFilter state and the
 * outgoing wish type, and it issues paged requests for types, cluster wishes and user wishes, plus
 * create, delete, join and unjoin calls. Filter setters accept null while the getters return
 * non-null filters, so an implementation must supply a value when none is set. The exposed
 * processors let screens watch type changes and create and delete results: the Publish ones
 * deliver only later events, and the Behavior one also replays its latest value to new
 * subscribers.
 */
package drug.vokrug.wish.data

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.wish.data.entity.MapPosition
import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.data.entity.WishCreateResult
import drug.vokrug.wish.data.entity.WishDeleteResult
import drug.vokrug.wish.data.entity.WishFilter
import drug.vokrug.wish.data.entity.WishJoinResult
import drug.vokrug.wish.data.entity.WishType
import drug.vokrug.wish.data.entity.WishUnjoinResult

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

interface IWishRepository : IDestroyable {

    /**
     * Входящий фильтр желаний
     */
    fun getInWishFilter(): WishFilter

    fun setInWishFilter(inWishFilter: WishFilter?)

    /**
     * Задает тип создаваемого желания
     */
    fun setOutWishType(wishType: Long?)

    /**
     * Фильтр для создаваемого желания
     */
    fun getOutWishFilter(): WishFilter

    fun setOutWishFilter(outWishFilter: WishFilter?)

    fun requestWishTypes(limit: Int, offset: Int): Flowable<ArrayList<WishType>>

    fun requestClusterWishes(limit: Int, offset: Int, geoHash: String,
                             wishFilter: WishFilter): Flowable<ArrayList<Wish>>

    fun requestUserWishes(userId: Long): Flowable<ArrayList<Wish>>

    /**
     * Возвращает сегодняшнюю дату
     */
    fun getDayToday(): Long

    /**
     *  Возвращает завтрашнюю дату
     */
    fun getDayTomorrow(): Long

    /**
     *  Возвращает дату конца недели
     */
    fun getDayEndWeek(): Long

    fun getOutWishTypePublishProcessor(): PublishProcessor<Long>
    fun getOutWishTypeBehaviorProcessor(): BehaviorProcessor<Long>
    fun getCreateWishPublishProcessor(): PublishProcessor<WishCreateResult>
    fun getDeleteWishPublishProcessor(): PublishProcessor<WishDeleteResult>

    /**
     * Получение позиции пользователя на карте
     */
    fun requestMyMapPosition(): Single<MapPosition>

    /**
     * Uses the same WishFilter type as the cluster queries. The result arrives through the
     * returned Flowable, and getCreateWishPublishProcessor exposes the same WishCreateResult type
     * to other observers.
     */
    fun requestCreateWish(typeId: Long, maxParticipants: Long, latitude: Double, longitude: Double,
                          wishFilter: WishFilter, title: String, address: String, description: String): Flowable<WishCreateResult>

    fun requestDeleteWish(wishId: Long): Flowable<WishDeleteResult>

    fun requestWishJoin(wishId: Long): Flowable<WishJoinResult>

    fun requestWishUnjoin(wishId: Long): Flowable<WishUnjoinResult>
}
