/*
 * Shows a paid-action confirmation dialog under a tag, and getConfirmResult reads its PurchaseType
 * result back using the same activity and tag.
 */
package drug.vokrug.billing

import androidx.fragment.app.FragmentActivity

import io.reactivex.Maybe

interface IBillingConfirmPaidActionNavigator {
    fun showConfirmDialog(activity: FragmentActivity, tag: String, type: PaidServiceTypes, imageId: Long?, cost: Int): Maybe<PurchaseType>
    fun getConfirmResult(activity: FragmentActivity, tag: String): Maybe<PurchaseType>
}
