/*
 * Holds one queued image reference with its queue stage and whether it is low priority.
 */
package drug.vokrug.image.data

import drug.vokrug.imageloader.domain.ImageReference

data class QueueElementState(
        val reference: ImageReference,
        val state: State,
        val lowPriority: Boolean) {

    enum class State {
        TO_LOAD,
        PROCESSING,
        TO_REMOVE
    }
}
