package drug.vokrug

import io.reactivex.Observable

interface ICommonUIProvider {

    fun getSizes(): SizeDesc
    fun animateMainBtn(commonBtnState: CommonBtnState, duration: Long)
    fun addBottomBarTransformation(transformation: BottomBarTransformation)
    fun removeBottomBarTransformation(transformation: BottomBarTransformation)
    /**
     * Emits the button state for each click. Items may be null.
     */
    fun clicks(): Observable<CommonBtnState?>

    data class SizeDesc(
        val opaqueHeight: Int,
        val translucentHeight: Int
    )
}
