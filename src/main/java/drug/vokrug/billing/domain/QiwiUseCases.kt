/*
 * Builds Qiwi payment page links and moves a Qiwi purchase through its states, keeping all state
 * in the injected repository. A purchase call loads a token, stores the charge or service purchase
 * and sets the state to IN_PROGRESS. The link streams join that state with the stored purchase and
 * its token, and emit a URL only while the state is IN_PROGRESS. Used tokens are removed through
 * the repository, and qiwiPagePurchaseFinished sets the state back to NOT_STARTED, which stops the
 * links.
 */
package drug.vokrug.billing.domain

import android.net.Uri

import drug.vokrug.utils.payments.cfg.BillingConfig

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class QiwiUseCases @Inject constructor(private val qiwiPageBillingRepository: IQiwiPageBillingRepository) {

    /**
     * Reads the "qiwiwalletform" entry from a newly built BillingConfig and returns its link, or
     * null when that entry is absent.
     */
    fun getFormUrl(dvCurrencyId: Long): String? {
        val billingParams = BillingConfig().externalBillingConfig.list["qiwiwalletform"]
        return billingParams?.link
    }

    /**
     * State is set last, after the token and charge are requested, so getWalletChargeLink's
     * IN_PROGRESS filter opens for them; cost is cut to a whole number, so 99.9 becomes 99.
     */
    fun walletPurchase(dvCurrencyAmount: Long, dvCurrencyId: Long, cost: Double, currencyCode: String) {
        qiwiPageBillingRepository.loadChargeToken()
        qiwiPageBillingRepository.startCharge(ChargePurchase(cost.toLong(), currencyCode))
        qiwiPageBillingRepository.setPurchaseState(PaymentState.IN_PROGRESS)
    }

    /**
     * Does nothing unless both serviceCode and timestamp are given; the same ServicePurchaseMeta
     * keys both the token and the purchase.
     */
    fun servicePayment(dvCurrencyAmount: Long, dvCurrencyId: Long, cost: Double, currencyCode: String, serviceCode: String?, timestamp: Long?) {
        if (serviceCode != null && timestamp != null) {
            val purchaseMeta = ServicePurchaseMeta(serviceCode, timestamp)
            qiwiPageBillingRepository.loadPurchaseToken(purchaseMeta)
            qiwiPageBillingRepository.startServicePurchase(ServicePurchase(cost.toLong(), currencyCode, purchaseMeta))
            qiwiPageBillingRepository.setPurchaseState(PaymentState.IN_PROGRESS)
        }
    }

    fun loadChargeToken() {
        qiwiPageBillingRepository.loadChargeToken()
    }

    fun loadPaymentToken(serviceCode: String?, timestamp: Long?) {
        if (serviceCode != null && timestamp != null) {
            qiwiPageBillingRepository.loadPurchaseToken(ServicePurchaseMeta(serviceCode, timestamp))
        }
    }

    fun removeChargeToken(token: String) {
        qiwiPageBillingRepository.chargeTokenUsed(token)
    }

    /**
     * Ignored unless both code and unique are present, the pair that identifies the service
     * purchase.
     */
    fun removeServicePurchaseToken(token: String, code: String?, unique: Long?) {
        if (code != null && unique != null) {
            qiwiPageBillingRepository.servicePurchaseTokenUsed(token, ServicePurchaseMeta(code, unique))
        }
    }

    fun getPurchaseStatus(): Flowable<PaymentState> {
        return qiwiPageBillingRepository.getPurchaseState()
    }

    /**
     * Once the state leaves IN_PROGRESS, both link streams filter out every later pair.
     */
    fun qiwiPagePurchaseFinished() {
        qiwiPageBillingRepository.setPurchaseState(PaymentState.NOT_STARTED)
    }

    /**
     * combineLatest emits only after the state and a URL have each arrived, then on every change
     * of either. Each stored charge pulls the token stream, observed on the io scheduler, and
     * turns tokens into URLs. The pair passes only while the latest state is IN_PROGRESS.
     */
    fun getWalletChargeLink(): Flowable<QiwiPurchaseUrl> {
        return Flowable.combineLatest(
            qiwiPageBillingRepository.getPurchaseState(),
            qiwiPageBillingRepository.getChargePurchase().observeOn(Schedulers.io())
                .flatMap { purchase -> qiwiPageBillingRepository.getChargeToken().map { token -> getPurchaseUrl(token, purchase.amount, purchase.currencyCode) } },
            BiFunction { t1 : PaymentState, t2: QiwiPurchaseUrl -> Pair(t1, t2) }
        ).filter { it.first == PaymentState.IN_PROGRESS }.map { it.second }
    }

    fun getPurchaseLink(code: String?, unique: Long?): Flowable<QiwiPurchaseUrl> {
        if (code != null && unique != null) {
            val purchaseMeta = ServicePurchaseMeta(code, unique)
            return Flowable.combineLatest(
                qiwiPageBillingRepository.getPurchaseState(),
                qiwiPageBillingRepository.getServicePurchase(purchaseMeta)
                    .flatMap { purchase -> qiwiPageBillingRepository.getPurchaseToken(purchaseMeta).map { token -> getPurchaseUrl(token, purchase.amount, purchase.currencyCode) } },
                BiFunction { t1: PaymentState, t2: QiwiPurchaseUrl -> Pair(t1, t2) }
            ).filter { it.first == PaymentState.IN_PROGRESS }.map { it.second }
        }
        // Reached when code or unique is null, giving a stream that completes without items.
        return Flowable.empty()
    }

    /**
     * The token is sent as txn_id, and amount is sent as a plain integer string, so 150 becomes
     * summ=150. The redirect URLs are also returned so the caller can tell success from failure.
     */
    private fun getPurchaseUrl(txnId: String, amount: Long, currencyCode: String): QiwiPurchaseUrl {
        val qiwiPageBillingConfig = BillingConfig().qiwiPageBillingConfig
        with(Uri.parse(qiwiPageBillingConfig.getBaseUrl()).buildUpon()) {
            appendQueryParameter("from", qiwiPageBillingConfig.getShopId())
            appendQueryParameter("txn_id", txnId)
            appendQueryParameter("summ", amount.toString())
            appendQueryParameter("currency", currencyCode)
            appendQueryParameter("successUrl", qiwiPageBillingConfig.getSuccessRedirectUrl())
            appendQueryParameter("failUrl", qiwiPageBillingConfig.getFailRedirectUrl())
            return QiwiPurchaseUrl(
                txnId,
                build().toString(),
                qiwiPageBillingConfig.getSuccessRedirectUrl(),
                qiwiPageBillingConfig.getFailRedirectUrl()
            )
        }
    }
}
