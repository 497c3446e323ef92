package com.lannetia.subscriptions.presentation.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import drug.vokrug.L10n
import drug.vokrug.uikit.choicedialog.ChoiceDialogArgs
import drug.vokrug.uikit.choicedialog.ChoiceDialogDescriptionData
import drug.vokrug.uikit.choicedialog.PrimaryActionData
import drug.vokrug.uikit.choicedialog.SecondaryActionData
import drug.vokrug.uikit.choicedialog.SimpleChoiceDialogFragment

/**
 * Asks whether to remove a user from the follows or subscribers list. Remove carries the user's
 * id back to the subscriptions screens through the modal actions view model; Cancel carries
 * nothing.
 */
class RemoveSubsChoiceDialog : SimpleChoiceDialogFragment<RemoveSubsChoiceDialog.Remove, RemoveSubsChoiceDialog.Cancel>() {

    /**
     * 0 until showDialog sets it; after recreation it is restored from saved state.
     */
    private var userId: Long = 0L

    /**
     * Read on each access, so Remove carries the current id, including one restored after
     * recreation.
     */
    override val primaryActionData: Remove
        get() = Remove(userId)

    override val secondaryActionData: Cancel = Cancel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // show() replaces the arguments, so the user id survives recreation through saved state.
        savedInstanceState?.let { userId = it.getLong(USER_ID_KEY, userId) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with onCreate: without this line, a recreated dialog would send Remove(0).
        outState.putLong(USER_ID_KEY, userId)
    }

    companion object {
        private const val USER_ID_KEY = "userId"

        fun showDialog(fragmentManager: FragmentManager, userId: Long, title: String, description: CharSequence) {
            val dialog = RemoveSubsChoiceDialog()
            // Set on the instance before show(). The id is not part of the arguments, so only
            // saved state keeps it across recreation.
            dialog.userId = userId
            dialog.show(
                fragmentManager,
                ChoiceDialogArgs(title, L10n.localize("cancel"), L10n.localize("delete")),
                ChoiceDialogDescriptionData(description.toString())
            )
        }
    }

    data class Remove(val userId: Long) : PrimaryActionData()
    object Cancel : SecondaryActionData()
}
