/*
 * Maps each comment kind to a fixed Long code held in value.
 */
package drug.vokrug.videostreams

enum class CommentType(val value: Long) {
    REGULAR(0L),
    BY_DONATOR(1L),
    TEXT_TO_SPEECH(2L)
}
