/*
 * Shows a confirmation dialog for deleting messages, with an optional checkbox to delete them for
 * all participants. The caller passes DeleteMessageDialogData, and inflateContent builds the
 * content view from it. The dialog keeps both the data and the binding, which primaryActionData
 * later reads to build the DeleteMessageAction. The checkbox counts only when it is checked,
 * visible and enabled.
 */
package drug.vokrug.messaging.chat.presentation.dialog

import android.view.ViewGroup
import androidx.core.view.isVisible

import drug.vokrug.L10n
import drug.vokrug.allTrue
import drug.vokrug.getAttrColor
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.stats.DeleteMessageStatParams
import drug.vokrug.messaging.databinding.DeleteMessageConfirmDialogContentBinding
import drug.vokrug.uikit.choicedialog.ChoiceDialogData
import drug.vokrug.uikit.choicedialog.ChoiceDialogFragment
import drug.vokrug.uikit.choicedialog.PrimaryActionData
import drug.vokrug.uikit.choicedialog.SecondaryActionData

import kotlinx.parcelize.Parcelize

class DeleteMessageConfirmDialog : ChoiceDialogFragment<DeleteMessageConfirmDialog.DeleteMessageDialogData,
        DeleteMessageConfirmDialog.DeleteMessageAction, DeleteMessageConfirmDialog.DismissAction>() {

    private var contentBinding: DeleteMessageConfirmDialogContentBinding? = null
    /**
     * Fallback used when inflateContent gets no data: an empty message set and a hidden, disabled
     * checkbox, so the primary action then carries an empty set with forAllParticipants false.
     */
    private var deleteMessageData: DeleteMessageDialogData = DeleteMessageDialogData(emptySet(), false, false, false)

    override fun inflateContent(root: ViewGroup, data: DeleteMessageDialogData?) {
        val localContentBinding = DeleteMessageConfirmDialogContentBinding.inflate(layoutInflater, root, true)
        // With null data, the texts and visibilities stay as the layout inflates them.
        data?.let { dialogData ->
            deleteMessageData = dialogData
            localContentBinding.dialogDescription.text = L10n.localize("delete_message_confirm_dialog_description")
            localContentBinding.allParticipantsCheck.text = L10n.localize("delete_message_confirm_dialog_check")
            localContentBinding.allParticipantsCheck.setTextColor(
                requireContext().getAttrColor(
                    if (dialogData.checkBoxEnabled) R.attr.themeLabelsPrimary
                    else R.attr.themeLabelsSecondary
                )
            )
            localContentBinding.checkBlockedCaption.text = L10n.localize("delete_message_blocked_caption")

            // Starts checked only if the caller asked for it and the box is both shown and
            // enabled.
            localContentBinding.allParticipantsCheck.isChecked =
                dialogData.allChecked && dialogData.checkBoxEnabled && dialogData.checkBoxVisible
            localContentBinding.allParticipantsCheck.isVisible = dialogData.checkBoxVisible
            localContentBinding.allParticipantsCheck.isEnabled = dialogData.checkBoxEnabled
            // The caption explains why a shown checkbox is disabled
            localContentBinding.checkBlockedCaption.isVisible =
                dialogData.checkBoxVisible && !dialogData.checkBoxEnabled
        }
        // Kept so primaryActionData can read the checkbox state when the user confirms.
        contentBinding = localContentBinding
    }

    override val primaryActionData: DeleteMessageAction get() {
        // A missing binding counts as unchecked. Example: a box that is checked and visible but
        // disabled gives false.
        val checks = listOf(
            contentBinding?.allParticipantsCheck?.isChecked ?: false,
            deleteMessageData.checkBoxEnabled,
            deleteMessageData.checkBoxVisible
        )
        return DeleteMessageAction(deleteMessageData.messagesData, checks.allTrue())
    }

    override val secondaryActionData: DismissAction get() = DismissAction

    @Parcelize
    data class DeleteMessageDialogData(
        val messagesData: Set<DeleteMessageStatParams>,
        val allChecked: Boolean,
        val checkBoxVisible: Boolean,
        val checkBoxEnabled: Boolean
    ) : ChoiceDialogData()

    data class DeleteMessageAction(
        val messagesData: Set<DeleteMessageStatParams>,
        val forAllParticipants: Boolean
    ) : PrimaryActionData()

    /**
     * This secondary action has no state, so a single shared object is enough.
     */
    object DismissAction : SecondaryActionData()
}
