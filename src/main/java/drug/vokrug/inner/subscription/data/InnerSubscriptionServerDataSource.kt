/*
 * Turns server messages on channel 263 into in-app streams of subscription requests and purchase
 * successes. A listener started at construction parses each pushed message into a
 * SubscriptionRequest. getBuyingOptionsFlow runs a one-off request on the same channel.
 * subscriptionPurchased pushes local events into both processors. Because the processors are
 * behavior processors, late subscribers still get the latest value. destroy ends the listener and
 * completes both streams.
 */
package drug.vokrug.inner.subscription.data

import io.reactivex.processors.BehaviorProcessor
import drug.vokrug.IOScheduler
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.inner.subscription.domain.SubscriptionRequest
import drug.vokrug.inner.subscription.domain.SubscriptionSuccess
import drug.vokrug.inner.subscription.domain.SubscriptionType
import drug.vokrug.inner.subscription.presentation.PurchaseOption
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.subscribeWithLogError
import io.reactivex.Flowable

@NetworkScope
class InnerSubscriptionServerDataSource(
    private val serverDataSource: IServerDataSource
) : IDestroyable {

    // creates the processor
    private val subscriptionRequestProcessor: BehaviorProcessor<SubscriptionRequest> = BehaviorProcessor.create()
    /**
     * Exposed as Flowable so callers can subscribe but only this class can emit.
     */
    val subscriptionRequestFlow: Flowable<SubscriptionRequest> = subscriptionRequestProcessor
    private val subscriptionSuccessProcessor: BehaviorProcessor<SubscriptionSuccess> = BehaviorProcessor.create()
    val subscriptionSuccessFlow: Flowable<SubscriptionSuccess> = subscriptionSuccessProcessor

    /**
     * Starts listening as soon as the object is created and keeps listening until destroy disposes
     * it.
     */
    private val subscriptionRequestSubscription =
        IOScheduler.subscribeOnIO(serverDataSource.listen(263))
            .subscribeWithLogError { data ->
                val type = data[0] as Long
                // flat array: each pair of values forms one purchase option
                val buyOptions = (data[1] as Array<Long>).asList().chunked(2).map { PurchaseOption(it[0], it[1]) }
                // Messages with only two elements count as not auto-shown.
                val autoShown = if (data.size >= 3) data[2] as Boolean else false
                subscriptionRequestProcessor.onNext(
                    SubscriptionRequest(
                        type,
                        autoShown,
                        buyOptions
                    )
                )
            }

    /**
     * The listener is disposed before the processors complete, so nothing is emitted after
     * completion.
     */
    override fun destroy() {
        subscriptionRequestSubscription.dispose()
        subscriptionRequestProcessor.onComplete()
        subscriptionSuccessProcessor.onComplete()
    }


    /**
     * Parses data[1] into pairs the same way the pushed messages are parsed, and emits a single
     * list.
     */
    fun getBuyingOptionsFlow(subscriptionId: Long): Flowable<List<PurchaseOption>> =
        IOScheduler.subscribeOnIO(serverDataSource.request(263, subscriptionId))
            .toFlowable().map { data -> (data[1] as Array<Long>).asList().chunked(2).map { PurchaseOption(it[0], it[1]) } }

    fun subscriptionPurchased(subscriptionId: Long, ttl: Long? = null) {
        // The NONE request with an empty option list is emitted before the success, so observers
        // of request state see it replaced first.
        subscriptionRequestProcessor.onNext(SubscriptionRequest(id = SubscriptionType.NONE.id, initial = true, purchaseOptions = listOf()))
        subscriptionSuccessProcessor.onNext(SubscriptionSuccess(subscriptionId, ttl))
    }
}
