/*
 * Supplies a StreamingFragment action with an empty body, for callers that need such a callback.
 */
package drug.vokrug.video

import drug.vokrug.video.presentation.StreamingFragment

internal object NoOpStreamingFragmentAction : (StreamingFragment) -> Unit {
    override fun invoke(fragment: StreamingFragment) {
        // No action, empty block
    }

}
