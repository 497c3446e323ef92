/*
 * Base fragment for stream screens that inflates the shared video layout, keeps the stream
 * container for subclasses and exposes the subclass-supplied handler's events as rtcEvents. The
 * debug log view starts hidden, and subscriptions gathered in onStartDisposables are cleared on
 * every stop.
 */
package drug.vokrug.video.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import drug.vokrug.video.R
import drug.vokrug.video.RtcEventTypes
import drug.vokrug.video.data.RTCEventHandler
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

abstract class BaseStreamFragment : Fragment() {
    protected lateinit var streamView: FrameLayout
    private lateinit var logInfoView: TextView
    /**
     * Runs during base construction, before subclass fields are initialized, so createHandler
     * overrides must not read their own fields.
     */
    val handler = createHandler()
    private val onStartDisposables = CompositeDisposable()

    val rtcEvents: Flowable<RtcEventTypes>
        get() = this.handler.eventsProcessor

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.video_stream_fragment, container, false) as ViewGroup
        streamView = view.findViewById(R.id.streaming_view)
        logInfoView = view.findViewById(R.id.stream_log_view)
        logInfoView.visibility = View.GONE
        return view
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // clear disposes current subscriptions but leaves the container usable after the next
        // start.
        onStartDisposables.clear()
    }

    abstract fun createHandler(): RTCEventHandler
}
