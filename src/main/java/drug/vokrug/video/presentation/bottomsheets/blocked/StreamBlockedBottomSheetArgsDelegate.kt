/*
 * Packs a stream-block event into a new sheet's arguments bundle and reads it back, so the data
 * survives fragment recreation. Both methods share the four key fields, which must stay in step.
 */
package drug.vokrug.video.presentation.bottomsheets.blocked

import androidx.core.os.bundleOf
import drug.vokrug.videostreams.StreamBlockedEventData

class StreamBlockedBottomSheetArgsDelegate {

    private val bundleTitle = "title"
    private val bundleDescription = "description"
    private val bundleButtonText = "button"
    private val bundleDuration = "duration"

    fun create(data: StreamBlockedEventData) =
            StreamBlockedInfoBottomSheet().also { bs ->
                bs.arguments = bundleOf(
                    bundleTitle to data.title,
                    bundleDescription to data.description,
                    bundleButtonText to data.buttonText,
                    bundleDuration to data.durationMs
                )
            }

    /**
     * requireArguments throws if the fragment has no arguments, for example when it was not built
     * through create.
     */
    fun parseData(fragment: StreamBlockedInfoBottomSheet): StreamBlockedEventData {
        val bundle = fragment.requireArguments()
        // Missing keys fall back to empty strings and a zero duration, and a zero duration makes
        // the sheet's button enabled at once.
        val title = bundle.getString(bundleTitle, "")
        val description = bundle.getString(bundleDescription, "")
        val buttonText = bundle.getString(bundleButtonText, "")
        val duration = bundle.getLong(bundleDuration, 0)
        return StreamBlockedEventData(title, description, buttonText, duration)
    }
}
