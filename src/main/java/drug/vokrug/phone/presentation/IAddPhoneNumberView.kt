/*
 * View contract through which the add-phone presenter sets the screen's texts and switches its
 * next button on or off.
 */
package drug.vokrug.phone.presentation

import drug.vokrug.clean.base.presentation.CleanView

interface IAddPhoneNumberView : CleanView {
    fun setActionBarText(text: String)
    fun setDescriptionText(text: String)
    fun setNextButtonText(text: String)
    fun enableNextButton(enable: Boolean)
}
