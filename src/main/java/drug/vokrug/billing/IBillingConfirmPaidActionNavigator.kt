package drug.vokrug.billing

import androidx.fragment.app.FragmentActivity

import yl.m_2

interface IBillingConfirmPaidActionNavigator {
    fun showConfirmDialog(activity: FragmentActivity, tag: String, type: PaidServiceTypes, imageId: Long?, cost: Int): m_2
    fun getConfirmResult(activity: FragmentActivity, tag: String): m_2
}
