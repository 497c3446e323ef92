/*
 * Names the two kinds of slide: one that shows, one that hides.
 */
package drug.vokrug.uikit

enum class SlideType {
    SHOW,
    HIDE,
}
