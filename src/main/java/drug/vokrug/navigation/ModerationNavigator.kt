/*
 * Serves the moderation entry points and keeps no state between calls. A user complaint is passed
 * straight to ComplaintActions. A photo report shows a bottom sheet, and the chosen action is
 * turned into a ComplaintOnPhoto and sent through the user use cases. The moderation screen opens
 * after a statistics tap event is logged.
 */
package drug.vokrug.navigation

import android.content.Context
import androidx.fragment.app.FragmentActivity
import drug.vokrug.activity.moderation.ModerationActivity
import drug.vokrug.activity.moderation.complaintactions.domain.ComplaintActions
import drug.vokrug.activity.moderation.complaintactions.presentation.ComplaintOnPhotoBSAction
import drug.vokrug.activity.moderation.complaintactions.presentation.ComplaintOnPhotoBottomSheet
import drug.vokrug.dagger.Components
import drug.vokrug.moderation.IModerationNavigator
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.ComplaintOnPhoto

class ModerationNavigator : IModerationNavigator {

    override fun complaintOnUser(context: Context, userId: Long, statSource: String, updateAction: () -> Unit) {
        ComplaintActions.complaintOnUser(context, userId, statSource, updateAction)
    }

    override fun reportPhoto(context: Context, userId: Long, photoId: Long, afterAction: () -> Unit) {
        val bottomSheet = ComplaintOnPhotoBottomSheet(context)
        // This runs only when the user picks an action in the sheet. afterAction still runs if
        // getUserUseCases returned null and no report was sent.
        bottomSheet.setCallback { action: ComplaintOnPhotoBSAction ->
            val userUseCases = Components.getUserUseCases()
            // The selected action's id travels in the complaint along with the user and photo ids.
            val photo = ComplaintOnPhoto(userId, photoId, action.id)
            userUseCases?.reportPhoto(photo)
            afterAction()
        }
        bottomSheet.show()
    }

    override fun showModerationUi(activity: FragmentActivity, @UnifyStatistics.ClientTapOpenModerationSource source: String) {
        // The tap is logged before the activity starts, so it is recorded on every call.
        UnifyStatistics.clientTapOpenModeration(source)
        ModerationActivity.start(activity)
    }
}
