/*
 * Immutable snapshot of an email bottom sheet's display flags and its optional error text.
 */
package drug.vokrug.uikit.email.model

data class EmailBottomSheetViewState(val showLoader: Boolean,
                                     val isSaveButtonEnabled: Boolean,
                                     val isValidEmail: Boolean,
                                     val isSuccessfullySaved: Boolean,
                                     val error: String?) {
    companion object {
        /**
         * Starting state: no loader, save button disabled, email flagged valid, not yet saved, and
         * no error.
         */
        fun initial() = EmailBottomSheetViewState(
            showLoader = false,
            isSaveButtonEnabled = false,
            isValidEmail = true,
            isSuccessfullySaved = false,
            error = null
        )
    }
}
