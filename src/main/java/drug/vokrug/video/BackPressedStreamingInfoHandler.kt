/*
 * Controls the back button while streaming. If the stream is ACTIVE, it shows a bottom sheet with
 * one finish action, titled with the viewer count, and choosing the action ends the stream and
 * closes the activity. In any other state it hands off to the activity's fallback.
 */
package drug.vokrug.video

import drug.vokrug.L10n
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.bottomsheet.ActionListBottomSheet
import drug.vokrug.videostreams.StreamingInfo

import io.reactivex.functions.Consumer

internal class BackPressedStreamingInfoHandler(activity: StreamingActivity) : (StreamingInfo) -> Unit {

    private val activity : StreamingActivity? = activity

    override fun invoke(streamingInfo: StreamingInfo) {
        // Only an ACTIVE stream gets the confirmation sheet, and every other state goes straight
        // to onBackPressedFallback.
        if (streamingInfo.state == StreamingInfo.StreamingState.ACTIVE) {
            activity!!.withStreamInfo(streamingInfo.streamId) { streamInfo ->
                val items = arrayOf(ActionListBottomSheet.BottomSheetActionItem(0, L10n.localize("streaming_finish_stream"), activity.resources.getDrawable(R.drawable.ic_close_dark)))
                val s = L10n.localizePlural("streaming_viewers_count_plural", streamInfo.viewersCount.toInt())
                val sheet = ActionListBottomSheet.create(activity, s, *items) { }
                sheet.show()
                val resultFlow = sheet.resultFlow
                // Any emitted item runs the finish sequence, since the sheet holds a single
                // action. The finished-info screen is requested before streaming stops and the
                // activity finishes.
                val disposable = resultFlow.subscribe(Consumer<ActionListBottomSheet.BottomSheetActionItem> {
                    activity.videoStreamNavigator.showStreamingFinishedInfo(activity, streamingInfo.streamId)
                    activity.stopStreaming()
                    val streamingFragment = activity.streamingFragment
                    streamingFragment?.stopStream()
                    activity.finish()
                }, Consumer { handleThrowable(it) })
                // Adding the subscription to onCreateSubscriptions ties its disposal to that
                // composite.
                storeToComposite(disposable, activity.onCreateSubscriptions)
            }
        } else {
            activity!!.onBackPressedFallback()
        }
    }

}
