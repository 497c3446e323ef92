/*
 * Runs a Qiwi page purchase inside a progress screen. On start it asks the Qiwi use cases for a
 * token: a charge token for a wallet top-up, otherwise a payment token for the paid service and
 * executor. It then watches the purchase status to show or hide the confirmation view. When a
 * purchase link arrives, its token is removed, the purchase is marked finished and WebViewActivity
 * is opened for result. That result returns through the host IRxActivity's result stream,
 * subscribed in onCreate. Subscriptions from onCreate go into onCreateSubscription and those from
 * onStart into onStartSubscription.
 */
package drug.vokrug.billing.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import drug.vokrug.IRxActivity
import drug.vokrug.R
import drug.vokrug.storeToComposite
import drug.vokrug.activity.WebViewActivity
import drug.vokrug.activity.billing.BillingServiceFragment
import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.domain.PaymentState
import drug.vokrug.dagger.Components
import drug.vokrug.utils.DialogBuilder

import io.reactivex.android.schedulers.AndroidSchedulers

class QiwiPagePaymentFragment : BillingServiceFragment() {
    /**
     * Looked up on every access rather than cached; requireView throws IllegalStateException if
     * the fragment has no view at that moment.
     */
    private val confirmation_view: View
        get() = requireView().findViewById(R.id.confirmation_view)

    /**
     * Fetched once at construction and may be null, so every use is a safe call; some callbacks
     * below fetch it again from Components instead.
     */
    private val qiwiUseCases = Components.getQiwiUseCases()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity
        // Results are observed only when the host implements IRxActivity; with any other host the
        // web page result is not handled here.
        if (activity != null && activity is IRxActivity) {
            activity.rxActivityResult.subscribe { activityResult ->
                if (REQUEST_CODE == activityResult.requestCode) {
                    qiwiUseCases?.qiwiPagePurchaseFinished()
                }
            }.storeToComposite(onCreateSubscription)
        }
    }

    override fun onStart() {
        super.onStart()
        // The wallet branch needs no service or executor, while a service purchase keys its token
        // by the paid service code and executorUnique.
        if (isWallet) {
            qiwiUseCases?.loadChargeToken()
        } else {
            qiwiUseCases?.loadPaymentToken(paidService?.code, executorUnique)
        }
        // Switched to the main thread because each state changes view visibility.
        qiwiUseCases?.purchaseStatus?.observeOn(AndroidSchedulers.mainThread())?.subscribe { state ->
            when (state) {
                PaymentState.NOT_STARTED -> {
                    confirmation_view.visibility = View.GONE
                }
                PaymentState.IN_PROGRESS -> {
                    confirmation_view.visibility = View.VISIBLE
                }
                PaymentState.ERROR -> {
                    // The toast appears only if an earlier IN_PROGRESS made the view visible. For
                    // example, IN_PROGRESS then ERROR shows it, but ERROR straight after
                    // NOT_STARTED does not.
                    if (confirmation_view.visibility == View.VISIBLE) {
                        DialogBuilder.showToastShort("qiwi_token_request_error")
                    }
                    Components.getQiwiUseCases()?.qiwiPagePurchaseFinished()
                }
                PaymentState.SUCCESS -> {
                    Components.getQiwiUseCases()?.qiwiPagePurchaseFinished()
                }
            }
        }?.storeToComposite(onStartSubscription)
        // The link source follows the same wallet-or-service split as the token request above.
        val flowable = when {
            isWallet -> qiwiUseCases?.walletChargeLink
            else -> qiwiUseCases?.getPurchaseLink(paidService?.code, executorUnique)
        }
        // Token removal runs on the emitting thread, before the switch to the main thread.
        flowable?.doOnNext { qiwiPurchase ->
            if (isWallet) {
                qiwiUseCases?.removeChargeToken(qiwiPurchase.token)
            } else {
                qiwiUseCases?.removeServicePurchaseToken(qiwiPurchase.token, paidService?.code, executorUnique)
            }
        }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnNext {
                    // Marked finished before the web page opens.
                    qiwiUseCases?.qiwiPagePurchaseFinished()
                }
                ?.subscribe { qiwiPurchase ->
                    WebViewActivity.startQiwiPurchase(activity, qiwiPurchase.url, qiwiPurchase.successUrl, qiwiPurchase.failUrl, REQUEST_CODE)
                }?.storeToComposite(onStartSubscription)
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen marks the purchase finished even if no result has arrived.
        Components.getQiwiUseCases()?.qiwiPagePurchaseFinished()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.progress_view_payment_layout, container, false)
    }

    companion object {

        /**
         * Used both when starting WebViewActivity and to filter results in onCreate, so one change
         * affects both.
         */
        const val REQUEST_CODE = 33

        @JvmStatic
        fun getFragment(dvCurrencyId: Long, paidService: PaidService?, paymentService: IPaymentService, imageId: Long, executorUnique: Long): QiwiPagePaymentFragment {
            // Arguments go into a Bundle so they survive fragment recreation; the payment service
            // is kept only as its simple class name.
            val bundle = Bundle()
            bundle.putLong("DV_CURRENCY_ID_KEY", dvCurrencyId)
            bundle.putSerializable("PAID_SERVICE", paidService)
            bundle.putString("PAYMENT_SERVICE_KEY", paymentService.javaClass.simpleName)
            bundle.putLong("EXECUTOR", executorUnique)
            bundle.putLong("IMAGE_ID_KEY", imageId)

            val fragment = QiwiPagePaymentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
