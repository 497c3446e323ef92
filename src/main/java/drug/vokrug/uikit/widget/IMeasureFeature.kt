/*
 * Feature that rewrites measure specs and supplies extra padding for each side of the content.
 */
package drug.vokrug.uikit.widget

interface IMeasureFeature : IFeature {

    fun changeWidthMeasureSpecs(widthMeasureSpec: Int): Int
    fun changeHeightMeasureSpecs(heightMeasureSpec: Int): Int

    val leftPadding: Int
    val topPadding: Int
    val rightPadding: Int
    val bottomPadding: Int
}
