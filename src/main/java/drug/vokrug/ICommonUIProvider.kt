/*
 * Reports opaque and translucent heights through SizeDesc, animates the main button, streams its
 * clicks, and takes bottom-bar transformations that are added and then removed by passing the same
 * instance.
 */
package drug.vokrug

import io.reactivex.Observable

interface ICommonUIProvider {

    fun getSizes(): SizeDesc
    fun animateMainBtn(commonBtnState: CommonBtnState, duration: Long)
    fun addBottomBarTransformation(transformation: BottomBarTransformation)
    fun removeBottomBarTransformation(transformation: BottomBarTransformation)
    /**
     * Emits once for each click on the main button.
     */
    fun clicks(): Observable<Unit>

    data class SizeDesc(
        val opaqueHeight: Int,
        val translucentHeight: Int
    )
}
