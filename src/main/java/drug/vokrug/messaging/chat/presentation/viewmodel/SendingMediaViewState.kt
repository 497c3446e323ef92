/*
 * Media upload progress for the chat: optional preview bitmap, percent, offered actions, and
 * whether progress is shown.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

import android.graphics.Bitmap

data class SendingMediaViewState(
    val image: Bitmap?,
    val percent: Int,
    val possibleActions: List<Action>,
    val progressVisible: Boolean
) {
    enum class Action {
        PAUSE,
        CANCEL,
        RESUME
    }
}
