/*
 * Shows a picker for a height range and passes the chosen bounds to heightConfirmAction. show
 * builds a list of heights from the lower to the upper limit in fixed steps. The picker works only
 * on indices into that list, so every value going in or out is translated through it.
 */
package drug.vokrug.search.presentation.searchusersparams

import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
import drug.vokrug.uikit.dialog.EditIntRangeDialog

class HeightRangeInputDialog(
        private val fragmentActivity: FragmentActivity,
        private val heightConfirmAction: (Int, Int) -> Unit) {

    /**
     * heightSettingStep must be positive or the loop never ends. Example: with no limits and step
     * 10 the list is 70, 80 … 250, which is 19 entries because 260 passes 251, so picker indices
     * run from 0 to 18.
     */
    fun show(initFrom: Int?, initTo: Int?, from: Int?, to: Int?, heightSettingStep: Int) {
        var initHeightFrom = initFrom ?: SMALLEST_PERSON_HEIGHT
        var initHeightTo = initTo ?: TALLEST_PERSON_HEIGHT

        var heightFrom = from ?: initHeightFrom
        var heightTo = to ?: initHeightTo
        val values = mutableListOf<Int>()
        while(initHeightFrom <= initHeightTo) {
            values.add(initHeightFrom)
            initHeightFrom += heightSettingStep
        }
        EditIntRangeDialog()
                .setCaption(L10n.localize("user_profile_height"))
                .setPositiveText(L10n.localize("ok"))
                .setNegativeText(L10n.localize("any"))
                .setMinValueFrom(0)
                .setMinValueTo(0)
                .setMaxValueFrom(values.size - 1)
                .setMaxValueTo(values.size - 1)
                .setInitValueFrom(values.indexOf(heightFrom))
                .setInitValueTo(if (to == null) values.size - 1 else values.indexOf(heightTo))
                .setOnRangeEdited(object : EditIntRangeDialog.OnRangeEdited {
                    override fun onRangeEdited(from: Int?, to: Int?) {
                        // A missing index falls back to 0, which is the smallest height in the
                        // list.
                        heightConfirmAction(values[from ?: 0], values[to ?: 0])
                    }
                })
                .setNegativeAction {
                        // Choosing the negative option reports 0 for both bounds instead of a
                        // height from the list.
                        heightConfirmAction(0,0)
                }
                .setDisplayedValues(values.map { it.toString() })
                .show(fragmentActivity)
    }

    companion object {
        const val SMALLEST_PERSON_HEIGHT = 70
        const val TALLEST_PERSON_HEIGHT = 251
    }
}
