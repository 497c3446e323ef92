/*
 * Drives the Yandex Checkout confirmation step of a payment and shows a progress view while it
 * runs. onCreate forwards activity results with request code 23 into a BehaviorProcessor. onStart
 * attaches Checkout and subscribes to the use cases' purchase state, which launches redirect
 * validation. It also subscribes to their payment state, which toggles the progress view and ends
 * the process, and to the validation results. onStop detaches Checkout.
 */
package drug.vokrug.activity.billing

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import drug.vokrug.IRxActivity
import drug.vokrug.R
import drug.vokrug.storeToComposite
import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.domain.ConfirmationType
import drug.vokrug.billing.domain.PaymentState
import drug.vokrug.billing.presentation.YandexKassaPurchaseNavigator
import drug.vokrug.dagger.Components
import drug.vokrug.utils.DialogBuilder
import drug.vokrug.utils.payments.cfg.BillingConfig
import drug.vokrug.utils.payments.cfg.YandexKassaBillingConfig

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.BehaviorProcessor

import ru.yandex.money.android.sdk.Checkout

class YandexKassaPaymentFragment : BillingServiceFragment() {
    /**
     * The view is looked up again on every access through requireView, so it may only be read
     * while the fragment has a view; otherwise it throws.
     */
    private val confirmation_view: View
        get() = requireView().findViewById(R.id.confirmation_view)
    /**
     * It is seeded with RESULT_CANCELED and replays its latest value to each new subscriber. Each
     * onStart therefore receives a code at once: RESULT_CANCELED before any result arrives, which
     * calls purchaseProcessFinished.
     */
    private val validationProcess = BehaviorProcessor.createDefault<Int>(Activity.RESULT_CANCELED)
    private val navigator: YandexKassaPurchaseNavigator = YandexKassaPurchaseNavigator()
    private val config: YandexKassaBillingConfig = BillingConfig().yandexKassaBillingConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity
        // Only IRxActivity hosts deliver results; with any other host the processor keeps its seed
        // value.
        if (activity is IRxActivity) {
            activity.rxActivityResult
                    .subscribe {
                        // Results for other request codes are ignored, so only the checkout
                        // launched with VALIDATE_REQUEST_CODE can drive validation.
                        if (VALIDATE_REQUEST_CODE == it.requestCode) {
                            validationProcess.onNext(it.resultCode)
                        }
                    }
                    .storeToComposite(onCreateSubscription)
        }
    }

    override fun onStart() {
        super.onStart()
        fragmentManager?.also {
            Checkout.attach(it)
        }

        // If the use cases are unavailable, none of the three subscriptions below is made.
        Components.getYandexKassaUseCases()?.also { yandexKassaUseCases ->

            yandexKassaUseCases.purchaseState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only REDIRECT confirmations that have a URL start validation; any other
                    // confirmation type is ignored here.
                    if (it.confirmationType == ConfirmationType.REDIRECT && it.redirectUrl != null) {
                        // The checkout result returns through the onCreate subscription because it
                        // is launched with VALIDATE_REQUEST_CODE.
                        navigator.validateWithCheckout(activity as Activity?, it.redirectUrl, config.successRedirectUrl, VALIDATE_REQUEST_CODE)
                    }

                }.storeToComposite(onStartSubscription)

            yandexKassaUseCases.paymentState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state ->
                    when (state) {
                        PaymentState.NOT_STARTED -> {
                            confirmation_view.visibility = View.GONE
                        }
                        // SUCCESS and ERROR both hide the progress view and end the purchase
                        // process; only ERROR also shows a toast.
                        PaymentState.SUCCESS -> {
                            confirmation_view.visibility = View.GONE
                            Components.getYandexKassaUseCases()?.purchaseProcessFinished()
                        }
                        PaymentState.ERROR -> {
                            confirmation_view.visibility = View.GONE
                            DialogBuilder.showToastShort("toast_payment_error")
                            Components.getYandexKassaUseCases()?.purchaseProcessFinished()
                        }
                        // The progress view is visible only in this state.
                        PaymentState.IN_PROGRESS -> {
                            confirmation_view.visibility = View.VISIBLE
                        }
                    }
                }.storeToComposite(onStartSubscription)

            validationProcess.subscribe {
                val useCases = Components.getYandexKassaUseCases()
                when (it) {
                    Activity.RESULT_OK -> {
                        useCases?.confirmationSuccess()
                    }
                    // A cancelled confirmation ends the process without reporting either success
                    // or failure.
                    Activity.RESULT_CANCELED -> {
                        useCases?.purchaseProcessFinished()
                    }
                    // checkout reports a failed confirmation with the first user result code
                    Activity.RESULT_FIRST_USER -> {
                        useCases?.confirmationFailed()
                    }
                }
            }.storeToComposite(onStartSubscription)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.progress_view_payment_layout, container, false)

    override fun onStop() {
        super.onStop()
        Checkout.detach()
    }

    @Suppress("unused")
    companion object {
        /**
         * This value links the checkout launch in onStart to the result filter in onCreate.
         */
        const val VALIDATE_REQUEST_CODE = 23

        @JvmStatic
        fun getFragment(dvCurrencyId: Long,
                        service: PaidService?,
                        paymentService: IPaymentService,
                        imageId: Long,
                        executorUnique: Long): YandexKassaPaymentFragment = YandexKassaPaymentFragment().apply {
            val bundle = Bundle()
            bundle.putLong("DV_CURRENCY_ID_KEY", dvCurrencyId)
            bundle.putSerializable("PAID_SERVICE", service)
            // Only the class simple name of the payment service is stored, not the service
            // instance itself.
            bundle.putString("PAYMENT_SERVICE_KEY", paymentService.javaClass.simpleName)
            bundle.putLong("EXECUTOR", executorUnique)
            bundle.putLong("IMAGE_ID_KEY", imageId)
            arguments = bundle
        }
    }
}
