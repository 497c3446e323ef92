/*
 * Opens the photo complaint bottom sheet. When the user picks a reason, a complaint carrying the
 * user id, the photo id and the action's id is reported through the user use cases if they are
 * available. A localized toast then confirms that the complaint was sent.
 */
package drug.vokrug.mediagallery.presentation

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
import drug.vokrug.activity.moderation.complaintactions.presentation.ComplaintOnPhotoBSAction
import drug.vokrug.activity.moderation.complaintactions.presentation.ComplaintOnPhotoBottomSheet
import drug.vokrug.dagger.Components
import drug.vokrug.user.ComplaintOnPhoto

class MediaGalleryNavigator {

    fun complaintOnPhoto(activity: FragmentActivity, userId: Long, photoId: Long) {
        val dialog = ComplaintOnPhotoBottomSheet(activity).apply {
            setCallback { action: ComplaintOnPhotoBSAction ->
                Components.getUserUseCases()?.reportPhoto(ComplaintOnPhoto(userId, photoId, action.id))
                Toast.makeText(activity, L10n.localize("photos_complaint_sent"), Toast.LENGTH_LONG).show()
            }
        }
        dialog.show()
    }
}
