/*
 * Shows a choice dialog warning that storage is short, with a localized description built from the
 * needed free space, and narrows the dialog card once its view exists. The companion's show is the
 * entry point. The overrides always return the single objects Repeat and NotNow as the primary and
 * secondary action data.
 */
package drug.vokrug.uikit.dialog

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import drug.vokrug.L10n
import drug.vokrug.px
import drug.vokrug.uikit.choicedialog.ChoiceDialogArgs
import drug.vokrug.uikit.choicedialog.ChoiceDialogDescriptionData
import drug.vokrug.uikit.choicedialog.PrimaryActionData
import drug.vokrug.uikit.choicedialog.SecondaryActionData
import drug.vokrug.uikit.choicedialog.SimpleChoiceDialogFragment

class LowMemorySpaceDialog : SimpleChoiceDialogFragment<LowMemorySpaceDialog.Repeat, LowMemorySpaceDialog.NotNow>() {

    companion object {
        /**
         * needFreeSpace goes in as the format argument of the localized description text.
         */
        fun show(fragmentManager: FragmentManager, needFreeSpace: Long) {
            val descriptionData =
                ChoiceDialogDescriptionData(L10n.localize("low_memory_space_description", needFreeSpace))
            val args = ChoiceDialogArgs(
                L10n.localize("low_memory_space_title"),
                L10n.localize("later"),
                L10n.localize("rewarded_action_loading_repeat_button_text")
            )
            LowMemorySpaceDialog().show(fragmentManager, args, descriptionData)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This step is skipped when no context is attached. The cast requires the card's parent to
        // be a ConstraintLayout, and the params are set back so the new max width takes effect.
        context?.let {
            val params = binding.cardView.layoutParams as ConstraintLayout.LayoutParams
            params.matchConstraintMaxWidth = it.px(312)
            binding.cardView.layoutParams = params
        }
    }

    override val primaryActionData: Repeat
        get() = Repeat

    override val secondaryActionData: NotNow
        get() = NotNow

    object Repeat : PrimaryActionData()

    object NotNow : SecondaryActionData()
}
