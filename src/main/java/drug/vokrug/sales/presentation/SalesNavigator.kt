/*
 * Opens the sale dialogs through one navigator. The timer-only variant passes the popup placement
 * name and the stat source to the info dialog, and the tiers variant passes only the stat source.
 */
package drug.vokrug.sales.presentation

import androidx.fragment.app.FragmentManager

import com.lannetia.billing.sales.SalePlacement
import com.lannetia.billing.sales.presentation.SaleTiersDialogFragment

import drug.vokrug.annotations.UserScope

@UserScope
class SalesNavigator : ISalesNavigator {
    override fun showSalesDialogTimerOnly(fragmentManager: FragmentManager, statSource: String) {
        SaleInfoDialogFragment.show(
            fragmentManager,
            SalePlacement.POPUP.placementName,
            statSource
        )
    }

    override fun showSalesDialogTimerWithTiers(fragmentManager: FragmentManager, statSource: String) {
        SaleTiersDialogFragment.showDialog(
            fragmentManager,
            statSource
        )
    }
}
