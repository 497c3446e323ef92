/*
 * Keeps the wish screen's shared state and hands each network request to its cloud data source,
 * turning each Single result into a Flowable. The two age filters are created lazily with a
 * default range, and the chosen outgoing wish type goes out on two processors for late and live
 * subscribers. Create and delete results are also passed to their own processors, so other screens
 * learn of them when a request's stream is subscribed. Dates come from server time, and the map's
 * start position comes from the current location. destroy() completes the out-type processors.
 */
package drug.vokrug.wish.data

import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.location.domain.ILocationUseCases
import drug.vokrug.wish.data.datasource.CloudClusterWishesDataSource
import drug.vokrug.wish.data.datasource.CloudUserWishesDataSource
import drug.vokrug.wish.data.datasource.CloudWishCreateDataSource
import drug.vokrug.wish.data.datasource.CloudWishDeleteDataSource
import drug.vokrug.wish.data.datasource.CloudWishJoinDataSource
import drug.vokrug.wish.data.datasource.CloudWishTypesDataSource
import drug.vokrug.wish.data.datasource.CloudWishUnjoinDataSource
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

import java.util.ArrayList

import javax.inject.Inject

/**
 * One instance holds the filters and processors, so every caller that shares it sees the same
 * state.
 */
class WishRepository @Inject constructor(
    private val cloudWishTypesDataSource: CloudWishTypesDataSource,
    private val cloudUserWishesDataSource: CloudUserWishesDataSource,
    private val cloudWishCreateDataSource: CloudWishCreateDataSource,
    private val cloudWishDeleteDataSource: CloudWishDeleteDataSource,
    private val cloudClusterWishesDataSource: CloudClusterWishesDataSource,
    private val cloudWishJoinDataSource: CloudWishJoinDataSource,
    private val cloudWishUnjoinDataSource: CloudWishUnjoinDataSource,
    private val dateTimeUseCases: IDateTimeUseCases,
    private val locationUseCases: ILocationUseCases

) : IWishRepository {

    private var inWishFilter: WishFilter? = null
    private var outWishFilter: WishFilter? = null

    /**
     * Starts with 0, so a new subscriber gets 0 until setOutWishType emits a real type, and after
     * that gets the last type set.
     */
    private var outWishTypeBehaviorProcessor = BehaviorProcessor.createDefault(0L)

    /**
     * Unlike the behavior processor, this one gives a subscriber only the types set after it
     * subscribed.
     */
    private var outWishTypePublishProcessor = PublishProcessor.create<Long>()

    private val createWishPublishProcessor = PublishProcessor.create<WishCreateResult>()

    private val deleteWishPublishProcessor = PublishProcessor.create<WishDeleteResult>()

    override fun setInWishFilter(inWishFilter: WishFilter?) {
        this.inWishFilter = inWishFilter
    }

    /**
     * A null filter, as at start or after setInWishFilter(null), is replaced by a new one limited
     * to ages 18 to 99. The stored object itself is returned, so a caller's changes to it stay for
     * later calls.
     */
    override fun getInWishFilter(): WishFilter {
        if (inWishFilter == null) {
            inWishFilter = WishFilter()
            inWishFilter!!.ageStart = MIN_AGE
            inWishFilter!!.ageEnd = MAX_AGE
        }
        return inWishFilter!!
    }

    override fun setOutWishFilter(outWishFilter: WishFilter?) {
        this.outWishFilter = outWishFilter
    }

    /**
     * Works the same as getInWishFilter: a null filter becomes a stored default with ages 18 to
     * 99.
     */
    override fun getOutWishFilter(): WishFilter {
        if (outWishFilter == null) {
            outWishFilter = WishFilter()
            outWishFilter!!.ageStart = MIN_AGE
            outWishFilter!!.ageEnd = MAX_AGE
        }
        return outWishFilter!!
    }

    override fun getOutWishTypeBehaviorProcessor(): BehaviorProcessor<Long> {
        return outWishTypeBehaviorProcessor
    }

    /**
     * Subscribers of the replaced processor get nothing more from setOutWishType, because that
     * method emits to the current field.
     */
    fun setOutWishTypeBehaviorProcessor(outWishTypeBehaviorProcessor: BehaviorProcessor<Long>) {
        this.outWishTypeBehaviorProcessor = outWishTypeBehaviorProcessor
    }

    override fun getOutWishTypePublishProcessor(): PublishProcessor<Long> {
        return outWishTypePublishProcessor
    }

    fun setOutWishTypePublishProcessor(outWishTypePublishProcessor: PublishProcessor<Long>) {
        this.outWishTypePublishProcessor = outWishTypePublishProcessor
    }

    override fun getCreateWishPublishProcessor(): PublishProcessor<WishCreateResult> {
        return createWishPublishProcessor
    }

    override fun getDeleteWishPublishProcessor(): PublishProcessor<WishDeleteResult> {
        return deleteWishPublishProcessor
    }

    override fun getDayToday(): Long {
        return dateTimeUseCases.getServerTime()
    }

    /**
     * Adds 86,400,000 ms (24 × 60 × 60 × 1000), so a server time T gives T plus exactly 24 hours.
     */
    override fun getDayTomorrow(): Long {
        return dateTimeUseCases.getServerTime() + DAY_HOUR_OFFSET_IM_MS
    }

    override fun getDayEndWeek(): Long {
        return dateTimeUseCases.getWeekEnd()
    }

    /**
     * A null type throws before anything is emitted. A non-null type goes first to the publish
     * processor, then to the behavior processor, which keeps it for late subscribers.
     */
    override fun setOutWishType(wishType: Long?) {
        getOutWishTypePublishProcessor().onNext(wishType!!)
        getOutWishTypeBehaviorProcessor().onNext(wishType)
    }

    override fun requestWishTypes(limit: Int, offset: Int): Flowable<ArrayList<WishType>> =
            cloudWishTypesDataSource.requestWishTypes(limit, offset)
                    .toFlowable()

    override fun requestUserWishes(userId: Long): Flowable<ArrayList<Wish>> =
            cloudUserWishesDataSource.requestUserWishes(userId)
                    .toFlowable()

    /**
     * Each result is passed to createWishPublishProcessor before it reaches this caller, but only
     * while the returned Flowable is subscribed. Errors are not passed on.
     */
    override fun requestCreateWish(typeId: Long, maxParticipants: Long, latitude: Double,
                                   longitude: Double, wishFilter: WishFilter, title: String,
                                   address: String, description: String): Flowable<WishCreateResult> =
            cloudWishCreateDataSource.requestCreateWish(typeId, maxParticipants,
                    latitude, longitude, wishFilter, title, address, description)
                    .toFlowable()
                    .doOnNext(createWishPublishProcessor::onNext)

    /**
     * Like requestCreateWish, each result is also sent to deleteWishPublishProcessor during the
     * subscription, and errors are not sent there.
     */
    override fun requestDeleteWish(wishId: Long): Flowable<WishDeleteResult> =
            cloudWishDeleteDataSource.requestDeleteWish(wishId)
                    .toFlowable()
                    .doOnNext(deleteWishPublishProcessor::onNext)

    override fun requestWishJoin(wishId: Long): Flowable<WishJoinResult> =
            cloudWishJoinDataSource.requestWishJoin(wishId)
                    .toFlowable()

    override fun requestWishUnjoin(wishId: Long): Flowable<WishUnjoinResult> =
            cloudWishUnjoinDataSource.requestWishUnjoin(wishId)
                    .toFlowable()

    override fun requestClusterWishes(limit: Int, offset: Int, geoHash: String,
                                      wishFilter: WishFilter): Flowable<ArrayList<Wish>> =
            cloudClusterWishesDataSource.requestClusterWishes(limit, offset, geoHash, wishFilter)
                    .toFlowable()

    /**
     * The zoom is always 12. The coordinates come from the location state when it has a location,
     * and the fixed pair below is used otherwise.
     */
    override fun requestMyMapPosition(): Single<MapPosition> =
            locationUseCases.getCurrentLocation()
                    .map { state ->
                        val position = MapPosition()
                        position.zoom = 12.0f
                        state.location?.let {
                            position.latitude = it.latitude
                            position.longitude = it.longitude
                        } ?: run {
                            // default position when the current location is unknown
                            position.latitude = 55.7522
                            position.longitude = 37.6156
                        }
                        position
                    }

    /**
     * After onComplete, both out-type processors ignore later onNext calls, so setOutWishType no
     * longer reaches subscribers. The create and delete processors are left open.
     */
    override fun destroy() {
        getOutWishTypeBehaviorProcessor().onComplete()
        getOutWishTypePublishProcessor().onComplete()
    }

    companion object {
        private val DAY_HOUR_OFFSET_IM_MS = 86400000L
        private val MIN_AGE = 18L
        private val MAX_AGE = 99L
    }
}
