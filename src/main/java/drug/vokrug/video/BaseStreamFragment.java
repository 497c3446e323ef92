/*
 * Base for the video stream screens: it owns the ObservableRtcHandler that subclasses pass to
 * RtcEngine.create, and the subject they push caught engine errors to. Subclasses call
 * registerStream once they have a data stream id. On destroy the handler's event stream gets
 * LEAVE_CHANNEL, so anyone subscribed learns that the screen has closed.
 */
package drug.vokrug.video;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.agora.rtc.RtcEngine;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public abstract class BaseStreamFragment extends Fragment {

    private RtcEngine engine;
    private int streamId;

    private ObservableRtcHandler handler;
    protected PublishSubject<Throwable> unhandledExceptions;

    public BaseStreamFragment() {
        // Created in the constructor, so the observables are ready before onCreateView runs.
        handler = new ObservableRtcHandler();
        unhandledExceptions = PublishSubject.create();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public ObservableRtcHandler getHandler() {
        return handler;
    }

    public Observable<Throwable> getUnhandledExceptions() {
        return unhandledExceptions;
    }

    public Observable<RtcEventTypes> getRtcEventsObservable() {
        return handler.rtcEventsObservable;
    }

    protected void registerStream(RtcEngine engine, int streamId) {
        this.engine = engine;
        this.streamId = streamId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sent after super.onDestroy, through the same subject that getRtcEventsObservable
        // exposes.
        handler.rtcEventsObservable.onNext(RtcEventTypes.LEAVE_CHANNEL);
    }
}
