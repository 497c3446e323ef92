/*
 * Keeps the paid-service catalogue and the user's payment methods side by side. The catalogue is a
 * map keyed by service code, held in a BehaviorProcessor that the repository's flow feeds; lookups
 * read its latest value and rxPaidServices streams it. Payment methods are built asynchronously,
 * one store at a time. Each store's emission fills its own slot in an index-ordered array, and the
 * shared list is rebuilt from the filled slots. Queries then filter that list by class or simple
 * name and by availability. createUserSpecificServices is meant to run once the user is known;
 * destroy() disposes the subscriptions and destroys the methods.
 */
package drug.vokrug.utils.payments.impl

import android.content.Context
import com.lannetia.billing.BillingServiceUseCases
import com.lannetia.billing.IGoogleBillingServiceUseCases
import com.lannetia.billing.IHuaweiBillingServiceUseCases
import com.lannetia.billing.IQiwiBillingUseCases
import com.lannetia.billing.IYooKassaBillingServiceUseCases
import drug.vokrug.billing.IBilling
import drug.vokrug.billing.IPaidSubscriptionExecutor
import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.WalletOpenReason
import drug.vokrug.billing.domain.IPaidServiceRepository
import drug.vokrug.crash.CrashCollector
import drug.vokrug.login.ILoginService
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.utils.payments.PaymentService
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

/**
 * The user's billing: the paid services the server sells (by code) and the payment methods the
 * user can pay with. The methods come from each store's use cases once the user is known
 * (createUserSpecificServices); destroy() drops them all.
 */
class Billing @Inject constructor(
        private val huaweiBillingServiceUseCases: IHuaweiBillingServiceUseCases,
        private val googleBillingServiceUseCases: IGoogleBillingServiceUseCases,
        private val yooKassaBillingServiceUseCases: IYooKassaBillingServiceUseCases,
        private val paidServiceRepository: IPaidServiceRepository,
        private val qiwiBillingUseCases: IQiwiBillingUseCases,
        private val loginService: ILoginService,
        private val context: Context
) : IBilling {

    /**
     * Holds the repository subscription from init and the per-store creation subscriptions;
     * clearing it disposes all of them at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Payment methods in the order they are shown: Google, Huawei, YooKassa, Qiwi.
     */
    private val paymentServices = CopyOnWriteArrayList<IPaymentService>()

    /**
     * Starts as an empty map, so getPaidService returns null before the server's list arrives
     * instead of failing.
     */
    private val paidServices = BehaviorProcessor.createDefault<Map<String, PaidService>>(emptyMap())

    /**
     * Why the wallet was last opened; read and set by the billing use cases.
     */
    private val walletOpenReason: BehaviorSubject<WalletOpenReason> = BehaviorSubject.createDefault(WalletOpenReason.CHARGE)

    init {
        // Failed results are skipped, so the previous map stays in place. Two services with the
        // same code keep the later one, as associateBy does. An error in the flow itself is only
        // logged, and it ends this subscription.
        disposables.add(
                paidServiceRepository.paidServicesFlow
                        .filter { result -> result.isSuccess }
                        .map { result -> result.getOrThrow().associateBy { it.code } }
                        .subscribe({ paidServices.onNext(it) }, { CrashCollector.logException(it) })
        )
    }

    /**
     * Asks the server for the paid services and builds the user's payment methods anew.
     */
    fun createUserSpecificServices(currentUser: CurrentUserInfo) {
        // The answer does not come back here; it arrives through the subscription made in init.
        paidServiceRepository.requestServices()
        // The previous methods are destroyed, which clears their subscription executors, before
        // new ones are made, so the old set is not offered next to the new one.
        destroyPaymentServices()
        val useCases: List<BillingServiceUseCases> = listOf(
                googleBillingServiceUseCases,
                huaweiBillingServiceUseCases,
                yooKassaBillingServiceUseCases,
                qiwiBillingUseCases
        )
        // One slot per store, indexed like useCases, so the list order follows useCases whatever
        // order the stores answer in. For example, if Qiwi answers first the list is [Qiwi]; when
        // Google answers next it becomes [Google, Qiwi].
        val created = arrayOfNulls<IPaymentService>(useCases.size)
        useCases.forEachIndexed { index, billingServiceUseCases ->
            disposables.add(
                    billingServiceUseCases.createPaymentService()
                            .subscribe({ service ->
                                synchronized(created) {
                                    // A store that emits again replaces the method in its own slot
                                    // rather than adding a second one.
                                    created[index] = service
                                    // The list is rebuilt from every filled slot rather than
                                    // appended to, which keeps both the order and one method per
                                    // store.
                                    paymentServices.clear()
                                    paymentServices.addAll(created.filterNotNull())
                                }
                            }, { CrashCollector.logException(it) })
            )
        }
    }

    /**
     * Null before the first successful repository result, and null for a code the server did not
     * send.
     */
    override fun getPaidService(serviceCode: String): PaidService? = paidServices.value?.get(serviceCode)

    override fun getPaidService(serviceType: PaidService.Type): PaidService? = getPaidService(serviceType.code)

    /**
     * A slow subscriber skips intermediate maps and receives only the newest one.
     */
    override val rxPaidServices: Flowable<Map<String, PaidService>>
        get() = paidServices.onBackpressureLatest()

    fun getWalletOpeningReason(): BehaviorSubject<WalletOpenReason> = walletOpenReason

    /**
     * checkLoginCount null: any method of the class, available or not; otherwise only an
     * available one.
     */
    override fun getService(clazz: Class<*>, checkLoginCount: Boolean?): PaymentService? {
        // The first match in list order wins, so an earlier store in useCases takes precedence
        // over a later one.
        return paymentServices.firstOrNull {
            clazz.isInstance(it) && (checkLoginCount == null || it.isAvailable(checkLoginCount))
        } as PaymentService?
    }

    /**
     * Matches the exact simple class name, so unlike the isInstance check above, subclasses do not
     * match.
     */
    override fun getService(classSimpleName: String, checkLoginCount: Boolean?): PaymentService? {
        return paymentServices.firstOrNull {
            it.javaClass.simpleName == classSimpleName && (checkLoginCount == null || it.isAvailable(checkLoginCount))
        } as PaymentService?
    }

    override fun getService(classSimpleName: String): PaymentService? = getService(classSimpleName, null)

    /**
     * Only an available method, with the login count checked, is asked. The result is null when
     * there is no such method or no executor under that code.
     */
    override fun getPaidSubscriptionExecutor(clazz: Class<*>, subscriptionCode: String): IPaidSubscriptionExecutor? {
        return getService(clazz, true)?.serviceSubscriptions?.get(subscriptionCode)
    }

    /**
     * Here a null checkLoginCount is passed on, and PaymentService.isAvailable treats it as true;
     * in getService, null means no availability check at all.
     */
    override fun getPaymentServices(checkLoginCount: Boolean?): List<IPaymentService> {
        return paymentServices.filter { it.isAvailable(checkLoginCount) }
    }

    override fun isAvailable(checkLoginCount: Boolean?): Boolean = getPaymentServices(checkLoginCount).isNotEmpty()

    override fun isSubscriptionsAvailable(checkLoginCount: Boolean?): Boolean =
            getPaymentServices(checkLoginCount).any { it.isSubscriptionsEnabled }

    private fun destroyPaymentServices() {
        synchronized(paymentServices) {
            paymentServices.forEach { it.destroy() }
            paymentServices.clear()
        }
    }

    /**
     * Also ends the subscription made in init, so the paid-service map keeps its last value from
     * then on.
     */
    fun destroy() {
        disposables.clear()
        destroyPaymentServices()
    }
}
