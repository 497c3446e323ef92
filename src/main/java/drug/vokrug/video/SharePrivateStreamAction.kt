/*
 * Builds a list of at most viewersLimit viewers for the given stream from a
 * StreamViewersListCommand made into an observable. The result then passes through three step
 * objects; the second step and the final consumer both get this action and its activity. Any error
 * goes to handleThrowable.
 */
package drug.vokrug.video

import drug.vokrug.activity.material.main.search.todo.RxUtils
import drug.vokrug.handleThrowable
import drug.vokrug.system.command.StreamViewersListCommand
import drug.vokrug.videostreams.StreamingInfo

internal class SharePrivateStreamAction(
    val activity: StreamingActivity,
    val viewersLimit: Long
) : (StreamingInfo) -> Unit {
    override fun invoke(streamingInfo: StreamingInfo) {
        // switchMap means that if step 1 emits again, the inner stream started for the earlier
        // value is dropped and only the newest one feeds step 3.
        RxUtils.observableFrom(
            StreamViewersListCommand(
                streamingInfo.streamId,
                viewersLimit
            )
        )
            .map(SharePrivateStreamStep1)
            .switchMap(SharePrivateStreamStep2(this))
            .map(SharePrivateStreamStep3)
            .subscribe(SharePrivateStreamResult(this, streamingInfo)) { handleThrowable(it) }
    }
}
