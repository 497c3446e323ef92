/*
 * Maps a Chat to its dialog flag, passed through unchanged.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.Function

private object BlockMediaPreviewDialogMapper : Function<Chat, Boolean> {
    override fun apply(it: Chat): Boolean = it.dialog
}
