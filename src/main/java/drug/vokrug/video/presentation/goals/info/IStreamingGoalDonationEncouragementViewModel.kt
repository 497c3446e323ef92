/*
 * Renders a nickname with smileys and opens a given user's stream from an activity.
 */
package drug.vokrug.video.presentation.goals.info

import android.text.SpannableString

import androidx.fragment.app.FragmentActivity

interface IStreamingGoalDonationEncouragementViewModel {

    fun parseNickSmiles(nick: String): SpannableString

    fun openStream(activity: FragmentActivity, streamId: Long, userId: Long)
}
