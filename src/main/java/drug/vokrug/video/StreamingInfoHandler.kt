/*
 * Reacts to streaming info updates for the streaming activity. An active stream starts
 * broadcasting, and a stream that needs setup prepares the camera preview once permissions are
 * granted. Every call then makes sure one likes subscription is live. Likes are observed on the UI
 * thread and delivered through LikesHandler, which is given this handler.
 */
package drug.vokrug.video

import androidx.appcompat.widget.AppCompatCheckBox
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.storeToComposite
import drug.vokrug.video.presentation.views.StreamStatesView
import drug.vokrug.videostreams.StreamingInfo
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Called once per StreamingInfo emission; acts only on ACTIVE and NEED_INIT, and adds a likes
 * subscription only when none is currently active.
 */
internal class StreamingInfoHandler(private val activity: StreamingActivity) : (StreamingInfo) -> Unit {

    /**
     * Lets later calls tell whether a likes stream is already live. It is null until the first
     * call.
     */
    private var likesSubscription: Disposable? = null

    override fun invoke(streamingInfo: StreamingInfo) {
        when (streamingInfo.state) {
            StreamingInfo.StreamingState.ACTIVE -> {
                activity.streamingFragment?.let {
                    // Privacy is read from the checkbox when ACTIVE arrives. Nothing starts, pings
                    // included, if no streaming fragment exists.
                    it.startStream(activity.findViewById<AppCompatCheckBox>(R.id.checkbox_private).isChecked)
                    activity.startPings()
                }
            }
            StreamingInfo.StreamingState.NEED_INIT -> {
                // If checkAndRequest returns false, nothing is prepared on this emission. States
                // other than ACTIVE and NEED_INIT fall through the when untouched.
                if (activity.permissionsManager.checkAndRequest()) {
                    activity.streamingFragment?.prepareCameraPreview()
                    activity.findViewById<StreamStatesView>(R.id.streaming_state).setState(StreamStatesView.StreamStates.CONNECTED_TO_STREAM)
                }
            }
        }
        // This runs after the state branches on every call, so any state can start likes. A null
        // or disposed subscription is replaced, and a live one is kept.
        if (likesSubscription?.isDisposed == false) return
        val likes: Flowable<Pair<Long, Int>> = activity.streamUseCases.getStreamLikesFlow()
                .observeOn(UIScheduler.uiThread())
        val likesHandler: (Pair<Long, Int>) -> Unit = LikesHandler(this)
        val consumerFactory: Function1<(Pair<Long, Int>) -> Unit, Consumer<Pair<Long, Int>>> = ::LikesConsumer
        val likesConsumer: Consumer<Pair<Long, Int>> = consumerFactory.invoke(likesHandler)
        val subscribe: Disposable = likes.subscribe(likesConsumer, LikesErrorConsumer)
        likesSubscription = subscribe
        // Also added to the activity's onStartSubscriptions group, so it is disposed together with
        // that group.
        storeToComposite(subscribe, activity.onStartSubscriptions)
    }
}
