/*
 * Shows a go-to-settings dialog explaining why camera or storage access is needed. The access type
 * picks the localized description, which goes into ChoiceDialogDescriptionData. The fixed
 * access-request, later and go-to-settings strings go into ChoiceDialogArgs, and both are passed
 * to a new ChooseImagesGoToSettingsDialogFragment on the given fragment manager.
 */
package drug.vokrug.widget.chooseimages

import androidx.fragment.app.FragmentManager
import drug.vokrug.L10n
import drug.vokrug.uikit.choicedialog.ChoiceDialogArgs
import drug.vokrug.uikit.choicedialog.ChoiceDialogDescriptionData
import drug.vokrug.widget.chooseimages.ui.ChooseImagesGoToSettingsDialogFragment

class AllowPermissionAccessNavigator {
    enum class AccessType {
        CAMERA_ACCESS, STORAGE_ACCESS
    }

    fun showAllowAccessDialog(fragmentManager: FragmentManager, accessType: AccessType) {
        val descriptionRes = when (accessType) {
            AccessType.CAMERA_ACCESS -> L10n.localize("allow_access_dialog_description_camera")
            AccessType.STORAGE_ACCESS -> L10n.localize("allow_access_dialog_description_storage")
        }

        val dialog = ChooseImagesGoToSettingsDialogFragment()

        val data = ChoiceDialogDescriptionData(descriptionRes)
        val args = ChoiceDialogArgs(
            L10n.localize("access_request"),
            L10n.localize("later"),
            L10n.localize("go_to_settings")
        )

        dialog.show(fragmentManager, args, data)
    }
}
