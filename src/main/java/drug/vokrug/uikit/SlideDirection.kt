/*
 * Enumerates six slide directions, two of them in and out from the top.
 */
package drug.vokrug.uikit

enum class SlideDirection {
    TOP_IN,
    TOP_OUT,
    UP,
    DOWN,
    LEFT,
    RIGHT
}
