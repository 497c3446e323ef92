/*
 * Immutable holder of four integer paddings plus shadow radius, offsets and alpha, with data-class
 * equality and copy.
 */
package drug.vokrug.uikit.widget

data class ShadowParams(
        val leftPadding: Int,
        val topPadding: Int,
        val rightPadding: Int,
        val bottomPadding: Int,
        val shadowRadius: Float,
        val shadowDx: Float,
        val shadowDy: Float,
        val shadowColorAlpha: Int
) {
}
