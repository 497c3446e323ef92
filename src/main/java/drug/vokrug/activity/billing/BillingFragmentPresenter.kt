/*
 * Holds the id of the purchase executor that BillingActivity.start registered, and removes that
 * executor from the billing use cases when the presenter is destroyed; with null use cases,
 * nothing is removed.
 */
package drug.vokrug.activity.billing

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.clean.base.presentation.CleanView

@StabilityInferred(parameters = 0)
class BillingFragmentPresenter(
        private val billingUseCases: IBillingUseCases?,
        private val purchaseExecutorUnique: Long
) : BaseCleanPresenter<CleanView>() {


    override fun onPresenterDestroy() {
        super.onPresenterDestroy()
        billingUseCases?.removePurchaseExecutor(purchaseExecutorUnique)
    }
}
