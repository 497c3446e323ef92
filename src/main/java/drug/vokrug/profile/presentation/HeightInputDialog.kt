/*
 * Builds an integer-entry dialog for a profile height, limited to the given minimum and maximum
 * and prefilled with the default, and passes the entered value to the supplied callback.
 */
package drug.vokrug.profile.presentation

import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
import drug.vokrug.uikit.dialog.EditIntDialog

class HeightInputDialog(private val fragmentActivity: FragmentActivity,
                        private val minHeight: Int,
                        private val defaultHeight: Int,
                        private val maxHeight: Int,
                        private val heightConfirmAction: (Int) -> Unit) {
    fun show() {
        // Each show() call builds and configures a new dialog instance.
        EditIntDialog()
            .setCaption(L10n.localize("user_profile_height"))
            .setPositiveText(L10n.localize("ok"))
            .setNegativeText(L10n.localize("cancel"))
            .setMinValue(minHeight)
            .setMaxValue(maxHeight)
            .setInitValue(defaultHeight)
            .setOnValueEdited(object : EditIntDialog.OnValueEdited {
                override fun onValueEdited(value: Int?) {
                    // A null value is dropped, so the callback receives only actual numbers.
                    if (value != null)
                        heightConfirmAction.invoke(value)
                }
            })
            .show(fragmentActivity)
    }
}
