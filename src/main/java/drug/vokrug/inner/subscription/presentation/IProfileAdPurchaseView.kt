/*
 * Setters a presenter uses to show the profile ad purchase screen: ad text, lifetime and options
 * to buy.
 */
package drug.vokrug.inner.subscription.presentation

import drug.vokrug.clean.base.presentation.CleanView

interface IProfileAdPurchaseView : CleanView {
    fun setIsAdTextVisible(value: Boolean)
    fun setIsTtlTextVisible(value: Boolean)

    fun setActionBarTitle(value: String?)
    fun setTimeLabel(value: String?)
    fun setFinishBtnText(value: String?)

    fun setText(value: String?)
    fun setTtl(value: String?)
    /**
     * selectedPosition is the index in value of the option to show as chosen.
     */
    fun setPurchaseOptions(value: List<PurchaseOption>, selectedPosition: Int)
}
