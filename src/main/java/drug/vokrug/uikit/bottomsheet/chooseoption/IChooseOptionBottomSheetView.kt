/*
 * Calls the presenter makes on the sheet: fill the title and the options, emit the chosen id, and
 * close.
 */
package drug.vokrug.uikit.bottomsheet.chooseoption

import drug.vokrug.ChoiceOption
import drug.vokrug.clean.base.presentation.CleanView

interface IChooseOptionBottomSheetView : CleanView {
    fun setTitle(value: String?)
    fun setChoiceOptions(choiceOptions: List<ChoiceOption>)
    fun setResult(result: Long)
    fun finish()
}
