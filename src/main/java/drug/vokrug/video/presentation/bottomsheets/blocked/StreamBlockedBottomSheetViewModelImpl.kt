/*
 * Holds the block event for the sheet and counts its duration down only while the sheet is
 * started. startTimer marks a start time, and stopTimer subtracts the elapsed span from timeLeft.
 * viewState is rebuilt from the current timeLeft on each read.
 */
package drug.vokrug.video.presentation.bottomsheets.blocked

import android.text.Html
import androidx.lifecycle.ViewModel
import drug.vokrug.videostreams.IStreamBlockedUseCase
import drug.vokrug.videostreams.StreamBlockedEventData

class StreamBlockedBottomSheetViewModelImpl(
        private val data: StreamBlockedEventData,
        private val blockedUseCase: IStreamBlockedUseCase
): ViewModel(), IStreamBlockedBottomSheetViewModel {

    private var timerStartTime: Long = currentTime
    private val durationMs: Long = data.durationMs
    private var timeLeft: Long = durationMs

    private val currentTime: Long
        get() = System.currentTimeMillis()

    override val viewState: StreamBlockedBottomSheetViewState
        get() = StreamBlockedBottomSheetViewState(durationMs, timeLeft, data.title, Html.fromHtml(data.description), data.buttonText)

    override fun onCleared() {
        super.onCleared()
        // Tells the use case the event is done once the view model is cleared.
        blockedUseCase.lastEventHandled()
    }

    override fun startTimer() {
        timerStartTime = currentTime
    }

    override fun stopTimer() {
        // Example: timeLeft 10000, started at 1000 and stopped at 4000, gives 7000; the result
        // never drops below 0.
        timeLeft = (timeLeft + timerStartTime - currentTime).coerceAtLeast(0)
    }
}
