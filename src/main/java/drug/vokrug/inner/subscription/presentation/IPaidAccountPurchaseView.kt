/*
 * Setters a presenter calls to fill the paid account purchase screen with text, options and
 * visibility.
 */
package drug.vokrug.inner.subscription.presentation

import androidx.annotation.DrawableRes

import drug.vokrug.clean.base.presentation.CleanView

interface IPaidAccountPurchaseView : CleanView {

    fun setSubtitleText(@DrawableRes value: String?)

    /**
     * selectedPosition is the index in value of the option to show as chosen.
     */
    fun setPurchaseOptions(value: List<PurchaseOption>, selectedPosition: Int)
    fun setScreenTittleText(value: String?)
    fun setSupportActionVisible(visible: Boolean)
    fun setTitleText(value: String?)
    /**
     * The id is shown as given, for example 42 appears as "id: 42".
     */
    fun setUserId(value: Long)
    fun setBackgroundDrawable(value: Int)
    fun setFinishBtnText(value: String?)
}
