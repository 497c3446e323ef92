/*
 * Declares the navigation entry points of the moderation feature: opening the moderation UI,
 * reporting a photo, and filing a complaint about a user.
 */
package drug.vokrug.moderation

import android.content.Context
import androidx.fragment.app.FragmentActivity

interface IModerationNavigator {
    fun showModerationUi(activity: FragmentActivity, source: String)
    fun reportPhoto(context: Context, userId: Long, photoId: Long, afterAction: () -> Unit = {})
    fun complaintOnUser(context: Context, userId: Long, statSource: String, updateAction: () -> Unit = {})
}
