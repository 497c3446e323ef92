/*
 * Anchor points for scaleAligned as x and y multipliers in -1..1. The next property relies on this
 * order, with Center last.
 */
package drug.vokrug.video.presentation.goals.widget

enum class ScaleAlignment(val xMultiplier: Int, val yMultiplier: Int) {
    TopStart(-1, -1),
    TopEnd(1, -1),
    BottomStart(-1, 1),
    BottomEnd(1, 1),
    Center(0, 0)
}
