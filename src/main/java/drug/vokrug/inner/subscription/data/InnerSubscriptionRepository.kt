/*
 * Caches the purchase options per subscription id and passes purchase events and request and
 * success streams through to the server data source. The first call for an id subscribes to the
 * server request and stores the list it emits. Any later call for that id, once the list is
 * stored, replays the stored list without going back to the server.
 */
package drug.vokrug.inner.subscription.data

import drug.vokrug.annotations.UserScope
import drug.vokrug.inner.subscription.domain.IInnerSubscriptionRepository
import drug.vokrug.inner.subscription.presentation.PurchaseOption
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDoOnEach
import io.reactivex.Flowable

@UserScope
class InnerSubscriptionRepository(
    private val serverDataSource: InnerSubscriptionServerDataSource
): IInnerSubscriptionRepository {
    /**
     * Keyed by subscription id and filled only inside getBuyingOptionsFlow, so an id is a hit only
     * after its server request has emitted once.
     */
    private val buyingOptionsMap = hashMapOf<Long, List<PurchaseOption>>()
    override val subscriptionRequestFlow = serverDataSource.subscriptionRequestFlow
    override val subscriptionSuccessFlow = serverDataSource.subscriptionSuccessFlow

    override fun getBuyingOptionsFlow(subscriptionId: Long): Flowable<List<PurchaseOption>> {
        // Until that server reply arrives, repeated calls for the same id each start their own
        // server request.
        return if (buyingOptionsMap.containsKey(subscriptionId)) {
            Flowable.just(buyingOptionsMap[subscriptionId])
        } else {
            // caches the options once the server has answered
            FlowableDoOnEach(serverDataSource.getBuyingOptionsFlow(subscriptionId), { buyingOptionsMap[subscriptionId] = it }, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
        }
    }

    /**
     * ttl is passed on unchanged and may be null.
     */
    override fun subscriptionPurchased(subscriptionId: Long, ttl: Long?) {
        serverDataSource.subscriptionPurchased(subscriptionId, ttl)
    }
}
