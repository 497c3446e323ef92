/*
 * Handles the text-edit sheet's send click and returns a Boolean.
 */
package drug.vokrug.uikit.bottomsheet.edittext

interface ITextEditBottomSheetPresenter {

    fun clickOnSendBtn(text: String): Boolean
}
