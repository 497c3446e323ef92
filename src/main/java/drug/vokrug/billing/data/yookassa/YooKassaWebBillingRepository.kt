/*
 * Holds in-memory reactive state for web payments: one shared payment state, publish streams of
 * pending charge and service purchases, and cached token lists. Charge data is keyed by
 * InternalCurrency and service data by ServicePurchaseMeta. Each map entry is created lazily by
 * getOrPut, so a getter and its matching start or load method reach the same processor whichever
 * runs first. Token loads call the server data source, cache the token, map remote and timeout
 * errors to PaymentState.ERROR, and run on IO. Consumers read the head token and report it used,
 * which drops it from the cache; destroy completes every processor created so far.
 */
package drug.vokrug.billing.data.yookassa

import com.lannetia.billing.InternalCurrency
import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.DgvgRemoteException
import drug.vokrug.IOScheduler
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.data.YooKassaGettingTokenResponse
import drug.vokrug.billing.domain.ChargePurchase
import drug.vokrug.billing.domain.PaymentState
import drug.vokrug.billing.domain.ServicePurchase
import drug.vokrug.billing.domain.ServicePurchaseMeta
import drug.vokrug.billing.domain.yookassa.IYooKassaWebBillingRepository
import drug.vokrug.dagger.IDestroyable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.maybe.MaybePeek
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.Flowable
import io.reactivex.Maybe

@UserScope
class YooKassaWebBillingRepository(private val serverDataSource: IYooKassaWebServerDataSource) :
    IYooKassaWebBillingRepository, IDestroyable {

    /**
     * Each list starts empty through the BehaviorProcessor default, and late subscribers still
     * receive the latest list.
     */
    private val chargeTokenProcessorsMap: MutableMap<InternalCurrency, BehaviorProcessor<List<String>>> = mutableMapOf()
    /**
     * PublishProcessor does not replay, so a purchase passed to startCharge before anyone
     * subscribes to getChargePurchase is lost.
     */
    private val chargePurchaseProcessorsMap: MutableMap<InternalCurrency, PublishProcessor<ChargePurchase>> = mutableMapOf()
    private val servicePurchaseProcessorsMap: MutableMap<ServicePurchaseMeta, PublishProcessor<ServicePurchase>> = mutableMapOf()
    private val servicePurchaseTokenProcessorsMap: MutableMap<ServicePurchaseMeta, BehaviorProcessor<List<String>>> = mutableMapOf()

    /**
     * The NOT_STARTED default gives every new subscriber a state at once.
     */
    override val purchaseState: BehaviorProcessor<PaymentState> = BehaviorProcessor.createDefault<PaymentState>(PaymentState.NOT_STARTED)

    override fun destroy() {
        purchaseState.onComplete()
        chargeTokenProcessorsMap.values.forEach { processor -> processor.onComplete() }
        chargePurchaseProcessorsMap.values.forEach { processor -> processor.onComplete() }
        servicePurchaseProcessorsMap.values.forEach { processor -> processor.onComplete() }
        servicePurchaseTokenProcessorsMap.values.forEach { processor -> processor.onComplete() }
    }

    override fun getChargePurchase(internalCurrency: InternalCurrency): Flowable<ChargePurchase> {
        return chargePurchaseProcessorsMap.getOrPut(internalCurrency) { PublishProcessor.create() }
    }

    override fun startCharge(internalCurrency: InternalCurrency, chargePurchase: ChargePurchase) {
        chargePurchaseProcessorsMap.getOrPut(internalCurrency) { PublishProcessor.create() }.onNext(chargePurchase)
    }

    override fun getServicePurchase(servicePurchaseMeta: ServicePurchaseMeta): Flowable<ServicePurchase> {
        return servicePurchaseProcessorsMap.getOrPut(servicePurchaseMeta) { PublishProcessor.create() }
    }

    override fun startServicePurchase(purchase: ServicePurchase) {
        servicePurchaseProcessorsMap.getOrPut(purchase.purchaseMeta) { PublishProcessor.create() }
            .onNext(purchase)
    }

    override fun setPurchaseState(state: PaymentState) {
        purchaseState.onNext(state)
    }

    /**
     * Passed straight through from the server data source without caching here.
     */
    override val webPurchaseAppsflyerDataFlow get() = serverDataSource.webPurchaseAppsflyerDataFlow

    override fun getChargeToken(internalCurrency: InternalCurrency): Flowable<String> {
        // emits the first cached token whenever the token list is not empty
        return chargeTokenProcessorsMap.getOrPut(internalCurrency) { BehaviorProcessor.createDefault(emptyList()) }
            .filter { tokens -> tokens.isNotEmpty() }
            .map { tokens -> tokens.first() }
    }

    override fun getPurchaseToken(purchaseServiceMeta: ServicePurchaseMeta): Flowable<String> {
        // ServicePurchaseMeta equality decides which cached list a caller shares.
        return servicePurchaseTokenProcessorsMap.getOrPut(purchaseServiceMeta) { BehaviorProcessor.createDefault(emptyList()) }
            .filter { tokens -> tokens.isNotEmpty() }
            .map { tokens -> tokens.first() }
    }

    override fun loadChargeToken(internalCurrency: InternalCurrency, skuCode: String): Maybe<YooKassaGettingTokenResponse> {
        val tokenRequest = serverDataSource.getToken(internalCurrency, skuCode)
        // on success the received token is stored only if no token is cached yet
        val storingToken = MaybePeek(tokenRequest, Functions.emptyConsumer(), { response: YooKassaGettingTokenResponse ->
            chargeTokenProcessorsMap.getOrPut(internalCurrency) { BehaviorProcessor.createDefault(emptyList()) }.apply {
                // The value is the default empty list until a token is stored. Example: [] becomes
                // [t1], but if [t0] is held, t1 is not cached and is only returned through the
                // Maybe.
                if (value.isNullOrEmpty()) {
                    onNext(value.orEmpty() + response.token)
                }
            }
        }, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
        // The error peek wraps the storing peek, so it sees request failures; peeking does not
        // consume the error, which still reaches the subscriber.
        val handlingErrors = MaybePeek(storingToken, Functions.emptyConsumer(), Functions.emptyConsumer(), onRequestError(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
        // Both the server call and the caller's callbacks run on the IO scheduler.
        return IOScheduler.observeOnIO(IOScheduler.subscribeOnIO(handlingErrors))
    }

    override fun loadPurchaseToken(servicePurchaseMeta: ServicePurchaseMeta, skuCode: String): Maybe<YooKassaGettingTokenResponse> {
        val tokenRequest = serverDataSource.getPurchaseToken(servicePurchaseMeta, skuCode)
        // on success the received token is stored only if no token is cached yet
        val storingToken = MaybePeek(tokenRequest, Functions.emptyConsumer(), { (token): YooKassaGettingTokenResponse ->
            servicePurchaseTokenProcessorsMap.getOrPut(servicePurchaseMeta) { BehaviorProcessor.createDefault(emptyList()) }.apply {
                // Same rule as the charge path: [] becomes [token], while a non-empty list is left
                // unchanged.
                if (value.isNullOrEmpty()) {
                    onNext(value.orEmpty() + token)
                }
            }
        }, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
        val handlingErrors = MaybePeek(storingToken, Functions.emptyConsumer(), Functions.emptyConsumer(), onRequestError(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
        return IOScheduler.observeOnIO(IOScheduler.subscribeOnIO(handlingErrors))
    }

    /**
     * Only remote and timeout failures move purchaseState to ERROR; any other exception is thrown
     * from the callback and leaves the state untouched.
     */
    fun onRequestError(): (Throwable) -> Unit = {
        when (val exception = it) {
            is DgvgRemoteException, is DgvgCommandTimeoutException -> purchaseState.onNext(PaymentState.ERROR)
            else -> throw exception
        }
    }

    override fun servicePurchaseTokenUsed(token: String, servicePurchaseMeta: ServicePurchaseMeta) {
        // With no processor for this meta, nothing was cached and the call does nothing. Removing
        // the only token, [a] minus a gives [], so getPurchaseToken stops emitting until a load
        // stores one again. An absent token re-emits the same list, and its head is delivered
        // again.
        servicePurchaseTokenProcessorsMap[servicePurchaseMeta]?.apply {
            onNext(value.orEmpty() - token)
        }
    }

    override fun chargeTokenUsed(internalCurrency: InternalCurrency, token: String) {
        // Same removal as servicePurchaseTokenUsed; the list minus the token drops only its first
        // occurrence.
        val chargeTokenProcessor = chargeTokenProcessorsMap[internalCurrency] ?: return
        chargeTokenProcessor.onNext(chargeTokenProcessor.value.orEmpty() - token)
    }
}
