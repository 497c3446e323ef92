/*
 * Declares two entry points that open a sales dialog on a given fragment manager, each tagged with
 * a statistics source string.
 */
package drug.vokrug.sales.presentation

import androidx.fragment.app.FragmentManager

interface ISalesNavigator {
    fun showSalesDialogTimerWithTiers(fragmentManager: FragmentManager, statSource: String)
    fun showSalesDialogTimerOnly(fragmentManager: FragmentManager, statSource: String)
}
