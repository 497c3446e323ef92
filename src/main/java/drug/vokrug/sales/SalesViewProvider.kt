/*
 * Supplies the sale banner, creating a new SaleBannerInfoFragment on every getBanner call.
 */
package drug.vokrug.sales

import androidx.fragment.app.Fragment
import drug.vokrug.sales.presentation.SaleBannerInfoFragment
import drug.vokrug.uikit.sales.ISalesViewProvider

class SalesViewProvider : ISalesViewProvider {
    override fun getBanner(): Fragment = SaleBannerInfoFragment()
}
