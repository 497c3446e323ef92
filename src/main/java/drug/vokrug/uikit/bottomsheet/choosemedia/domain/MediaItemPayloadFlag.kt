/*
 * Bit flags that describe which part of a media item changed.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.domain

enum class MediaItemPayloadFlag(val mask: Long) {
    /**
     * Bit 0, value 1; single-bit masks can be combined with or and tested with and.
     */
    SELECTION_CHANGED(1L shl 0);
}
