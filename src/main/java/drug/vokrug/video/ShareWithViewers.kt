/*
 * Handles the user ids chosen for a stream. It adds them as stream viewers, then sends each user a
 * share-stream chat message for this stream, then shows a success toast.
 */
package drug.vokrug.video

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.videostreams.StreamingInfo
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

internal class ShareWithViewers(private val outer: SharePrivateStream,
                                private val streamingInfo: StreamingInfo) : (LongArray) -> Unit {
    override fun invoke(userIds: LongArray) {
        // Called for the whole list before any share message is scheduled.
        outer.activity.streamUseCases.manageStreamingAddViewers(userIds.toList())
        // send one share message per user, spaced 200 ms apart
        Flowable.zip<Long, Long, Long>(Flowable.fromIterable(userIds.toList()), Flowable.interval(200L, TimeUnit.MILLISECONDS), ZipKeepFirst).subscribe(LongFunctionConsumer {
            // A failed send goes to ShareMessageErrorConsumer and is then swallowed by
            // onErrorComplete, so one failure does not stop the remaining sends.
            outer.activity.conversationUseCases.sendShareStreamMessage(ChatPeer(ChatPeer.Type.USER, it), streamingInfo.streamId)
                    .doOnError(ShareMessageErrorConsumer)
                    .onErrorComplete()
                    .subscribe(StateFunctionConsumer(IgnoreSendingState))
        }, ShareStreamErrorConsumer)
        // Shown at once, before the spaced-out messages have gone out.
        outer.activity.navigator.showToast("invite_success_toast_multiple")
    }
}
