package drug.vokrug.messaging.chat.presentation.viewmodel

import gn.EmptySets

/**
 * Both sets default to EmptySets.EMPTY, so a no-argument construction needs no sets.
 */
data class TypingRecordingViewState(
        val typingUsers: Set<Long> = EmptySets.EMPTY,
        val recordingUsers: Set<Long> = EmptySets.EMPTY
)
