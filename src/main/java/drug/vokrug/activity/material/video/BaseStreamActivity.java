/*
 * Base activity for screens that show a video stream, binding the shared VideoStream to on-screen
 * views and crash logging. Subscriptions live in two groups: fullCycleSubs lasts from construction
 * to onDestroy, while activityShownPeriodSubs is rebuilt in each onStart and disposed in onStop. A
 * StreamUpdateCommandListener is registered with the client component while the activity is
 * started, so stream must be set before onStart runs. Subclasses bind views with the observe*
 * helpers and react through the empty onRtcEvent and onVideoStreamChanged hooks.
 */
package drug.vokrug.activity.material.video;

import android.os.Bundle;
import androidx.annotation.NonNull;
import android.widget.TextView;

import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.app.Components;
import drug.vokrug.system.video.VideoStream;
import drug.vokrug.system.video.commands.StreamUpdateCommandListener;
import drug.vokrug.utils.UnifyStatistics;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.video.BaseStreamFragment;
import drug.vokrug.video.RtcEventTypes;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

abstract class BaseStreamActivity extends UpdateableActivity {
    private static final String STREAM = "stream";
    /**
     * Created once per instance and disposed in onDestroy, so it holds subscriptions that outlive
     * stop/start cycles.
     */
    protected CompositeDisposable fullCycleSubs = new CompositeDisposable();
    /**
     * Null until the first onStart; holds subscriptions that end in the next onStop.
     */
    protected CompositeDisposable activityShownPeriodSubs;
    protected VideoStream stream;
    /**
     * Zero until trackStartTime runs; trackStopTime uses that to skip reporting.
     */
    private long startTime;

    private StreamUpdateCommandListener listener;

    protected void observeExceptions(BaseStreamFragment fragment) {
        fullCycleSubs.add(fragment
                .getUnhandledExceptions()
                .subscribe(CrashCollector::logException, CrashCollector::logException)
        );
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A disposed CompositeDisposable disposes anything added later, so a fresh one is needed
        // for each visible period.
        activityShownPeriodSubs = new CompositeDisposable();
        // Built around the current stream, so a stream restored after this point is not seen by
        // this listener.
        listener = new StreamUpdateCommandListener(stream);
        Components.getClientComponent().addCommandListener(211L, listener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityShownPeriodSubs.dispose();
        // Unregisters the same listener instance that onStart added, keeping start and stop
        // paired.
        Components.getClientComponent().removeCommandListener(listener);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the stream lets onRestoreInstanceState recover it after the activity is
        // recreated.
        outState.putParcelable(STREAM, stream);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A stream already set, for example from the launching intent, takes priority over the
        // saved copy.
        if (stream == null) {
            stream = savedInstanceState.getParcelable(STREAM);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fullCycleSubs.dispose();
    }

    /**
     * Each emitted count is passed to the drawable on the main thread, since animateN is marked
     * for the UI thread.
     */
    protected void observeLikes(@NonNull LikesAnimationDrawable likesDrawable) {
        fullCycleSubs.add(stream
                .getLikesAnimationObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(likesCount -> {
                    likesDrawable.animateN(likesCount);
                }, CrashCollector::logException));
    }

    /**
     * On every stream change both counters are reformatted and then the subclass hook runs, all on
     * the main thread.
     */
    protected void observeStreamMeta(@NonNull TextView likesTextView, @NonNull TextView viewersTextView) {
        fullCycleSubs.add(stream
                .getChangesObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(videoStream -> {
                    likesTextView.setText(getShortString(videoStream.getLikes()));
                    viewersTextView.setText(getShortString(videoStream.getViewers()));
                    onVideoStreamChanged();
                }, CrashCollector::logException));
    }

    /**
     * Turns a count into a short label using the default locale's decimal separator: 950 gives
     * "950", 1500 gives "1.5k", 2345678 gives "2.35M", 3000000000 gives "3.00B".
     */
    @NonNull
    private String getShortString(long value) {
        String res;
        if (value < 1000) {
            res = String.valueOf(value);
        } else if (value < 1000000) {
            res = String.format("%.1fk", value / 1000d);
        } else if (value < 1000000000) {
            res = String.format("%.2fM", value / 1000000d);
        } else {
            res = String.format("%.2fB", value / 1000000000d);
        }
        return res;
    }

    protected void observeRtcEvents(BaseStreamFragment fragment) {
        fragment.getRtcEventsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRtcEvent, CrashCollector::logException);
    }

    protected void onRtcEvent(RtcEventTypes rtcEventTypes) {
    }

    protected void onVideoStreamChanged() {
    }

    public VideoStream getStream() {
        return stream;
    }

    protected void trackStartTime() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Sends the time elapsed since trackStartTime to statistics under the given streaming mode.
     */
    protected void trackStopTime(@UnifyStatistics.ClientStreamingMode String subArea) {
        long duration = System.currentTimeMillis() - startTime;
        // Skips reporting when trackStartTime was never called or the clock went backwards.
        if (startTime <= 0 || duration < 0) return;
        UnifyStatistics.clientStreaming((int) duration, subArea);
    }
}
