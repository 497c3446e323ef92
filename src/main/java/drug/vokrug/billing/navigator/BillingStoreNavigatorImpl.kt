/*
 * Opens the currency replenishment UI for a paid service, either as a bottom sheet or through the
 * older BillingUtils flow, depending on a config flag. The flag is read on each call, so the
 * config can switch the path between calls. The bottom sheet gets its data as a
 * ReplenishmentBottomSheetArgs model, while the older flow takes the raw parameters.
 */
package drug.vokrug.billing.navigator

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity

import kotlin.reflect.safeCast

import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.IBillingStoreNavigator
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.domain.ReplenishmentConfigUseCases
import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentBottomSheetArgs
import drug.vokrug.billing.presentation.replenishment.views.ReplenishmentBottomSheetFragment
import drug.vokrug.currency.DvCurrency
import drug.vokrug.utils.payments.BillingUtils

@StabilityInferred(parameters = 0)
@UserScope
class BillingStoreNavigatorImpl(
    private val replenishmentConfigUseCases: ReplenishmentConfigUseCases
): IBillingStoreNavigator {
    /**
     * freeChargeOnReject, checkLoginCount and preferredService reach only the BillingUtils branch,
     * and the bottom sheet ignores them.
     */
    override fun showNewBilling(context: Context, service: PaidService?, purchaseExecutor: IPurchaseExecutor?, dvCurrency: DvCurrency, imageId: Long?, source: String, freeChargeOnReject: Boolean, checkLoginCount: Boolean, preferredService: String?) {
        // A context that is not a FragmentActivity ends the call with nothing shown, even though
        // the BillingUtils branch itself only needs a Context.
        val fragmentActivity = FragmentActivity::class.safeCast(context) ?: return
        // With a null service, both paidService and sourcePrice are null. executorUnique is null
        // when no executor is given.
        val model = ReplenishmentBottomSheetArgs(
            currencyId = dvCurrency.code,
            paidService = service,
            executorUnique = purchaseExecutor?.unique,
            sourceImageId = imageId,
            sourcePrice = service?.cost,
            statSource = source
        )
        if (replenishmentConfigUseCases.config.bottomSheetReplenishmentEnabled) {
            // Looks for an open replenishment sheet by comparing class simple names of the
            // activity's top-level fragments, so a second call while one is open does nothing.
            // Fragments nested as children are not checked.
            val bottomSheetFragments = fragmentActivity.supportFragmentManager.fragments.map { it.javaClass.simpleName }
            val isShowing = bottomSheetFragments.contains(ReplenishmentBottomSheetFragment::class.java.simpleName)
            if (!isShowing) {
                ReplenishmentBottomSheetFragment.Factory.create(model).let {
                    it.show(fragmentActivity.supportFragmentManager, it.tag)
                }
            }
        } else {
            // The final argument is passed as null on this path.
            BillingUtils.showNewBilling(context, service, purchaseExecutor, imageId, freeChargeOnReject, checkLoginCount, preferredService, source, dvCurrency, null)
        }
    }
}
