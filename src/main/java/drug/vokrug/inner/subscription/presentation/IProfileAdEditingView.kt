/*
 * Setters a presenter uses to fill the profile ad editing screen's labels, hints, values and
 * prolong controls.
 */
package drug.vokrug.inner.subscription.presentation

import drug.vokrug.clean.base.presentation.CleanView

interface IProfileAdEditingView : CleanView {
    fun setActionBarTitle(value: String?)
    fun setTextLabel(value: String?)
    fun setPhoneLabel(value: String?)
    fun setTextHint(value: String?)
    fun setPhoneHint(value: String?)
    fun setText(value: String?)
    fun setPhone(value: String?)

    /**
     * Takes already formatted text, not a raw duration.
     */
    fun setTtl(value: String?)
    fun setProlongBtnText(value: String?)
    fun setFinishBtnText(value: String?)

    /**
     * Shows or hides all of the prolong controls together.
     */
    fun setIsProlongUiVisible(value: Boolean)
}
