/*
 * Push-to-talk audio recording overlay for the chat keyboard. A press inside the circular action
 * button starts a MediaRecorder writing an mp4 into the cache "audio" folder. While the finger is
 * held, a stream reports every 50 ms whether it is still inside the circle, and that drives the
 * recording or cancel view and throttled recording notices to the Callback. On release, cancel or
 * after config.max ms, the recorder is stopped. The file is then sent through the Callback only if
 * it is long enough and the finger ended inside. Without the microphone permission a stub with a
 * request button is shown instead of the content.
 */
package drug.vokrug.messaging.chat.presentation.keyboard;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.CacheUtils;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.L10n;
import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.messaging.chat.domain.config.AudioMessageConfig;
import drug.vokrug.permissions.PermissionsManager;
import drug.vokrug.stats.Statistics;
import drug.vokrug.text.domain.ITextUseCases;
import drug.vokrug.uikit.widget.keyboard.IKeyboardActionHandler;
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBase;
import drug.vokrug.uikit.widget.keyboard.MessagePanel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class KeyboardOverlayChatAudio extends KeyboardOverlayBase {
    /**
     * The action button rests at 1.2x scale and grows to 1.5x while recording.
     */
    private static final float BASE_ACTION_SCALE = 1.2f;
    private static final float ACTIVE_ACTION_SCALE = 1.5f;

    /**
     * Request code checked in onRequestPermissionsResult, so that results for other requests are
     * ignored.
     */
    private static final int RECORD_AUDIO_REQUEST = 23;

    /**
     * BoundsFilter maps each touch to IN_CIRCLE_TRUE or IN_CIRCLE_FALSE. NO_MOTION is appended
     * after the touch stream ends, so that switchOnNext switches to an empty source and completes.
     */
    private static final int NO_MOTION = 2;
    private static final int IN_CIRCLE_FALSE = 0;
    private static final int IN_CIRCLE_TRUE = 1;

    private View root;
    private View layoutContent;
    private View layoutPermissionStub;
    private ImageView action;
    private Drawable actionBackground;
    private View cancel;
    private Drawable actionIcon;
    private Drawable rootBackground;
    private TextView timer;
    private TextView text;
    private View progress;
    private View wave;
    /**
     * Each state setter skips its one-time visual work when this already equals its state. Setting
     * it to null forces the next setter to apply everything again.
     */
    private ViewState viewState;
    private final File audioDir = CacheUtils.createCacheDir(getActivity(), "audio");
    private MediaRecorder recorder;
    /**
     * When true, the wave's end action stops restarting it. A non-forced startWave only begins a
     * new loop once this is true.
     */
    private boolean waveFinished;
    private final int audioRed = context.getResources().getColor(drug.vokrug.messaging.R.color.audio_color);
    private final int audioGrey = 0xffa2a2a2;
    private final int audioBlack = 0xff444444;
    private final int audioWhite = 0xffffffff;

    /**
     * Progress bar animation that scales X from 0 to 1 around the left edge, linearly over
     * config.max ms. The bar is therefore full exactly when the maximum recording length is
     * reached.
     */
    private final Animation scale;
    private final AudioMessageConfig config;
    private final Callback callback;
    private final IKeyboardActionHandler handler;
    private final PermissionsManager permissionsManager;
    private final ICommonNavigator commonNavigator;
    private final ITextUseCases textUseCases;

    public KeyboardOverlayChatAudio(MessagePanel panel,
                                    IKeyboardActionHandler handler,
                                    AudioMessageConfig config,
                                    Callback callback,
                                    ICommonNavigator commonNavigator,
                                    ITextUseCases textUseCases) {
        super(panel);
        this.handler = handler;
        this.config = config;
        this.callback = callback;
        this.commonNavigator = commonNavigator;
        this.textUseCases = textUseCases;
        permissionsManager = PermissionsManager
                .build((FragmentActivity) panel.getContext(), Manifest.permission.RECORD_AUDIO)
                .setRequestCode(RECORD_AUDIO_REQUEST);
        scale = new ScaleAnimation(0, 1, 1, 1,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        scale.setDuration(config.max);
        scale.setInterpolator(new LinearInterpolator());

        // Built only after every field is assigned, because building the view uses
        // permissionsManager, config and the state setters.
        contentView = internalGetContentView();
        setContentView(contentView);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // A recording still in progress is stopped and released before the reference is dropped.
        if (recorder != null) {
            try {
                // stop() can throw, for example when nothing valid was recorded. The error is
                // logged, and release still runs afterwards.
                recorder.stop();
            } catch (Throwable e) {
                CrashCollector.logException(e);
            }
            recorder.release();
        }
        recorder = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, FragmentActivity activity) {
        // Any denied entry shows the permanent-block notice and returns. When every entry is
        // granted, the content is revealed and the panel is asked to perform the handler's
        // keyboard action again, since the request button dismissed the overlay.
        if (requestCode == RECORD_AUDIO_REQUEST && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    commonNavigator.checkPermanentBlockNotification(activity, "permission_caption_audio", "permission_access_denied_permanently_audio", permissions[i]);
                    return;
                }
            }
            Statistics.userAction("audio.privacy.allowed");
            layoutContent.setVisibility(View.VISIBLE);
            layoutPermissionStub.setVisibility(View.GONE);
            if (messagePanel != null) {
                messagePanel.performKeyboardAction(handler);
            }
        }
    }

    private View internalGetContentView() {
        root = LayoutInflater.from(context).inflate(drug.vokrug.messaging.R.layout.keyboard_overlay_chat_audio, null);
        layoutContent = root.findViewById(drug.vokrug.messaging.R.id.layout_content);
        layoutPermissionStub = root.findViewById(drug.vokrug.messaging.R.id.layout_permission_stub);
        // Permission state is read once here; a grant later on is handled by
        // onRequestPermissionsResult.
        if (!permissionsManager.accessGranted()) {
            layoutContent.setVisibility(View.GONE);
            layoutPermissionStub.setVisibility(View.VISIBLE);
        } else {
            layoutContent.setVisibility(View.VISIBLE);
            layoutPermissionStub.setVisibility(View.GONE);
        }
        Button btnRequestPermission = root.findViewById(drug.vokrug.messaging.R.id.btn_request_permissions);
        btnRequestPermission.setOnClickListener(v -> {
            // The overlay is dismissed before the system permission request is made.
            dismiss();
            permissionsManager.checkAndRequest();
        });

        action = root.findViewById(drug.vokrug.messaging.R.id.action);
        cancel = root.findViewById(drug.vokrug.messaging.R.id.cancel);
        wave = root.findViewById(drug.vokrug.messaging.R.id.wave);

        // The drawables are kept so the state setters can switch their levels: 0 for normal and 1
        // for the release-to-cancel look.
        actionBackground = action.getBackground();
        actionIcon = action.getDrawable();

        rootBackground = root.getBackground();

        timer = root.findViewById(drug.vokrug.messaging.R.id.timer);
        text = root.findViewById(drug.vokrug.messaging.R.id.text);
        progress = root.findViewById(drug.vokrug.messaging.R.id.progress);

        // viewState is still null here, so setInitState applies fully and its stopWave call lets
        // the first startWave(false) actually start.
        setInitState();

        // One shared subject feeds both the outer press filter and a new inner subscription per
        // press. Being a BehaviorSubject, it replays the ACTION_DOWN that triggered the press to
        // the inner one, so the first inner value is "inside".
        Observable<MotionEvent> touch = touch(action);
        touch.filter(new ActionFilter(MotionEvent.ACTION_DOWN))
                .filter(new BoundsFilterPredicate(action, true))
                .subscribe(new DisposableObserver<MotionEvent>() {
                    long start;

                    private long lastTimeInfoSent = 0;

                    @Override
                    public void onNext(MotionEvent motionEvent) {
                        // The permission is checked again on each press; if it is missing, the
                        // press does nothing.
                        PermissionsManager permissionsManager = PermissionsManager.build(getActivity(),
                                Manifest.permission.RECORD_AUDIO);
                        if (!permissionsManager.accessGranted()) return;

                        createRecorder();

                        // The uptime suffix gives each press its own file, e.g. record98231.mp4.
                        final File out = new File(audioDir, "record" + SystemClock.uptimeMillis() + ".mp4");
                        try {
                            recorder.setOutputFile(out.getPath());
                            recorder.prepare();
                            recorder.start();
                        } catch (Exception e) {
                            CrashCollector.logException(e);
                            showErrorToast();
                            return;
                        }

                        // Start time read by getRecordTime for the timer, the length check and the
                        // reported duration.
                        start = SystemClock.uptimeMillis();
                        sendRecordingInfo();

                        ViewCompat.animate(action).scaleX(ACTIVE_ACTION_SCALE).scaleY(ACTIVE_ACTION_SCALE).setDuration(200);
                        startWave(false);
                        startProgressAnimation();
                        // Cleared so the first inner emission runs the full recording-state setup.
                        viewState = null;

                        Statistics.userAction("audio.keyboard.startRecord");
                        // Emits every 50 ms whether the finger is still inside the button, until release or the max duration
                        Observable.<Boolean>switchOnNext(
                                touch.takeUntil(new ActionFilter(MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL))
                                        .take(config.max, TimeUnit.MILLISECONDS)
                                        .map(new BoundsFilter(action, true))
                                        .concatWith(Observable.just(NO_MOTION))
                                        .map(new Function<Integer, Observable<Boolean>>() {
                                            @Override
                                            public Observable<Boolean> apply(final Integer inCircle) throws Exception {
                                                if (inCircle == NO_MOTION) {
                                                    return Observable.empty();
                                                } else {
                                                    return Observable.interval(0, 50, TimeUnit.MILLISECONDS).map(new Function<Long, Boolean>() {
                                                        @Override
                                                        public Boolean apply(Long aLong) throws Exception {
                                                            return inCircle == IN_CIRCLE_TRUE;
                                                        }
                                                    });
                                                }
                                            }
                                        })
                        )
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DisposableObserver<Boolean>() {
                                    // The last reported position, read in onComplete to choose
                                    // between sending and cancelling.
                                    boolean inside = true;

                                    @Override
                                    public void onNext(Boolean inside) {
                                        // The assignment inside the condition both stores the new
                                        // position and tests it.
                                        if (this.inside = inside) {
                                            setRecordingState(getRecordTime());
                                        } else {
                                            setCancelRecordingState(getRecordTime());
                                        }
                                        sendRecordingInfo();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        CrashCollector.logException(e);
                                    }

                                    @Override
                                    public void onComplete() {
                                        callback.setRecordingState(false);
                                        // A recorder that is already null, for instance one
                                        // released by onDismiss, counts as an error.
                                        boolean error = recorder == null;
                                        if (!error) {
                                            try {
                                                recorder.stop();
                                            } catch (Throwable e) {
                                                CrashCollector.logException(e);
                                                error = true;
                                            } finally {
                                                recorder.release();
                                                recorder = null;
                                            }
                                        }

                                        // Shorter than config.min: a release inside shows the "too
                                        // short" state with its time; a release outside simply
                                        // resets.
                                        if (getRecordTime() < config.min) {
                                            Statistics.userAction("audio.keyboard.shortRecord");
                                            if (inside) {
                                                setShortState(getRecordTime());
                                            } else {
                                                setInitState();
                                            }
                                        } else {
                                            setInitState();

                                            if (error) {
                                                showErrorToast();
                                            } else {

                                                try {
                                                    // The duration is measured now, at completion, and
                                                    // is the same value that is passed to the callback
                                                    // and tracked.
                                                    if (inside) {
                                                        callback.sendAudioMessage(Uri.fromFile(out), getRecordTime());
                                                        Statistics.userAction("audio.keyboard.sendRecord");
                                                        trackDurationTime(getRecordTime());
                                                    } else {
                                                        Statistics.userAction("audio.keyboard.cancelRecord");
                                                    }
                                                } catch (Exception e) {
                                                    CrashCollector.logException(e);
                                                    showErrorToast();
                                                }
                                            }
                                        }
                                    }

                                    private void trackDurationTime(long durationTime) {
                                        // Duration is sent in whole seconds with bucket bounds 1,
                                        // 5, 8, 15 and 30; e.g. 12400 ms gives 12.
                                        Statistics.trackWithNumber("user.action", "audio.keyboard.duration", new int[]{1, 5, 8, 15, 30}, (int) (durationTime / 1000));
                                    }

                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashCollector.logException(e);
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }

                    // Limits setRecordingState(true) to at most one call per
                    // Config.TYPING_COMMAND_FREQUENCY ms, however often positions arrive.
                    void sendRecordingInfo() {
                        long currentTime = SystemClock.uptimeMillis();
                        if (currentTime - lastTimeInfoSent > Config.TYPING_COMMAND_FREQUENCY.getLong()) {
                            callback.setRecordingState(true);
                            lastTimeInfoSent = currentTime;
                        }
                    }

                    // Meaningful only after a press has set start.
                    long getRecordTime() {
                        return SystemClock.uptimeMillis() - start;
                    }
                });

        return root;
    }

    /**
     * A new recorder is made for every press. The source, format and encoder are set in the order
     * MediaRecorder requires before prepare, using the bitrate, sample rate and channel count from
     * config.
     */
    private void createRecorder() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioEncodingBitRate(config.bitrate);
        recorder.setAudioSamplingRate(config.samplerate);
        recorder.setAudioChannels(config.channels);
    }

    private void showErrorToast() {
        commonNavigator.showToast("audio_record_error");
    }

    private void startProgressAnimation() {
        progress.startAnimation(scale);
    }

    /**
     * The timer is updated on every call; the remaining view changes run only on entering the
     * SHORT state.
     */
    private void setShortState(long recordTime) {
        updateTimerText(recordTime);

        if (viewState == ViewState.SHORT) return;
        viewState = ViewState.SHORT;

        stopWave();

        rootBackground.setLevel(0);
        actionBackground.setLevel(0);
        actionIcon.setLevel(0);
        ViewCompat.animate(action).scaleX(BASE_ACTION_SCALE).scaleY(BASE_ACTION_SCALE).setDuration(200);
        ViewCompat.animate(cancel).scaleX(0).scaleY(0).setDuration(100);

        text.setText(L10n.localize("audio_too_short"));
        text.setTextColor(audioRed);
        timer.setTextColor(audioRed);

        progress.setVisibility(View.GONE);
        progress.clearAnimation();
    }

    /**
     * Level 1 drawables give the cancel look. The progress bar is hidden, but its animation is not
     * cleared, so it resumes in place if the finger returns.
     */
    private void setCancelRecordingState(long recordTime) {
        updateTimerText(recordTime);

        if (viewState == ViewState.RECORDING_TO_CANCEL) return;
        viewState = ViewState.RECORDING_TO_CANCEL;

        rootBackground.setLevel(1);
        actionBackground.setLevel(1);
        actionIcon.setLevel(1);
        ViewCompat.animate(cancel).scaleX(0).scaleY(0).setDuration(100);

        text.setText(L10n.localize("audio_release_to_cancel"));
        text.setTextColor(audioWhite);
        timer.setTextColor(audioWhite);

        progress.setVisibility(View.GONE);
    }

    /**
     * Entering RECORDING restarts the wave only if it had finished, shows the cancel hint and
     * makes the progress bar visible again.
     */
    private void setRecordingState(long recordTime) {
        updateTimerText(recordTime);

        if (viewState == ViewState.RECORDING) return;
        viewState = ViewState.RECORDING;

        startWave(false);

        rootBackground.setLevel(0);
        actionBackground.setLevel(0);
        actionIcon.setLevel(0);
        ViewCompat.animate(cancel).scaleX(1).scaleY(1).setDuration(100);

        text.setText(L10n.localize("audio_release_to_send"));
        text.setTextColor(audioGrey);
        timer.setTextColor(audioRed);

        progress.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the timer to a zero duration and clears the progress animation so that the next press
     * starts it from empty.
     */
    private void setInitState() {
        if (viewState == ViewState.INIT) return;
        viewState = ViewState.INIT;

        stopWave();

        rootBackground.setLevel(0);
        actionBackground.setLevel(0);
        actionIcon.setLevel(0);
        ViewCompat.animate(action).scaleX(BASE_ACTION_SCALE).scaleY(BASE_ACTION_SCALE).setDuration(200);
        ViewCompat.animate(cancel).scaleX(0).scaleY(0).setDuration(100);

        text.setText(L10n.localize("audio_push_to_talk"));
        text.setTextColor(audioGrey);
        timer.setText(textUseCases.getDurationText(0));
        timer.setTextColor(audioBlack);

        progress.setVisibility(View.GONE);
        progress.clearAnimation();
    }

    private void updateTimerText(long time) {
        timer.setText(textUseCases.getDurationText(time));
    }

    /**
     * One pulse fades from 0.5 alpha to 0 while growing from 1.2x to 3x over 1000 ms. Its end
     * action restarts it with forced=true until stopWave sets waveFinished. Non-forced calls are
     * ignored while a loop is running, which prevents two loops.
     */
    private void startWave(final boolean forced) {
        if (!forced && !waveFinished) {
            return;
        }
        waveFinished = false;

        wave.setAlpha(0.5f);
        wave.setScaleX(BASE_ACTION_SCALE);
        wave.setScaleY(BASE_ACTION_SCALE);
        ViewCompat.animate(wave).scaleX(3).scaleY(3).alpha(0).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (!waveFinished) {
                    startWave(true);
                }
            }
        }).setDuration(1000).setStartDelay(0);
    }

    private void stopWave() {
        waveFinished = true;
    }

    private Observable<MotionEvent> touch(View view) {
        final BehaviorSubject<MotionEvent> subject = BehaviorSubject.create();
        // Returning true consumes every event on the view, so that all of its touches reach the
        // subject.
        view.setOnTouchListener((v, event) -> {
            subject.onNext(event);
            return true;
        });
        return subject;
    }

    /**
     * Receives setRecordingState(true) repeatedly, throttled, while recording, and false once at
     * the end. sendAudioMessage receives the file Uri and the duration in ms.
     */
    public interface Callback {
        void setRecordingState(boolean recording);

        void sendAudioMessage(final Uri uri, final long audioLength) throws FileNotFoundException;
    }

    private enum ViewState {
        INIT,
        RECORDING,
        RECORDING_TO_CANCEL,
        SHORT,
    }

    /**
     * Matches raw getAction() values against the given list; the value is not masked.
     */
    private static class ActionFilter implements Predicate<MotionEvent> {
        private final List<Integer> filterList;

        private ActionFilter(Integer... actions) {
            this.filterList = Arrays.asList(actions);
        }

        @Override
        public boolean test(MotionEvent motionEvent) throws Exception {
            return filterList.contains(motionEvent.getAction());
        }
    }

    // Checks whether a touch lies inside the circle inscribed in the (scaled) view
    private static class BoundsFilterPredicate implements Predicate<MotionEvent> {
        private final Rect outRect = new Rect();
        private final int[] location = new int[2];
        private final View view;
        private final boolean in;

        private BoundsFilterPredicate(View view, boolean in) {
            this.view = view;
            this.in = in;
        }

        @Override
        public boolean test(MotionEvent motionEvent) throws Exception {
            // The drawing rect is local, so it is offset to screen coordinates to match
            // getRawX/getRawY.
            view.getDrawingRect(outRect);
            final float scaleX = view.getScaleX();
            final float scaleY = view.getScaleY();
            view.getLocationOnScreen(location);
            outRect.offset(location[0], location[1]);
            // Grows the rect by the view's scale: a 100 px width at 1.5x gives dx 25, so right
            // moves by 50, the width becomes 150 and the radius 75.
            int dx = (int) (outRect.width() * (scaleX - 1) / 2);
            outRect.right += dx * 2;
            int dy = (int) (outRect.height() * (scaleY - 1) / 2);
            outRect.bottom += dy * 2;
            boolean contains =
                    Math.pow((int) motionEvent.getRawX() - outRect.centerX(), 2) +
                            Math.pow(((int) motionEvent.getRawY() - outRect.centerY()), 2)
                            <= Math.pow(outRect.width() / 2.0, 2);
            // With in=true the predicate passes touches inside the circle; with false, touches
            // outside it.
            return in == contains;
        }
    }

    /**
     * Converts the predicate result into the integer codes that the recording stream switches on.
     */
    private static class BoundsFilter implements Function<MotionEvent, Integer> {
        private final BoundsFilterPredicate boundsFilterPredicate;

        private BoundsFilter(View view, boolean in) {
            boundsFilterPredicate = new BoundsFilterPredicate(view, in);
        }

        @Override
        public Integer apply(MotionEvent motionEvent) throws Exception {
            return boundsFilterPredicate.test(motionEvent) ? IN_CIRCLE_TRUE : IN_CIRCLE_FALSE;
        }
    }
}
