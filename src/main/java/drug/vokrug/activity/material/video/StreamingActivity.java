/*
 * Runs the broadcaster's side of a live video stream. onCreate creates a VideoStream, sends a
 * ManageVideoStreaming command for it, builds the controls and asks for camera and microphone
 * permissions. Pressing start runs a countdown. If the stream then has a non-zero id, the
 * streaming fragment takes that id as its channel name, the chat, paid and rating fragments are
 * added, and a command is sent every five seconds. The streaming fragment is found by the tag
 * "streaming" and its observers are wired only once, guarded by observeFragment. onStart and
 * onStop restart and stop the broadcast while isStreamRunning is set, and ending through the back
 * sheet sends a command with code 0.
 */
package drug.vokrug.activity.material.video;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.activity.material.video.bottomsheets.StreamBottomSheetsFactory;
import drug.vokrug.activity.material.video.views.StreamStatesView;
import drug.vokrug.app.Components;
import drug.vokrug.bottomsheet.ActionListBottomSheet;
import drug.vokrug.drawable.DrawableFactory;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.PermissionsManager;
import drug.vokrug.system.ReloginEvent;
import drug.vokrug.system.StreamingConfig;
import drug.vokrug.system.video.VideoStream;
import drug.vokrug.system.video.commands.ManageVideoStreaming;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.dialog.ConfirmDialog;
import drug.vokrug.video.RtcEventTypes;
import drug.vokrug.video.StreamingFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class StreamingActivity extends BaseStreamActivity implements View.OnClickListener {

    /**
     * Request code handed to the permissions manager and matched in onRequestPermissionsResult, so
     * permission results for any other request are ignored.
     */
    public static final int VIDEO_BROADCAST_REQUEST = 332;

    private LikesAnimationDrawable likesAnimationDrawable;

    private TextView likesView, viewersView;
    private ImageView likesAnimation;
    private TextView countdownTimer;
    private View startStreamButton;
    private View switchCamera;
    private StreamStatesView streamStatesView;
    private View paidContainer;
    private View chatContainer;
    /**
     * Set only when the countdown completes with a non-zero stream id; onStart and onStop read it
     * to decide whether to restart or stop the fragment's broadcast.
     */
    private boolean isStreamRunning;
    private PermissionsManager permissionsManager;

    /**
     * Makes getOrCreateStreamingFragment register the observe* subscriptions at most once per
     * activity instance, although it is called from onClick, onResume and the countdown
     * completion.
     */
    private boolean observeFragment;

    public static void start(FragmentActivity activity) {
    }

    /**
     * Returns true only when access is not granted and a dialog about the block has been shown. It
     * returns false when access is granted, or when the block end time has already passed, so the
     * caller can show its own message. popupFinish picks the dialog with a finish button over the
     * one with an OK button.
     */
    protected static boolean checkBlockInfo(FragmentActivity activity, CurrentUserInfo currentUser, boolean popupFinish) {
        if (!currentUser.getStreamingAccessState().isGranted()) {
            Long blockFinishTimeMs = currentUser.getStreamingAccessState().getBlockFinishTimeMs();
            // A null end time gets the plain block message with no minute count.
            if (blockFinishTimeMs == null){
                if(popupFinish){
                    ConfirmDialog.showTextWithFinishButton(activity, L10n.localize("streaming_access_denied_block"));
                }else {
                    ConfirmDialog.showTextWithOkButton(activity, L10n.localize("streaming_access_denied_block"));
                }
            } else {
                long till = blockFinishTimeMs - System.currentTimeMillis();
                if (till > 0) {
                    // Adds one minute so the count never shows zero: 30,000 ms left gives
                    // toMinutes 0 + 1 = 1, and 90,000 ms gives 1 + 1 = 2.
                    String localize = L10n.localizePlural("streaming_access_denied_block_minutes", (int) (TimeUnit.MILLISECONDS.toMinutes(till) + 1));
                    if(popupFinish){
                        ConfirmDialog.showTextWithFinishButton(activity, localize);
                    }else {
                        ConfirmDialog.showTextWithOkButton(activity, localize);
                    }
                } else {
                    // The block end time has passed while access is still not granted, so no
                    // dialog is shown and false is returned.
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The stream is created before any view or handler is set up, because the command on the
        // next line and every later callback read it.
        stream = new VideoStream();
        new ManageVideoStreaming(stream, 1L).send();

        setContentView(R.layout.streaming_activity_layout);

        findViewById(R.id.close).setOnClickListener(this);

        startStreamButton = findViewById(R.id.start_streaming);
        startStreamButton.setOnClickListener(this);
        startStreamButton.setBackground(DrawableFactory.createButton(R.color.dgvg_main, getBaseContext()));

        chatContainer = findViewById(R.id.chat_fragment);

        paidContainer = findViewById(R.id.paid);

        likesView = (TextView) findViewById(R.id.like);
        likesView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.likes_shadow, 0, 0);

        viewersView = (TextView) findViewById(R.id.viewers);
        viewersView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.viewers_shadow, 0, 0);
        viewersView.setOnClickListener(this);

        likesAnimationDrawable = new LikesAnimationDrawable(getResources());
        likesAnimation = (ImageView) findViewById(R.id.likes_animation);
        likesAnimation.setImageDrawable(likesAnimationDrawable);

        countdownTimer = (TextView) findViewById(R.id.countdown_timer);

        switchCamera = findViewById(R.id.switch_camera);
        switchCamera.setOnClickListener(this);

        streamStatesView = (StreamStatesView) findViewById(R.id.streaming_state);
        streamStatesView.setOnClickListener(this);
        streamStatesView.setUserInfo(Components.getCurrentUser());
        streamStatesView.setSpectatorMode(false);

        if (Build.VERSION.SDK_INT >= 21) {
            // setStatusBarColor exists only from API 21, hence the version check.
            getWindow().setStatusBarColor(getResources().getColor(R.color.black_semitransparent));
        }

        // Keeps the screen from turning off while this window is visible, so an idle broadcaster's
        // device does not lock mid-stream.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        permissionsManager = createPermissionsManager();
        // The result is not used here; onClick, prepareToStreaming and onResume each check access
        // again before touching the camera.
        permissionsManager.checkAndRequest();
    }

    @Override
    public void onClick(View v) {
        // Close goes through onBackPressed, so a started stream asks for confirmation instead of
        // simply finishing.
        if (v.getId() == R.id.close) {
            onBackPressed();
            return;
        }

        switch (v.getId()) {
            case R.id.start_streaming:
                prepareToStreaming();
                break;
            case R.id.switch_camera:
                // The camera is switched only when checkAndRequest reports access; otherwise
                // nothing else happens on this tap.
                if (permissionsManager.checkAndRequest()) {
                    getOrCreateStreamingFragment().switchCamera();
                }
                break;
            case R.id.viewers:
                ViewersListBottomSheet.show(this, stream);
                break;
        }
    }

    private void prepareToStreaming() {
        if (!permissionsManager.checkAndRequest()) {
            return;
        }
        runHideAnimation(startStreamButton);
        runHideAnimation(findViewById(R.id.info_text));
        runShowAnimation(likesView);
        runShowAnimation(viewersView);
        runShowAnimation(likesAnimation);
        countdownTimer.setVisibility(View.VISIBLE);
        // interval(0, 1s).take(4) emits ticks 0 to 3 at 0, 1, 2 and 3 seconds, so the text reads
        // 3, 2, 1, 0. Completion runs right after the fourth tick. The subscription goes into
        // activityShownPeriodSubs, a container kept by the base class.
        activityShownPeriodSubs.add(Observable.interval(0, 1, TimeUnit.SECONDS).take(4)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(tick -> {
                    countdownTimer.setScaleX(0.1f);
                    countdownTimer.setScaleY(0.1f);
                    countdownTimer.setAlpha(1f);
                    countdownTimer.setText(String.valueOf(3 - tick));
                    // Each digit starts at a tenth of its size and fully opaque, then grows to
                    // full size while fading to half alpha over one second, the same as the tick
                    // spacing.
                    countdownTimer.animate().scaleX(1).scaleY(1).alpha(0.5f).setDuration(1000).start();
                })
                .subscribe(ignored -> {
                }, RxUtils.IGNORE_THROWABLE, () -> {
                    // A zero id means no id has been set on the stream by the end of the
                    // countdown. The pre-start layout is then restored, so the user can press
                    // start again.
                    if (stream.getId() != 0) {
                        final StreamingFragment fragment = getOrCreateStreamingFragment();
                        fragment.setChannelName(String.valueOf(stream.getId()));
                        fragment.startStream();
                        trackStartTime();
                        startChatAndPaidFragments();
                        // Pings go into fullCycleSubs, a different container from the countdown's.
                        startPings();
                        isStreamRunning = true;
                    } else {
                        DialogBuilder.showToastLong(L10n.localize("streaming_start_error"));
                        runShowAnimation(startStreamButton);
                        runShowAnimation(findViewById(R.id.info_text));
                        runHideAnimation(likesView);
                        runHideAnimation(viewersView);
                        runHideAnimation(likesAnimation);
                    }
                    countdownTimer.setVisibility(View.INVISIBLE);
                }));
    }

    private void startPings() {
        // interval(5, SECONDS) sends the first ping after five seconds and then one every five
        // seconds, on an io thread. An error is logged and ends the pinging.
        fullCycleSubs.add(Observable.interval(5, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.io())
                    .subscribe(o -> {
                        new ManageVideoStreaming(stream, 2L).send();
                    }, RxUtils.LOG_THROWABLE));
    }

    private void startChatAndPaidFragments() {
        VideoStreamChatFragment chatFragment = VideoStreamChatFragment.create();
        VideoStreamPaidFragment paidFragment = VideoStreamPaidFragment.create();
        VideoStreamRatingFragment ratingFragment = VideoStreamRatingFragment.create();
        // All three fragments are added in one transaction. Only the chat and paid containers are
        // faded in; the rating container keeps its layout visibility.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.chat_fragment, chatFragment)
                .add(R.id.paid, paidFragment)
                .add(R.id.rating, ratingFragment)
                .commit();

        runShowAnimation(chatContainer);
        runShowAnimation(paidContainer);
    }

    private void runHideAnimation(final View view) {
        // After fading out, the view is made invisible and its alpha is reset to 1. A later direct
        // setVisibility(VISIBLE), as in onStart or hideStartStreamActions, then shows it fully
        // opaque.
        view.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
                view.setAlpha(1);
            }
        });
    }

    private void runShowAnimation(View view) {
        view.setAlpha(0);
        view.setVisibility(View.VISIBLE);
        // Clears the listener that a previous runHideAnimation may have left on this view's
        // animator; otherwise the end of this fade-in would hide the view again.
        view.animate().alpha(1).setListener(null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A running stream was stopped in onStop and is restarted here. Otherwise the pre-start
        // layout is forced back, with the start button and info text shown and the counters
        // hidden.
        if (isStreamRunning) {
            StreamingFragment streamingFragment = getStreamingFragment();
            if (streamingFragment != null) {
                streamingFragment.startStream();
            }
        } else {
            startStreamButton.setVisibility(View.VISIBLE);
            findViewById(R.id.info_text).setVisibility(View.VISIBLE);
            countdownTimer.setVisibility(View.INVISIBLE);
            likesView.setVisibility(View.INVISIBLE);
            viewersView.setVisibility(View.INVISIBLE);
            likesAnimation.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isStreamRunning) {
            StreamingFragment streamingFragment = getStreamingFragment();
            if (streamingFragment != null) {
                streamingFragment.stopStream();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without both permissions the streaming fragment is not created. It is created on the
        // first onResume after access is granted.
        if (!permissionsManager.accessGranted()) {
            return;
        }

        // This call creates and attaches the fragment and wires its observers the first time it
        // runs.
        if (getOrCreateStreamingFragment().isStreamStarted()) {
            hideStartStreamActions();
        } else {
            startStreamButton.setVisibility(View.VISIBLE);
        }

        // Zero cameras shows a dialog with a finish button. One camera hides and disables the
        // switch button. With two or more, the button is re-enabled only if it is currently hidden
        // or disabled.
        int camerasCount = Camera.getNumberOfCameras();
        if (camerasCount == 0) {
            ConfirmDialog.showTextWithFinishButton(this, L10n.localize("streaming_error_no_cameras"));
        } else if (camerasCount == 1) {
            switchCamera.setEnabled(false);
            switchCamera.setVisibility(View.INVISIBLE);
        } else if (switchCamera.getVisibility() != View.VISIBLE ||
                !switchCamera.isEnabled()) {
            switchCamera.setEnabled(true);
            switchCamera.setVisibility(View.VISIBLE);
        }
    }

    private void hideStartStreamActions() {
        startStreamButton.setVisibility(View.INVISIBLE);
        findViewById(R.id.info_text).setVisibility(View.INVISIBLE);
        likesView.setVisibility(View.VISIBLE);
        viewersView.setVisibility(View.VISIBLE);
        likesAnimation.setVisibility(View.VISIBLE);
    }

    private PermissionsManager createPermissionsManager() {
        return PermissionsManager.build(this, Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.RECORD_AUDIO)
                .setCaption("")
                .setText("")
                    .setRequestCode(VIDEO_BROADCAST_REQUEST);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Stops at the first denied permission. The settings sheet appears only if the manager
        // reports that permission as permanently blocked.
        if (requestCode == VIDEO_BROADCAST_REQUEST && permissions.length > 0) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (permissionsManager.isPermanentBlock(this, permissions[i])) {
                        showPermissionsBottomSheet();
                    }
                    return;
                }
            }
        }
    }

    private StreamingFragment getOrCreateStreamingFragment() {
        StreamingFragment result = (StreamingFragment) getSupportFragmentManager().findFragmentByTag("streaming");
        if (result == null) {
            // The app id comes from the VIDEO_STREAM config, parsed from JSON into
            // StreamingConfig.
            result = StreamingFragment.create(Config.VIDEO_STREAM.objectFromJson(StreamingConfig.class).appId);
            // commit() runs the transaction later, so the new instance is returned directly rather
            // than looked up again by its tag.
            getSupportFragmentManager().beginTransaction().add(R.id.streaming_container, result, "streaming").commit();
        }
        if(!observeFragment) {
            observeExceptions(result);
            observeStreamMeta(likesView, viewersView);
            observeRtcEvents(result);
            observeLikes(likesAnimationDrawable);

            observeFragment = true;
        }
        return result;
    }

    private StreamingFragment getStreamingFragment() {
        return (StreamingFragment) getSupportFragmentManager().findFragmentByTag("streaming");
    }

    @Override
    public void onBackPressed() {
        final StreamingFragment streamingFragment = getStreamingFragment();
        // Only a started stream gets the finish sheet, titled with the current viewer count.
        // Otherwise back behaves as usual.
        if (streamingFragment != null && streamingFragment.isStreamStarted()) {
            ActionListBottomSheet.BottomSheetActionItem[] actions = new ActionListBottomSheet.BottomSheetActionItem[]{
                    new ActionListBottomSheet.BottomSheetActionItem(0, L10n.localize("streaming_finish_stream"), getResources().getDrawable(R.drawable.close_dark_grey))
            };
            String title = L10n.localizePlural("streaming_viewers_count_plural",(int)stream.getViewers());
            ActionListBottomSheet.create(this, title, actions, new ActionListBottomSheet.OnBottomSheetActionItemSelected() {
                @Override
                public void onItemSelected(ActionListBottomSheet.BottomSheetActionItem item) {
                    // Order on finish: stop the broadcast, record the stop time, send command 0,
                    // open the summary with unique viewers and likes, then close this activity.
                    streamingFragment.stopStream();
                    trackStopTime("streaming");
                    new ManageVideoStreaming(stream, 0L).send();
                    PostStreamingActivity.start(StreamingActivity.this, (int) stream.getUniqueViewersCount(), (int) stream.getLikes());
                    finish();
                }
            }).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The command with code 0 is sent here only when the stream's state is 0.
        if (stream.getStreamingState() == 0) {
            new ManageVideoStreaming(stream, 0L).send();
        }
    }

    @Override
    protected void onRtcEvent(RtcEventTypes eventType) {
        switch (eventType) {
            // Camera-ready and channel-join both show the connected state, and a lost connection
            // shows reconnecting. Other event types leave the view unchanged.
            case CAMERA_READY:
            case JOIN_CHANNEL:
                streamStatesView.setState(StreamStatesView.StreamStates.CONNECTED_TO_STREAM);
                break;
            case CONNECTION_LOST:
                streamStatesView.setState(StreamStatesView.StreamStates.RECONNECTING_TO_STREAM);
                break;
        }
    }

    private boolean showPermissionsBottomSheet() {
        return StreamBottomSheetsFactory.showPermissionsBottomSheet(this, item -> permissionsManager.openSettings());
    }

    @Override
    protected void onVideoStreamChanged(){
        // Only state 2 is handled. Error 1 shows the fatal message. Error 2 shows the block
        // explanation from checkBlockInfo, or the generic start error when no block applies. Other
        // error values show nothing.
        if(stream.getStreamingState() == 2){
            switch (stream.getError()){
                case 1:
                    ConfirmDialog.showTextWithFinishButton(this, L10n.localize("streaming_start_fatal_error"));
                    break;
                case 2:
                    CurrentUserInfo currentUser = Components.getCurrentUser();
                    if(!checkBlockInfo(this, currentUser, true)){
                        ConfirmDialog.showTextWithFinishButton(this, L10n.localize("streaming_start_error"));
                    }
                    break;
            }
        }
    }

    @Subscribe
    public void onRelogin(ReloginEvent event) {
        new ManageVideoStreaming(stream, 4L).send();
    }
}
