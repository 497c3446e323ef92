package drug.vokrug.video.presentation.streaming

/**
 * Why the stream state is handled again: a new state came in (controls animate), or picture-in-picture
 * was entered or left (the current state is re-applied without animation).
 */
enum class StreamStateUpdateReason {
    /**
     * A new state from the stream; the controls animate into it.
     */
    STATE_UPDATED,
    PIP_STATE_CHANGED,
}
