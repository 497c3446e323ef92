/*
 * Two TtsState values: ready to show the next item, or shown in chat.
 */
package drug.vokrug.videostreams

enum class TtsState {
    READY_SHOW_NEXT,
    SHOW_IN_CHAT
}
