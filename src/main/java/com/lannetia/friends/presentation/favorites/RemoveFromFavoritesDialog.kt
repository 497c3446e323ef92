/*
 * Shows a confirmation dialog for removing a user from favorites, built on the shared
 * choice-dialog fragment. showDialog passes localized title and button texts, plus a SelectedUser
 * payload. inflateContent then inflates the text layout, shows the description and stores the user
 * id. The primary action later reads that stored id, so inflateContent must run before the Remove
 * result is built.
 */
package com.lannetia.friends.presentation.favorites

import android.view.ViewGroup
import android.text.SpannableString
import androidx.fragment.app.FragmentManager
import drug.vokrug.L10n
import drug.vokrug.uikit.choicedialog.ChoiceDialogArgs
import drug.vokrug.uikit.choicedialog.ChoiceDialogData
import drug.vokrug.uikit.choicedialog.ChoiceDialogFragment
import drug.vokrug.uikit.choicedialog.PrimaryActionData
import drug.vokrug.uikit.choicedialog.SecondaryActionData
import drug.vokrug.uikit.databinding.DialogFragmentChoiceTextContentBinding
import kotlinx.parcelize.Parcelize

class RemoveFromFavoritesDialog :
        ChoiceDialogFragment<
                RemoveFromFavoritesDialog.SelectedUser,
                RemoveFromFavoritesDialog.Remove,
                RemoveFromFavoritesDialog.Cancel
                >() {

    private var contentBinding: DialogFragmentChoiceTextContentBinding? = null
    // Stays 0 when inflateContent receives null data, in which case the primary action carries
    // Remove(0).
    private var userId: Long = 0L

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding views after they are
        // destroyed.
        contentBinding = null
    }

    // A getter rather than a stored value, so Remove is built at access time with the id set in
    // inflateContent.
    override val primaryActionData get() = Remove(userId)
    override val secondaryActionData get() = Cancel

    override fun inflateContent(root: ViewGroup, data: SelectedUser?) {
        val binding = DialogFragmentChoiceTextContentBinding.inflate(layoutInflater, root, true)
        // With null data the description is left as the layout inflated it and userId is
        // untouched.
        data?.let {
            userId = it.userId
            binding.description.text = it.descriptionText
        }
        contentBinding = binding
    }

    @Parcelize
    data class SelectedUser(val userId: Long, val descriptionText: CharSequence) : ChoiceDialogData()

    data class Remove(val userId: Long) : PrimaryActionData()

    object Cancel : SecondaryActionData()

    companion object {
        /**
         * Takes a SpannableString so styled text can reach the description view through
         * SelectedUser's CharSequence.
         */
        fun showDialog(fragmentManager: FragmentManager, userId: Long, descriptionText: SpannableString) {
            RemoveFromFavoritesDialog().show(
                    fragmentManager,
                    ChoiceDialogArgs(
                            title = L10n.localize("dialog_title_delete_favorite"),
                            primaryButtonText = L10n.localize("dialog_favorite_confirm"),
                            secondaryButtonText = L10n.localize("dialog_favorite_cancel")
                    ),
                    SelectedUser(userId, descriptionText)
            )
        }
    }
}
