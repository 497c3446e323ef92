package drug.vokrug.uikit.widget.keyboard.chat

/**
 * The stage of the audio message keyboard overlay.
 */
enum class AudioViewState {
    /**
     * Declared first. Reordering changes each entry's ordinal.
     */
    INIT,
    RECORDING,
    RECORDING_TO_CANCEL,
    SHORT
}
