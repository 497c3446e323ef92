/*
 * Immutable snapshot of what the post-stream viewer screen shows: the user, a styled nick, button
 * visibility and the blocked-stream caption.
 */
package drug.vokrug.video

import android.text.SpannableString

import drug.vokrug.user.User

data class PostStreamViewerViewState(
    val user: User,
    val formattedNick: SpannableString?,
    val subscribeBtnVisible: Boolean,
    val sendMessageBtnVisible: Boolean,
    val streamBlockedCaptionVisible: Boolean,
    val streamBlockedCaptionText: String = "",
)
