package drug.vokrug.uikit.sales

import androidx.fragment.app.Fragment

/**
 * Gives screens the sales banner to put in their sales area, without their knowing the sales
 * feature's own fragment.
 */
interface ISalesViewProvider {
    fun getBanner(): Fragment
}
