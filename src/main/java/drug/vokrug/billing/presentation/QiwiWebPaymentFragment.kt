/*
 * Shows a payment screen whose content or progress loader follows the purchase state streamed by
 * the Qiwi repository while the fragment is started. An in-progress state shows the loader, an
 * error hides it and shows a toast, and success opens the redirect link externally and then, after
 * loaderDelay, writes a NOT_STARTED request back to the repository, which in turn hides the
 * loader. The injected repository and user use cases must be set before onStart and onViewCreated,
 * and view access goes through a binding that exists only between onCreateView and onDestroyView.
 */
package drug.vokrug.billing.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.billing.BillingServiceFragment
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.data.ExternalPurchaseRequest
import drug.vokrug.billing.domain.PaymentState
import drug.vokrug.billing.domain.qiwi.IQiwiPaymentRepository
import drug.vokrug.databinding.ProgressViewPaymentLayoutBinding
import drug.vokrug.link.openExternalLink
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.DialogBuilder
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onStop

class QiwiWebPaymentFragment : BillingServiceFragment() {

    companion object {
        /**
         * Passed to openExternalLink when a successful purchase opens its redirect page.
         */
        const val REQUEST_CODE = 33

        @JvmStatic
        fun getFragment(dvCurrencyId: Long, paidService: PaidService?, paymentService: IPaymentService, imageId: Long, executorUnique: Long): QiwiWebPaymentFragment {
            val fragment = QiwiWebPaymentFragment()
            val args = Bundle()
            args.putLong("DV_CURRENCY_ID_KEY", dvCurrencyId)
            args.putSerializable("PAID_SERVICE", paidService)
            args.putString("PAYMENT_SERVICE_KEY", paymentService.javaClass.simpleName)
            args.putLong("EXECUTOR", executorUnique)
            args.putLong("IMAGE_ID_KEY", imageId)
            fragment.arguments = args
            return fragment
        }

        /**
         * Writing NOT_STARTED back makes the flow emit again, so the subscription hides the
         * loader.
         */
        private fun resetQiwiPurchase(fragment: QiwiWebPaymentFragment) {
            fragment.qiwiRepository.updateQiwiPurchase(ExternalPurchaseRequest(paymentState = PaymentState.NOT_STARTED))
        }

        private fun handlePaymentState(fragment: QiwiWebPaymentFragment, purchase: ExternalPurchaseRequest) {
            when (purchase.paymentState) {
                PaymentState.NOT_STARTED -> {
                    fragment.updateLoader(false)
                }
                PaymentState.IN_PROGRESS -> {
                    fragment.updateLoader(true)
                }
                PaymentState.SUCCESS -> {
                    // No link is opened when the fragment is detached from its activity.
                    fragment.activity?.let { activity ->
                        openExternalLink(activity, purchase.redirectUrl, REQUEST_CODE)
                    }
                    // reset the purchase state a moment after the external page was opened
                    fragment.binding?.root?.postDelayed({ resetQiwiPurchase(fragment) }, fragment.loaderDelay)
                }
                PaymentState.ERROR -> {
                    fragment.updateLoader(false)
                    DialogBuilder.showToastShort("toast_payment_error")
                }
            }
        }
    }

    /**
     * Null outside the view's lifetime, so every use goes through a safe call and does nothing
     * then.
     */
    private var binding: ProgressViewPaymentLayoutBinding? = null
    private val loaderDelay = 1000L

    lateinit var qiwiRepository: IQiwiPaymentRepository
    lateinit var userUseCases: IUserUseCases

    private fun updateLoader(showLoader: Boolean) {
        binding?.apply {
            paymentContent.visibility = if (showLoader) View.GONE else View.VISIBLE
            paymentLoader.visibility = if (showLoader) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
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
        // Subscribed anew on each start and disposed at stop; repeated equal states are dropped
        // before they reach the UI thread.
        val disposable = qiwiRepository
            .qiwiPurchaseFlow
            .distinctUntilChanged()
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError { purchase ->
                handlePaymentState(this, purchase)
            }
        disposable.disposeBy(onStop)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only if a child tagged CasinoPromo already exists, its arguments are replaced with a
        // flag telling whether the current user has the casino promo test active.
        childFragmentManager.findFragmentByTag("CasinoPromo")
            ?.let { fragment ->
                val isCasinoAvailable =
                    userUseCases.currentUserActiveAbTest.contains(AbTest.Active.CASINO_PROMO_AVAILABLE)
                fragment.arguments = Bundle().apply { putBoolean("CASINO_ENABLED", isCasinoAvailable) }
            }
    }
}
