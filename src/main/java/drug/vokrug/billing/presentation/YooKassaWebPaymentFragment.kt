/*
 * Runs a web-based YooKassa purchase screen. The companion factory packs the purchase parameters
 * into the fragment arguments. Each onStart subscribes to the purchase status, which switches
 * between content and a loader, and then launches the web payment flow. The purchase is marked
 * finished either when the host activity returns a result with REQUEST_CODE or when the fragment
 * stops. The view binding exists only between onCreateView and onDestroyView, so every status
 * callback null-checks it.
 */
package drug.vokrug.billing.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lannetia.billing.InternalCurrency
import drug.vokrug.IRxActivity
import drug.vokrug.R
import drug.vokrug.activity.billing.BillingServiceFragment
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.domain.PaymentState
import drug.vokrug.billing.domain.yookassa.YooKassaWebUseCases
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.ProgressViewPaymentLayoutBinding
import drug.vokrug.io2ui
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.DialogBuilder
import javax.inject.Inject

class YooKassaWebPaymentFragment : BillingServiceFragment() {
    companion object {
        /**
         * The same code is passed to createWebViewDisposable and matched in onCreate, so both uses
         * must stay equal.
         */
        const val REQUEST_CODE: Int = 33

        @JvmStatic
        fun getFragment(
            dvCurrencyId: Long,
            paidService: PaidService?,
            paymentService: IPaymentService,
            imageId: Long,
            executorUnique: Long
        ): YooKassaWebPaymentFragment {
            return YooKassaWebPaymentFragment().apply {
                arguments = Bundle().apply {
                    putLong("DV_CURRENCY_ID_KEY", dvCurrencyId)
                    putSerializable("PAID_SERVICE", paidService)
                    // Only the simple class name of the payment service is stored, not the
                    // instance itself.
                    putString("PAYMENT_SERVICE_KEY", paymentService::class.java.simpleName)
                    putLong("EXECUTOR", executorUnique)
                    putLong("IMAGE_ID_KEY", imageId)
                }
            }
        }
    }

    /**
     * Cleared in onDestroyView, so status events that arrive without a view do nothing.
     */
    private var binding: ProgressViewPaymentLayoutBinding? = null
    @Inject
    lateinit var userUseCases: IUserUseCases
    @Inject
    lateinit var yooKassaWebUseCases: YooKassaWebUseCases

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Finish the purchase once the payment activity returns its result
        activity?.let {
            // Only an IRxActivity host delivers results here; for any other host, the purchase is
            // finished only by onStop.
            if (it is IRxActivity) {
                it.rxActivityResult
                    .subscribeWithLogError {
                        // Results for other request codes pass through untouched.
                        if (REQUEST_CODE == it.requestCode) {
                            yooKassaWebUseCases.purchaseFinished()
                        }
                    }
                    .storeToComposite(onCreateSubscription)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.progress_view_payment_layout, container, false)
        binding = ProgressViewPaymentLayoutBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The currency is parsed from dvCurrencyId before anything else in onStart runs.
        val currency = InternalCurrency.parseLong(dvCurrencyId)
        yooKassaWebUseCases.getPurchaseStatus()
            .io2ui()
            .subscribeDefault {
                when (it) {
                    PaymentState.ERROR -> {
                        binding?.let {
                            // The toast shows only while the loader is visible, which means an
                            // IN_PROGRESS state came first; an ERROR that arrives with the loader
                            // hidden stays silent.
                            if (it.paymentLoader.isVisible)
                                DialogBuilder.showToastShort("qiwi_token_request_error")
                        }
                    }
                    PaymentState.SUCCESS -> updateLoader(false)
                    PaymentState.IN_PROGRESS -> updateLoader(true)
                    PaymentState.NOT_STARTED -> updateLoader(false)
                }
            }
            .storeToComposite(onStartSubscription)

        val activity = requireActivity()
        // This runs on every onStart, so coming back to the fragment launches the web flow again.
        yooKassaWebUseCases.createWebViewDisposable(
            activity,
            REQUEST_CODE,
            paidService?.code,
            executorUnique,
            currency
        )
    }

    override fun onStop() {
        super.onStop()
        // The use cases are fetched through Components instead of the injected field; this call
        // pairs each onStart launch with a finish.
        Components.getYooKassaUseCases()?.purchaseFinished()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This acts only when a child fragment tagged CasinoPromo exists, and it replaces that
        // fragment's whole arguments bundle with a bundle holding just the A/B-test flag.
        childFragmentManager.findFragmentByTag("CasinoPromo")?.let { f ->
            val casinoPromoAvailable = userUseCases.currentUserActiveAbTest.contains(AbTest.Active.CASINO_PROMO_AVAILABLE)
            Bundle().apply {
                putBoolean("CASINO_ENABLED", casinoPromoAvailable)
            }.also {
                f.arguments = it
            }
        }
    }

    /**
     * Content and loader are mutually exclusive: passing true hides the content and shows the
     * loader, and passing false does the reverse.
     */
    private fun updateLoader(showLoader: Boolean) {
        binding?.let {
            it.paymentContent.visibility = if (showLoader) View.GONE else View.VISIBLE
            it.paymentLoader.visibility = if (showLoader) View.VISIBLE else View.GONE
        }
    }
}
