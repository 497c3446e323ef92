/*
 * Turns YooKassa web payments into links opened in an external browser and keeps the repository's
 * shared payment state in step with them. Token loads and purchase starts set the state to
 * IN_PROGRESS, and a status handler resets it to NOT_STARTED after SUCCESS or ERROR. The link
 * flows pair the latest state with each token-derived URL and pass URLs on only while IN_PROGRESS.
 * After a link is taken, its token is marked used and the state is reset, so the same URL is not
 * opened twice. AppsFlyer purchase tracking runs for the object's lifetime and stops on destroy.
 */
package drug.vokrug.billing.domain.yookassa

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.lannetia.billing.InternalCurrency
import com.lannetia.statistics.domain.IAppsFlyerRepository
import io.sellmair.disposer.disposeBy
import drug.vokrug.IOScheduler.Companion.observeOnIO
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler.Companion.uiThread
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.data.YooKassaGettingTokenResponse
import drug.vokrug.billing.data.YooKassaGettingTokenResult
import drug.vokrug.billing.domain.ChargePurchase
import drug.vokrug.billing.domain.PaymentState
import drug.vokrug.billing.domain.ServicePurchase
import drug.vokrug.billing.domain.ServicePurchaseMeta
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.link.openExternalLink
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.utils.payments.cfg.BillingConfig
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.sellmair.disposer.disposers

@UserScope
class YooKassaWebUseCases(
    private val yooKassaWebBillingRepository: IYooKassaWebBillingRepository,
    private val appsflyerRepository: IAppsFlyerRepository,
) : IDestroyable {

    private val compositeDisposable = CompositeDisposable()

    init {
        // Only the first and third components of each item (token and amount) are sent to
        // AppsFlyer; this subscription is the only one that destroy disposes.
        compositeDisposable.add(yooKassaWebBillingRepository.webPurchaseAppsflyerDataFlow
            .subscribeOnIO()
            .subscribeWithLogError { (token, _, amount) ->
                appsflyerRepository.trackPurchase(token, amount)
            })
    }


    fun getPurchaseStatus(): Flowable<PaymentState> = yooKassaWebBillingRepository.purchaseState

    /**
     * Each SUCCESS or ERROR state is turned back into NOT_STARTED, and that new state is dropped
     * by the filter. Because the elements are ignored, the Completable finishes only when the
     * state stream itself completes.
     */
    fun createPurchaseStatusHandler(): Completable =
        getPurchaseStatus()
            .filter { it in arrayOf(PaymentState.ERROR, PaymentState.SUCCESS) }
            .doOnNext { purchaseFinished() }
            .ignoreElements()

    fun createWebViewDisposable(
        activity: FragmentActivity,
        requestCode: Int,
        purchaseServiceCode: String?,
        purchaseUnique: Long?,
        internalCurrency: InternalCurrency
    ) {
        // Tied to the activity's onDestroy, so the state resets stop when the screen is destroyed.
        createPurchaseStatusHandler()
            .subscribeDefault()
            .disposeBy(activity.lifecycle.disposers.onDestroy)


        // A non-null service code always takes the service branch, even when purchaseUnique is
        // null. For example, code "x" with a null unique gives an empty flow, so no link opens and
        // the wallet link is not used.
        val purchaseLink = purchaseServiceCode?.let {
            getServicePurchaseLinkFlow(
                purchaseServiceCode,
                purchaseUnique,
                internalCurrency
            )
        } ?: getWalletPurchaseLinkFlow(internalCurrency)

        purchaseLink
            .subscribeWithLogError {
                // Called once for each URL that passes the IN_PROGRESS gate, with the caller's
                // requestCode.
                openExternalLink(activity, it, requestCode)
            }
            .disposeBy(activity.lifecycle.disposers.onDestroy)
    }

    fun getServicePurchaseLinkFlow(
        purchaseServiceCode: String,
        purchaseUnique: Long?,
        internalCurrency: InternalCurrency
    ): Flowable<String> =
        purchaseUnique?.let {
            // This instance is used only to mark the token as used; the link itself is built from
            // the equal instance on the next statement.
            val servicePurchaseMeta = ServicePurchaseMeta(
                internalCurrency,
                purchaseServiceCode,
                purchaseUnique
            )
            // The token is marked used before the thread switch. On the UI thread, the state is
            // then reset to NOT_STARTED, which closes the IN_PROGRESS gate for later emissions.
            ServicePurchaseMeta(internalCurrency, purchaseServiceCode, it)
                .getPurchaseLink()
                .doOnNext { (token) -> removeServicePurchaseToken(token, servicePurchaseMeta) }
                .observeOn(uiThread())
                .doOnNext { purchaseFinished() }
                .map { it.url }
        } ?: Flowable.empty()

    /**
     * The state is set to IN_PROGRESS when this method is called, not when the Maybe is
     * subscribed.
     */
    fun loadChargeToken(internalCurrency: InternalCurrency, skuCode: String): Maybe<YooKassaGettingTokenResponse> {
        yooKassaWebBillingRepository.setPurchaseState(PaymentState.IN_PROGRESS)
        return yooKassaWebBillingRepository
            .loadChargeToken(internalCurrency, skuCode)
            .doOnSuccess { response ->
                if (response.result === YooKassaGettingTokenResult.NEED_EMAIL) {
                    yooKassaWebBillingRepository.setPurchaseState(PaymentState.NOT_STARTED)
                }
            }
            .doOnError { yooKassaWebBillingRepository.setPurchaseState(PaymentState.ERROR) }
    }

    /**
     * Works the same way as loadChargeToken, but for a service purchase identified by
     * purchaseMeta.
     */
    fun loadPurchaseToken(purchaseMeta: ServicePurchaseMeta, skuCode: String): Maybe<YooKassaGettingTokenResponse> {
        yooKassaWebBillingRepository.setPurchaseState(PaymentState.IN_PROGRESS)
        return yooKassaWebBillingRepository
            .loadPurchaseToken(purchaseMeta, skuCode)
            .doOnSuccess { response ->
                if (response.result === YooKassaGettingTokenResult.NEED_EMAIL) {
                    yooKassaWebBillingRepository.setPurchaseState(PaymentState.NOT_STARTED)
                }
            }
            .doOnError { yooKassaWebBillingRepository.setPurchaseState(PaymentState.ERROR) }
    }

    fun purchaseFinished() {
        yooKassaWebBillingRepository.setPurchaseState(PaymentState.NOT_STARTED)
    }

    fun servicePayment(
        dvCurrencyId: Long,
        cost: Double,
        currencyCode: String,
        serviceCode: String?,
        timestamp: Long?
    ) {
        // Nothing is started unless both serviceCode and timestamp are present; the timestamp
        // becomes the purchase's unique value.
        if (serviceCode != null && timestamp != null) {
            val servicePurchaseMeta = ServicePurchaseMeta(
                InternalCurrency.parseLong(dvCurrencyId),
                serviceCode, timestamp
            )
            yooKassaWebBillingRepository.startServicePurchase(
                ServicePurchase(
                    cost.toLong(),
                    currencyCode,
                    servicePurchaseMeta
                )
            )

        }
    }

    fun walletPurchase(dvCurrencyId: Long, cost: Double, currencyCode: String) {
        val internalCurrency = InternalCurrency.parseLong(dvCurrencyId)
        // The cost is truncated in the same way here, so 10.5 becomes 10.
        yooKassaWebBillingRepository.startCharge(
            internalCurrency,
            ChargePurchase(cost.toLong(), currencyCode)
        )
    }

    /**
     * Each service purchase is paired with every token loaded for it, and each token becomes a URL
     * with that purchase's amount and currency. combineLatest emits only after both the state and
     * a URL exist, and it re-emits the latest URL whenever the state changes.
     */
    private fun ServicePurchaseMeta.getPurchaseLink(): Flowable<YooKassaWebPurchaseUrl> {
        val purchaseStatus = yooKassaWebBillingRepository.purchaseState
        val purchaseToken = yooKassaWebBillingRepository
            .getServicePurchase(this)
            .flatMap { purchase ->
                yooKassaWebBillingRepository
                    .getPurchaseToken(this)
                    .map { getPurchaseUrl(it, purchase.amount, purchase.currencyCode) }
            }
        return Flowable
            .combineLatest(purchaseStatus, purchaseToken, BiFunction { state: PaymentState, url: YooKassaWebPurchaseUrl ->
                state to url
            })
            // the link is only passed on while a purchase is in progress
            .filter { (state) -> state == PaymentState.IN_PROGRESS }
            .map { (_, url) -> url }
    }

    private fun getPurchaseUrl(
        txnId: String,
        amount: Long,
        currencyCode: String
    ): YooKassaWebPurchaseUrl {
        // A new BillingConfig is made on each call, and the base URL and redirect values are read
        // from its YooKassa section.
        val config = BillingConfig()
        val cfg = config.yandexKassaBillingConfig
        // For txnId "t1", amount 100 and currency "RUB", the built URL is the base URL followed by
        // ?txn_id=t1&summ=100&currency=RUB, then the success, fail and client_view parameters.
        val uri = Uri.parse(cfg.baseUrl).buildUpon()
        uri.appendQueryParameter("txn_id", txnId)
        uri.appendQueryParameter("summ", amount.toString())
        uri.appendQueryParameter("currency", currencyCode)
        uri.appendQueryParameter("successUrl", cfg.successRedirectUrl)
        // The value passed as failUrl is the config's paymentFailedSuffix.
        uri.appendQueryParameter("failUrl", cfg.paymentFailedSuffix)
        uri.appendQueryParameter("client_view", "true")
        return YooKassaWebPurchaseUrl(txnId, uri.build().toString())
    }

    /**
     * Mirrors getPurchaseLink for wallet top-ups, except that the purchase stream is moved to the
     * IO scheduler before the token lookup.
     */
    private fun getWalletChargeLink(internalCurrency: InternalCurrency): Flowable<YooKassaWebPurchaseUrl> {
        val purchaseStatus = yooKassaWebBillingRepository.purchaseState
        val purchaseToken = yooKassaWebBillingRepository
            .getChargePurchase(internalCurrency)
            .observeOnIO()
            .flatMap { purchase ->
                yooKassaWebBillingRepository
                    .getChargeToken(internalCurrency)
                    .map { getPurchaseUrl(it, purchase.amount, purchase.currencyCode) }
            }
        return Flowable
            .combineLatest(purchaseStatus, purchaseToken, BiFunction { state: PaymentState, url: YooKassaWebPurchaseUrl ->
                state to url
            })
            // the link is only passed on while a purchase is in progress
            .filter { (state) -> state == PaymentState.IN_PROGRESS }
            .map { (_, url) -> url }
    }

    /**
     * The order matches the service flow: the charge token is marked used first, and the state is
     * reset on the UI thread before the URL is passed on.
     */
    private fun getWalletPurchaseLinkFlow(internalCurrency: InternalCurrency): Flowable<String> =
        getWalletChargeLink(internalCurrency)
            .doOnNext { (token) -> removeChargeToken(internalCurrency, token) }
            .observeOn(uiThread())
            .doOnNext { purchaseFinished() }
            .map { it.url }

    private fun removeChargeToken(internalCurrency: InternalCurrency, token: String) =
        yooKassaWebBillingRepository.chargeTokenUsed(internalCurrency, token)

    private fun removeServicePurchaseToken(token: String, servicePurchaseMeta: ServicePurchaseMeta) =
        yooKassaWebBillingRepository.servicePurchaseTokenUsed(token, servicePurchaseMeta)

    /**
     * Subscriptions made in createWebViewDisposable are not part of this container; they end with
     * the activity's onDestroy.
     */
    override fun destroy() {
        compositeDisposable.dispose()
    }
}
