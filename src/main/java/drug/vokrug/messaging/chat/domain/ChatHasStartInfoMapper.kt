/*
 * Maps a Chat to its dialog flag, returned unchanged.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.Function

private object ChatHasStartInfoMapper : Function<Chat, Boolean> {
    override fun apply(it: Chat) = it.dialog
}
