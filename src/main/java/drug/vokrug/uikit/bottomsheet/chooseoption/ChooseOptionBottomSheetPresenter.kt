/*
 * Reads the title and the options from the sheet's arguments once, at construction. onStart pushes
 * both to the view. selectItem passes the id on as the result and then closes the sheet.
 */
package drug.vokrug.uikit.bottomsheet.chooseoption

import android.os.Bundle
import drug.vokrug.ChoiceOption
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import javax.inject.Inject

class ChooseOptionBottomSheetPresenter @Inject constructor(
    arguments: Bundle
) : BaseCleanPresenter<IChooseOptionBottomSheetView>(), IChooseOptionBottomSheetPresenter {

    private val title: String = arguments.getString(ChooseOptionBottomSheet.BUNDLE_TITLE, "").orEmpty()
    /**
     * A missing array gives an empty list, and each element is cast to ChoiceOption.
     */
    private val choiceOptions: List<ChoiceOption> = arguments.getParcelableArray(ChooseOptionBottomSheet.BUNDLE_CHOICE_OPTIONS)?.map { it as ChoiceOption } ?: emptyList()

    override fun onStart() {
        super.onStart()
        view?.setTitle(title)
        view?.setChoiceOptions(choiceOptions)
    }

    override fun selectItem(id: Long) {
        view?.setResult(id)
        view?.finish()
    }
}
