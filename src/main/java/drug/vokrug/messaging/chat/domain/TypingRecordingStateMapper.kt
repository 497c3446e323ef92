/*
 * Splits a batch of chat events into the distinct ids of users who are typing and users who are
 * recording.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.Function

object TypingRecordingStateMapper : Function<List<IChatEvent>, TypingRecordingState> {
    override fun apply(t: List<IChatEvent>): TypingRecordingState {
        // Sets collapse repeats, so typing events from users 5, 5 and 7 give {5, 7}. An empty
        // batch gives two empty sets.
        val typingSet = t.asSequence().filter(TypingChatEventFilter).map(TypingChatEventUserId).toSet()
        val recordingSet = t.asSequence().filter(RecordingChatEventFilter).map(RecordingChatEventUserId).toSet()
        return TypingRecordingState(typingSet, recordingSet)
    }

}
