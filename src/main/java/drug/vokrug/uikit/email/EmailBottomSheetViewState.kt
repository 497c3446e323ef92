/*
 * Holds what the email bottom sheet shows: loader, save button state, validity flag, saved flag
 * and an optional error message.
 */
package drug.vokrug.uikit.email

import drug.vokrug.clean.base.presentation.mvi.MviViewState

data class EmailBottomSheetViewState(
    val showLoader: Boolean,
    val isSaveButtonEnabled: Boolean,
    val isValidEmail: Boolean,
    val isSuccessfullySaved: Boolean,
    val error: String?
) : MviViewState {
    companion object {
        /**
         * The starting state has nothing loading, save disabled and no error, and it counts the
         * email as valid before any check.
         */
        fun idle() = EmailBottomSheetViewState(
            showLoader = false,
            isSaveButtonEnabled = false,
            isValidEmail = true,
            isSuccessfullySaved = false,
            error = null
        )
    }
}
