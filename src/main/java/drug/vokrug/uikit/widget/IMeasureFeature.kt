package drug.vokrug.uikit.widget

interface IMeasureFeature : IFeature {

    /**
     * Each takes the incoming MeasureSpec and returns the spec to measure with.
     */
    fun changeWidthMeasureSpecs(widthMeasureSpec: Int): Int
    fun changeHeightMeasureSpecs(heightMeasureSpec: Int): Int

    fun getLeftPadding(): Int
    fun getTopPadding(): Int
    fun getRightPadding(): Int
    fun getBottomPadding(): Int
}
