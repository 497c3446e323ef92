/*
 * Lists the three states a stream goal's completion can be in.
 */
package drug.vokrug.videostreams

enum class StreamGoalCompletionState {
    NONE,
    IN_PROGRESS,
    COMPLETED,
}
