/*
 * Shows a Qiwi wallet payment form as a web page, created with the form URL, and logs a
 * purchase-type statistics event whenever onBecameVisible fires.
 */
package drug.vokrug.billing.presentation

import drug.vokrug.activity.billing.IPaymentView
import drug.vokrug.common.presentation.CleanWebViewFragment
import drug.vokrug.stats.UnifyStatistics

class QiwiFormPaymentFragment : CleanWebViewFragment(), IPaymentView {

    override fun onBecameVisible() {
        // The arguments are fixed literals, so every show is logged the same way.
        UnifyStatistics.clientWalletPurchaseTypeShow("coins", "[]", "qiwiwalletform", "wallet")
    }

    companion object {
        @JvmStatic
        fun create(url: String): QiwiFormPaymentFragment {
            val fragment = QiwiFormPaymentFragment()
            fragment.setUrl(url)
            return fragment
        }
    }
}
