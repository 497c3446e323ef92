/*
 * Keeps billing state in reactive processors and fetches one-use payment tokens through the server
 * data source. Callers subscribe to a token stream, call the matching load method, and report each
 * consumed token as used, which removes it from the list so the stream moves on to the next token
 * or falls silent. Per-purchase state is kept in three maps keyed by ServicePurchaseMeta, with
 * entries created the first time a meta is used. Errors of the two server exception types push
 * ERROR into the shared payment state. destroy completes every processor and disposes every stored
 * request.
 */
package drug.vokrug.billing.data

import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.DgvgRemoteException
import drug.vokrug.billing.domain.ChargePurchase
import drug.vokrug.billing.domain.IQiwiPageBillingRepository
import drug.vokrug.billing.domain.PaymentState
import drug.vokrug.billing.domain.ServicePurchase
import drug.vokrug.billing.domain.ServicePurchaseMeta
import drug.vokrug.dagger.IDestroyable

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class QiwiPageBillingRepository @Inject constructor(private val serverDataSource: IQiwiPageServerDataSource) :
    IQiwiPageBillingRepository, IDestroyable {

    private val purchaseStateProcessor = BehaviorProcessor.createDefault(PaymentState.NOT_STARTED)
    private val tokenProcessor = BehaviorProcessor.createDefault(emptyList<String>())
    /**
     * Starts out disposed so that the first loadChargeToken call sees no request in flight. Each
     * new request replaces it.
     */
    private var chargeTokenRequest = Disposables.disposed()!!
    private val chargePurchaseProcessor = BehaviorProcessor.create<ChargePurchase>()
    private val purchaseTokenRequestsMap = mutableMapOf<ServicePurchaseMeta, Disposable>()
    private val servicePurchaseProcessorsMap =
        mutableMapOf<ServicePurchaseMeta, BehaviorProcessor<ServicePurchase>>()
    private val servicePurchaseTokenProcessorsMap =
        mutableMapOf<ServicePurchaseMeta, BehaviorProcessor<List<String>>>()

    override fun getChargeToken(): Flowable<String> {
        // Emits the head of the token list and drops empty lists, so subscribers get nothing until
        // a token arrives. The head is emitted again whenever the list changes.
        return tokenProcessor
            .filter { it.isNotEmpty() }
            .map { it.first() }
    }

    override fun startCharge(chargePurchase: ChargePurchase) {
        chargePurchaseProcessor.onNext(chargePurchase)
    }

    override fun getChargePurchase(): Flowable<ChargePurchase> = chargePurchaseProcessor

    override fun loadChargeToken() {
        // Fetches only when no request is running and no unused token is cached, so repeated calls
        // do not stack requests. Once the token is used up and the request has finished, the next
        // call fetches again.
        if (chargeTokenRequest.isDisposed && tokenProcessor.value.isNullOrEmpty()) {
            chargeTokenRequest = serverDataSource.getToken()
                .subscribeOn(Schedulers.io())
                .subscribe({ token -> tokenProcessor.onNext((tokenProcessor.value ?: emptyList()) + token)},
                        onRequestError())
        }
    }

    override fun getPurchaseToken(purchaseServiceMeta: ServicePurchaseMeta): Flowable<String> {
        // Created with an empty list so that subscribing before loadPurchaseToken works.
        // loadPurchaseToken later fills this same processor.
        val processor = servicePurchaseTokenProcessorsMap
            .getOrPut(purchaseServiceMeta) { BehaviorProcessor.createDefault(emptyList()) }

        return processor
            .filter { it.isNotEmpty() }
            .map { it.first() }
    }

    override fun getPurchaseState(): Flowable<PaymentState> = purchaseStateProcessor

    override fun setPurchaseState(state: PaymentState) {
        purchaseStateProcessor.onNext(state)
    }

    override fun getServicePurchase(servicePurchaseMeta: ServicePurchaseMeta)
            : Flowable<ServicePurchase> {
        // Uses the same lazy creation as startServicePurchase, so both share one processor
        // whatever the call order. It has no default value, so nothing is emitted until a purchase
        // is started.
        return servicePurchaseProcessorsMap.getOrPut(servicePurchaseMeta) {
            BehaviorProcessor.create()
        }
    }

    override fun startServicePurchase(purchase: ServicePurchase) {
        servicePurchaseProcessorsMap
            .getOrPut(purchase.purchaseMeta) { BehaviorProcessor.create() }
            .onNext(purchase)
    }

    override fun loadPurchaseToken(servicePurchaseMeta: ServicePurchaseMeta) {
        // A missing entry counts as an already-disposed request, so the first call for a meta goes
        // straight to the check below.
        val disposable = purchaseTokenRequestsMap.getOrPut(servicePurchaseMeta) { Disposables.disposed() }
        val processor = servicePurchaseTokenProcessorsMap
            .getOrPut(servicePurchaseMeta) { BehaviorProcessor.createDefault(emptyList()) }
        if (processor.value.isNullOrEmpty() && disposable.isDisposed) {
            val loadDisposable = serverDataSource.getPurchaseToken(
                    servicePurchaseMeta.serviceCode, servicePurchaseMeta.unique)
                .subscribe({ token ->
                    processor.onNext((processor.value ?: emptyList()) + token)
                }, onRequestError())

            // Stored so that later calls and destroy can tell whether this request is still
            // running.
            purchaseTokenRequestsMap[servicePurchaseMeta] = loadDisposable
        }
    }

    // Server-side failures mark the payment as failed; any other error is rethrown.
    private fun onRequestError() = { t: Throwable ->
        when (t) {
            is DgvgCommandTimeoutException, is DgvgRemoteException -> purchaseStateProcessor.onNext(PaymentState.ERROR)
            else -> throw t
        }
    }

    override fun chargeTokenUsed(token: String) {
        // Removes the first occurrence. For example, [a, b] minus a gives [b], so getChargeToken
        // emits b. Removing the last token leaves the list empty, and nothing is emitted until the
        // next load.
        tokenProcessor.onNext((tokenProcessor.value ?: emptyList()) - token)
    }

    override fun servicePurchaseTokenUsed(token: String, servicePurchaseMeta: ServicePurchaseMeta) {
        // An unknown meta is ignored, and no processor is created for it here.
        servicePurchaseTokenProcessorsMap[servicePurchaseMeta]?.let { servicePurchaseTokenProcessor ->
            servicePurchaseTokenProcessor.onNext((servicePurchaseTokenProcessor.value ?: emptyList()) - token)
        }
    }

    /**
     * Completing the processors ends subscriber streams. Disposing the requests stops their
     * callbacks from pushing into processors that have already completed.
     */
    override fun destroy() {
        purchaseStateProcessor.onComplete()
        tokenProcessor.onComplete()
        chargeTokenRequest.dispose()
        chargePurchaseProcessor.onComplete()
        servicePurchaseProcessorsMap.values.forEach(BehaviorProcessor<ServicePurchase>::onComplete)
        purchaseTokenRequestsMap.values.forEach(Disposable::dispose)
        servicePurchaseTokenProcessorsMap.values.forEach(BehaviorProcessor<List<String>>::onComplete)
    }
}
