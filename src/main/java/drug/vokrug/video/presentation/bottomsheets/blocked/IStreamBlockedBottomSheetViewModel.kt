/*
 * State for the blocked-stream sheet, with a pausable countdown timer.
 */
package drug.vokrug.video.presentation.bottomsheets.blocked

interface IStreamBlockedBottomSheetViewModel {
    val viewState: StreamBlockedBottomSheetViewState

    fun startTimer()
    fun stopTimer()
}
