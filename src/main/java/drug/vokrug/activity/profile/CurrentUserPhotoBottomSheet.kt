/*
 * Builds the caption and the action list for a bottom sheet of options on one of the current
 * user's own photos, driven by CurrentUserPhotoBSArgs. getCaption turns the zero-based position
 * into a one-based count against maxPhotos. getItems always offers viewing, and when args are
 * present it adds set-default, mask and edit by their flags, then delete, then add by its flag.
 */
package drug.vokrug.activity.profile

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CommandProcessorBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.IconTextBSActionItem

@StabilityInferred(parameters = 1)
class CurrentUserPhotoBottomSheet : CommandProcessorBasedActionListBottomSheet<CurrentUserPhotoBSAction, CurrentUserPhotoBSArgs>() {

    /**
     * Pairs an action with a localized label and a drawable; requireContext means this only works
     * while the fragment is attached.
     */
    private fun getItem(key: String, action: CurrentUserPhotoBSAction, imageId: Int): BSActionItem<CurrentUserPhotoBSAction> {
        return IconTextBSActionItem(action, L10n.localize(key), AppCompatResources.getDrawable(requireContext(), imageId))
    }

    override fun getCaption(args: CurrentUserPhotoBSArgs?): String {
        // Example: position 0 with maxPhotos 9 localizes the title with 1 and 9, and null args
        // give an empty caption.
        return args?.let { L10n.localize("photos_self_options_bs_title", it.position + 1, it.maxPhotos) } ?: ""
    }

    override fun getItems(args: CurrentUserPhotoBSArgs?): Array<BSActionItem<CurrentUserPhotoBSAction>> {
        val viewPhotoItem = getItem("photos_self_options_view", CurrentUserPhotoBSAction.ViewPhoto, R.drawable.ic_photo_action_view)
        val deletePhotoItem = getItem("photos_self_options_delete", CurrentUserPhotoBSAction.Delete, R.drawable.ic_photo_action_delete)
        val setMainPhotoItem = getItem("photos_self_options_set_default", CurrentUserPhotoBSAction.SetDefault, R.drawable.ic_photo_action_make_default)
        val addPhotoItem = getItem("photos_self_options_add", CurrentUserPhotoBSAction.AddPhoto, R.drawable.ic_photo_action_add)
        val editPhotoItem = getItem("photos_self_options_edit", CurrentUserPhotoBSAction.EditPhoto, R.drawable.ic_photo_action_edit)
        val maskItem = getItem("photos_self_options_mask", CurrentUserPhotoBSAction.Mask, R.drawable.ic_photo_action_mask)

        val items = mutableListOf<BSActionItem<CurrentUserPhotoBSAction>>()

        items.add(viewPhotoItem)
        // Without args the list holds only the view item; the order of adds here is the on-screen
        // order.
        args?.apply {
            if (showDefaultPhotoOption) {
                items.add(setMainPhotoItem)
            }
            if (showMaskOption) {
                items.add(maskItem)
            }
            if (showEditOption) {
                items.add(editPhotoItem)
            }
            // Delete is added whenever args exist, regardless of any flag.
            items.add(deletePhotoItem)
            if (showAddOption) {
                items.add(addPhotoItem)
            }
        }
        return items.toTypedArray()
    }
}
