package drug.vokrug.uikit.sales

import androidx.fragment.app.Fragment

/**
 * Gives the screens that show sales the view of the current sale, so that they need not know the
 * sales feature (drug.vokrug.sales.SalesViewProvider).
 */
interface ISalesViewProvider {
    /**
     * The banner of the current sale, as a fragment to add to the screen's sales area.
     */
    fun getBanner(): Fragment
}
