/*
 * Render state for the sheet, deriving whether the button is enabled and the percent progress.
 */
package drug.vokrug.video.presentation.bottomsheets.blocked

import android.text.Spanned

data class StreamBlockedBottomSheetViewState(
        val durationMs: Long,
        val timeLeftMs: Long,
        val title: String,
        val description: Spanned,
        val buttonText: String
) {
    val okButtonEnabled: Boolean get() = timeLeftMs == 0L || durationMs == 0L
    /**
     * A zero duration counts as done; otherwise, for example, 10000 ms with 7000 left gives 30.
     */
    val progress: Long get() = if (durationMs == 0L) 100 else (100 * (durationMs - timeLeftMs) / durationMs)
}
