/*
 * Lists the two gift style choices; the style config defaults to DEFAULT.
 */
package drug.vokrug.video.domain.gifts

enum class GiftsStyle {
    DEFAULT,
    ART_FOCUSED
}
