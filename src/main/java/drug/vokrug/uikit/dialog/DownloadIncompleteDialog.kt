/*
 * Choice dialog offering to continue an incomplete download or leave it for later. The show helper
 * looks up localized title, description and button labels, packs them into ChoiceDialogArgs and
 * displays a fresh instance. The two singleton objects are the action identifiers returned through
 * the primary and secondary overrides. After the view is built, the card's maximum width under its
 * constraints is capped at px(312).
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

class DownloadIncompleteDialog :
    SimpleChoiceDialogFragment<DownloadIncompleteDialog.Continue, DownloadIncompleteDialog.NotNow>() {

    /**
     * Stateless singleton, so the override below always returns the same instance.
     */
    object Continue : PrimaryActionData()

    object NotNow : SecondaryActionData()

    override val primaryActionData: Continue
        get() = Continue

    override val secondaryActionData: NotNow
        get() = NotNow

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an attached context the width cap is skipped and the card keeps its layout
        // defaults.
        context?.let {
            // The cast requires the card to sit in a ConstraintLayout; any other parent throws
            // ClassCastException.
            val params = binding.cardView.layoutParams as ConstraintLayout.LayoutParams
            params.matchConstraintMaxWidth = it.px(312)
            // Reassigning the params object makes the view request a layout with the new maximum
            // width.
            binding.cardView.layoutParams = params
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            val desc = L10n.localize("download_incomplete_description")
            val description: ChoiceDialogDescriptionData = ChoiceDialogDescriptionData(desc)

            val title = L10n.localize("download_incomplete_title")
            val actionContinue = L10n.localize("action_continue")
            val actionLater = L10n.localize("later")
            // The "later" label is passed before the "continue" label, in the positional order
            // ChoiceDialogArgs takes.
            val data = ChoiceDialogArgs(title, actionLater, actionContinue)
            val dialog = DownloadIncompleteDialog()
            dialog.show(fragmentManager, data, description)
        }
    }
}
