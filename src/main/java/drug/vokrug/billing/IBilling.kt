/*
 * Looks up paid services and payment services, reports whether billing or subscriptions are
 * available, and streams paid services keyed by String.
 */
package drug.vokrug.billing

import io.reactivex.Flowable

interface IBilling {

    /**
     * Both lookups may return null. The getService, getPaymentServices and availability methods
     * below take checkLoginCount as a nullable Boolean.
     */
    fun getPaidService(serviceCode: String): PaidService?

    fun getPaidService(serviceType: PaidService.Type): PaidService?

    fun getService(classSimpleName: String, checkLoginCount: Boolean?): IPaymentService?

    fun getService(clazz: Class<*>, checkLoginCount: Boolean?): IPaymentService?

    fun getService(classSimpleName: String): IPaymentService?

    fun getPaidSubscriptionExecutor(clazz: Class<*>, subscriptionCode: String): IPaidSubscriptionExecutor?

    fun getPaymentServices(checkLoginCount: Boolean?): List<IPaymentService>

    fun isAvailable(checkLoginCount: Boolean?): Boolean

    fun isSubscriptionsAvailable(checkLoginCount: Boolean?): Boolean

    val rxPaidServices: Flowable<Map<String, PaidService>>
}
