/*
 * Runs a press-and-hold voice recorder overlay for the chat keyboard. Touches on the action button
 * feed one BehaviorSubject stream, and an ACTION_DOWN inside the button's circle starts a
 * MediaRecorder that writes an MPEG-4/AAC file into the audio cache dir. A per-press stream then
 * re-emits the inside/outside state while the finger is down, updating the timer and switching
 * between the recording and release-to-cancel looks. When the finger lifts, the gesture is
 * cancelled or config.max elapses, the recorder is stopped and released, and the file is sent,
 * dropped, or reported as shorter than config.min. Without RECORD_AUDIO access a permission stub
 * replaces the content until the permission result swaps them back.
 */
package drug.vokrug.views.keyboardOverlays.impl;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.core.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.chat.AudioMessageConfig;
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.system.Config;
import drug.vokrug.system.PermissionsManager;
import drug.vokrug.system.chat.AudioMessage;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.command.ChatTypingCommand;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.cache.CacheUtils;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.keyboard.IKeyboardActionHandler;
import drug.vokrug.utils.sticker.OnSendRichMessage;
import drug.vokrug.views.messagePanel.IMessagePanel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mvp.ObserverAdapter;

public class KeyboardOverlayChatAudio extends KeyboardOverlayBase {
	/**
	 * Request code that onRequestPermissionsResult matches to recognise this overlay's
	 * RECORD_AUDIO request.
	 */
	private static final int RECORD_AUDIO_REQUEST = 23;

	/**
	 * Values from BoundsFilter; NO_MOTION is appended after the touch stream ends so the switch
	 * stream below can complete.
	 */
	private static final int IN_CIRCLE_FALSE = 0;
	private static final int IN_CIRCLE_TRUE = 1;
	private static final int NO_MOTION = 2;

	/**
	 * Action button scale when idle and while recording; BoundsFilterPredicate reads the live
	 * scale, so the hit area grows with the button.
	 */
	private static final float BASE_ACTION_SCALE = 1.2f;
	private static final float ACTIVE_ACTION_SCALE = 1.5f;

	/**
	 * The set*State methods compare against this so styling and animations run only when a state
	 * is entered, while the timer text updates on every call.
	 */
	private enum ViewState {
		INIT,
		RECORDING,
		RECORDING_TO_CANCEL,
		SHORT
	}

	private View root;
	private View layoutContent;
	private View layoutPermissionStub;

	private MediaRecorder recorder;

	/**
	 * Each recording is written here under a name built from the uptime at press.
	 */
	private File audioDir = CacheUtils.createCacheDir(getActivity(), "audio");

	private TextView timer;
	private TextView text;
	private View progress;
	private View cancel;
	private View wave;
	private ImageView action;

	private PermissionsManager permissionsManager;

	private ViewState viewState;
	/**
	 * Levels on these drawables select the look: 0 for idle, recording and short, 1 for
	 * release-to-cancel.
	 */
	private Drawable actionBackground;
	private Drawable actionIcon;
	private Drawable rootBackground;
	/**
	 * True asks the repeating wave to stop after its current cycle; startWave(false) restarts it
	 * only when this is true.
	 */
	private boolean waveFinished;

	private final int	audioRed 	= context.getResources().getColor(R.color.audio_color);
	private final int	audioGrey = 0xffa2a2a2;
	private final int	audioBlack = 0xff444444;
	private final int	audioWhite = 0xffffffff;

	private IKeyboardActionHandler handler;
	private AudioMessageConfig config;
	private OnSendRichMessage onSendRichMessage;
	public KeyboardOverlayChatAudio(IMessagePanel messagePanel, IKeyboardActionHandler handler, AudioMessageConfig messageConfig, OnSendRichMessage onSendRichMessage) {
		super(messagePanel);
		this.handler = handler;
		this.config = messageConfig;
		this.onSendRichMessage = onSendRichMessage;
		permissionsManager = PermissionsManager.build((FragmentActivity) messagePanel.getContext(), Manifest.permission.RECORD_AUDIO)
				.setRequestCode(RECORD_AUDIO_REQUEST).setCaption("permission_caption_audio").setText("permission_access_denied_permanently_audio");
		// Content is built here, after permissionsManager is assigned, because
		// internalGetContentView reads it to pick content or stub.
		contentView = internalGetContentView();
		setContentView(contentView);
	}

	@Override
	public void onDismiss() {
		super.onDismiss();
		// stop() can throw, for example when the recording is too short, so it is caught and
		// release() still runs before the field is cleared.
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (Throwable e) {
				CrashCollector.logException(e);
			}
			recorder.release();
		}
		recorder = null;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, FragmentActivity activity) {
		// One denied permission aborts and hands off to the permanent-denial notice; only when all
		// are granted is the content shown and the keyboard action performed again.
		if (requestCode == RECORD_AUDIO_REQUEST && grantResults.length > 0) {
			for (int i = 0; i < grantResults.length; i++) {
				if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
					permissionsManager.checkPermanentBlockNotification(activity, permissions[i]);
					return;
				}
			}
			Statistics.userAction("audio.privacy.allowed");
			layoutContent.setVisibility(View.VISIBLE);
			layoutPermissionStub.setVisibility(View.GONE);
			if (messagePanel != null) {
				// Re-opens the overlay, because the allow button dismissed it before requesting.
				messagePanel.performKeyboardAction(handler);
			}
		}
	}

	protected View internalGetContentView() {
		root = LayoutInflater.from(context).inflate(R.layout.keyboard_overlay_chat_audio, null);
		layoutContent = root.findViewById(R.id.layout_content);
		layoutPermissionStub = root.findViewById(R.id.layout_permission_stub);
		if (!permissionsManager.accessGranted()) {
			layoutContent.setVisibility(View.GONE);
			layoutPermissionStub.setVisibility(View.VISIBLE);
		} else {
			layoutContent.setVisibility(View.VISIBLE);
			layoutPermissionStub.setVisibility(View.GONE);
		}
		((LocalizedButton) root.findViewById(R.id.unified_permissions_panel_button_allow)).setOnClickListener(v -> {
			dismiss();
			permissionsManager.checkAndRequest();
		});
		action = (ImageView) root.findViewById(R.id.action);
		cancel = root.findViewById(R.id.cancel);
		wave = root.findViewById(R.id.wave);
		actionBackground = action.getBackground();
		actionIcon = action.getDrawable();
		rootBackground = root.getBackground();
		timer = (TextView) root.findViewById(R.id.timer);
		text = (TextView) root.findViewById(mvp.R.id.text);
		progress = root.findViewById(R.id.progress);
		setInitState();

		// The subject replays its latest event to new subscribers, so the per-press stream
		// subscribed during ACTION_DOWN handling starts from that down event and shows the
		// recording state at once.
		final Observable<MotionEvent> touch = touch(action);
		// Only presses landing inside the button's circle start a recording.
		touch.filter(new ActionFilter(MotionEvent.ACTION_DOWN))
				.filter(new BoundsFilterPredicate(action, true))
				.subscribe(new ObserverAdapter<MotionEvent>() {
					private long start;
					private long lastTimeInfoSent = 0;
					@Override
					public void onNext(MotionEvent motionEvent) {
						// Access is checked again on each press, since it can be revoked after the
						// layout was built.
						if (!PermissionsManager.build(KeyboardOverlayChatAudio.this.getActivity(), Manifest.permission.RECORD_AUDIO).accessGranted()) {
							return;
						}
						createRecorder();
						final File out = new File(audioDir, "record" + SystemClock.uptimeMillis() + ".mp4");

						try {
							recorder.setOutputFile(out.getPath());
							recorder.prepare();
							recorder.start();
						} catch (Exception ex) {
							CrashCollector.logException(ex);
							showErrorToast();
							return;
						}

						start = SystemClock.uptimeMillis();
						sendRecordingInfo();
						ViewCompat.animate(action).scaleX(ACTIVE_ACTION_SCALE).scaleY(ACTIVE_ACTION_SCALE).setDuration(200);
						startWave(false);
						startProgressAnimation();
						// Clearing the state forces the first tick to apply the full recording
						// look even if the previous press left RECORDING or SHORT.
						viewState = null;
						Statistics.userAction("audio.keyboard.startRecord");

						// Emits the inside/outside state every 50 ms until the finger is lifted or the max duration is reached
						Observable.switchOnNext(touch.takeUntil(new ActionFilter(MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL))
								.take(config.max, TimeUnit.MILLISECONDS)
								.map(new BoundsFilter(action, true))
								.concatWith(Observable.just(NO_MOTION))
								.map(integer -> {
									// Each touch event becomes an interval that emits its inside
									// flag at once and then every 50 ms; switchOnNext drops the
									// old interval on each new event, so the timer keeps ticking
									// while the finger is still. NO_MOTION maps to an empty
									// stream, so once the touch stream ends the last interval is
									// replaced and onComplete fires.
									if (integer == NO_MOTION) {
										return Observable.empty();
									} else {
										return Observable.interval(0, 50, TimeUnit.MILLISECONDS).map(d -> integer == IN_CIRCLE_TRUE);
									}
								}))
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(new ObserverAdapter<Boolean>() {
									// Keeps the last inside/outside value for the send-or-cancel
									// decision in onComplete; it starts true to match a press that
									// began inside.
									boolean inside = true;

									@Override
									public void onNext(Boolean value) {
										inside = value;

										if (inside) {
											setRecordingState(getRecordTime());
										} else {
											setCancelRecordingState(getRecordTime());
										}
										sendRecordingInfo();
									}

									@Override
									public void onComplete() {
										boolean error = false;
										// Clears the typing indicator that sendRecordingInfo
										// raised.
										new ChatTypingCommand(onSendRichMessage.getChat(), false, 8).send();
										try {
											recorder.stop();
										} catch (Throwable ex) {
											CrashCollector.logException(ex);
											error = true;
										} finally {
											if (recorder != null) {
												recorder.release();
												recorder = null;
											}
										}

										// A too-short hold released inside shows the "too short"
										// look; released outside it just resets. For example, with
										// config.min of 1000, a 600 ms hold released inside shows
										// the short state with its timer.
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
													// Releasing outside the circle cancels: the file is
													// not sent, only the cancel statistic is logged.
													if (inside) {
														onSendRichMessage.sendAudioMessage(out.getPath(), getRecordTime());
														Statistics.userAction("audio.keyboard.sendRecord");
														trackDurationTime(getRecordTime());
													} else {
														Statistics.userAction("audio.keyboard.cancelRecord");
													}
												} catch (Exception ex) {
													CrashCollector.logException(ex);
													showErrorToast();
												}
											}
										}
									}

									private void trackDurationTime(long time) {
										// Duration goes in as whole seconds, so a 7400 ms
										// recording is reported as 7 against these buckets.
										int[] buckets = {1, 5, 8, 15, 30};
										Statistics.trackWithNumber("user.action", "audio.keyboard.duration", buckets, (int) (time / 1000));
									}
								});
					}

					protected void sendRecordingInfo() {
						long time = SystemClock.uptimeMillis();
						Chat chat = onSendRichMessage.getChat();
						// Throttles typing notices: with 50 ms ticks and a frequency of 3000 ms,
						// at most one command goes out every three seconds, and only for chats
						// with a positive id. lastTimeInfoSent lives in the single down-observer,
						// so the throttle carries across presses.
						if (time - lastTimeInfoSent > Config.TYPING_COMMAND_FREQUENCY.getLong() && chat.getChatId() > 0) {
							lastTimeInfoSent = time;
							new ChatTypingCommand(chat, true, 8).send();
						}
					}

					protected long getRecordTime() {
						// Measured from the start of the current press; start is set only after
						// the recorder starts successfully.
						return SystemClock.uptimeMillis() - start;
					}
				});
		return root;
	}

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
		DialogBuilder.showToastLong("audio_record_error");
	}

	private void startProgressAnimation() {
		// The bar grows linearly from zero to full width over config.max, so it is full when the
		// take limit stops the recording.
		progress.setScaleX(0.0f);
		progress.setPivotY(0.0f);
		ViewCompat.animate(progress)
				.scaleX(1.0f)
				.setInterpolator(new LinearInterpolator()).setDuration(config.max);
	}

	private void setShortState(long recordTime) {
		updateTimerText(recordTime);
		// The timer is refreshed on every tick; the rest below runs only on entering SHORT.
		if (viewState == ViewState.SHORT) return;

		viewState = ViewState.SHORT;

		stopWave();

		rootBackground.setLevel(0);
		actionBackground.setLevel(0);
		actionIcon.setLevel(0);
		ViewCompat.animate(action)
				.scaleX(BASE_ACTION_SCALE)
				.scaleY(BASE_ACTION_SCALE)
				.setDuration(200);
		ViewCompat.animate(cancel)
				.scaleX(0.0f)
				.scaleY(0.0f).setDuration(100);
		text.setText(L10n.localize("audio_too_short"));
		text.setTextColor(audioRed);
		timer.setTextColor(audioRed);
		progress.setVisibility(View.GONE);
	}

	protected void setCancelRecordingState(long recordTime) {
		updateTimerText(recordTime);
		if (viewState == ViewState.RECORDING_TO_CANCEL) return;

		viewState = ViewState.RECORDING_TO_CANCEL;

		rootBackground.setLevel(1);
		actionBackground.setLevel(1);
		actionIcon.setLevel(1);
		ViewCompat.animate(cancel)
				.scaleX(0.0f)
				.scaleY(0.0f).setDuration(100);
		text.setText(L10n.localize("audio_release_to_cancel"));
		text.setTextColor(audioWhite);
		timer.setTextColor(audioWhite);
		progress.setVisibility(View.GONE);
	}

	protected void setRecordingState(long recordTime) {
		updateTimerText(recordTime);
		if (viewState == ViewState.RECORDING) return;

		viewState = ViewState.RECORDING;

		// Has no effect while the wave is still running; it restarts the wave only after
		// setShortState or setInitState stopped it.
		startWave(false);

		rootBackground.setLevel(0);
		actionBackground.setLevel(0);
		actionIcon.setLevel(0);
		ViewCompat.animate(cancel)
				.scaleX(1f)
				.scaleY(1f).setDuration(100);
		text.setText(L10n.localize("audio_release_to_send"));
		text.setTextColor(audioGrey);
		timer.setTextColor(audioRed);
		progress.setVisibility(View.VISIBLE);
	}

	private void setInitState() {
		if (viewState == ViewState.INIT) return;

		viewState = ViewState.INIT;

		stopWave();

		rootBackground.setLevel(0);
		actionBackground.setLevel(0);
		actionIcon.setLevel(0);
		ViewCompat.animate(action)
				.scaleX(BASE_ACTION_SCALE)
				.scaleY(BASE_ACTION_SCALE)
				.setDuration(200);
		ViewCompat.animate(cancel)
				.scaleX(0.0f)
				.scaleY(0.0f).setDuration(100);
		text.setText(L10n.localize("audio_push_to_talk"));
		text.setTextColor(audioGrey);
		// Resets the timer for the next press, since updateTimerText is not called here.
		timer.setText("00:00");
		timer.setTextColor(audioBlack);
		progress.setVisibility(View.GONE);
	}

	private void updateTimerText(long recordTime) {
		timer.setText(AudioMessage.getDurationText(recordTime));
	}

	private void startWave(boolean fast) {
		// The end action calls this with true to keep looping; state changes call it with false so
		// a running wave is not restarted. Each cycle takes 1000 ms, growing from scale 1.2 to 3
		// while fading from alpha 0.5 to 0.
		if (!fast && !waveFinished) return;
		waveFinished = false;
		ViewCompat.setAlpha(wave, 0.5f);
		ViewCompat.setScaleX(wave, BASE_ACTION_SCALE);
		ViewCompat.setScaleY(wave, BASE_ACTION_SCALE);
		ViewCompat.animate(wave)
				.scaleX(3f)
				.scaleY(3f)
				.alpha(0f)
				.withEndAction(new Runnable() {
					@Override
					public void run() {
						// After stopWave the current cycle finishes and no new one starts.
						if (!waveFinished) {
							startWave(true);
						}
					}
				})
				.setDuration(1000)
				.setStartDelay(0);

	}

	private void stopWave() {
		waveFinished = true;
	}

	private static class BoundsFilter implements Function<MotionEvent, Integer> {
		private final BoundsFilterPredicate boundsFilterPredicate;

		private BoundsFilter(View view, boolean inside) {
			boundsFilterPredicate = new BoundsFilterPredicate(view, inside);
		}

		@Override
		public Integer apply(MotionEvent motionEvent) throws Exception {
			return boundsFilterPredicate.test(motionEvent) ? IN_CIRCLE_TRUE : IN_CIRCLE_FALSE;
		}
	}

	private static class BoundsFilterPredicate implements Predicate<MotionEvent> {
		private final View view;
		private final boolean inside;
		private final Rect outRect = new Rect();
		private final int[] location = new int[2];

		private BoundsFilterPredicate(View view, boolean inside) {
			this.view = view;
			this.inside = inside;
		}

		@Override
		public boolean test(MotionEvent motionEvent) throws Exception {
			// The drawing rect is moved to screen coordinates and its right and bottom are
			// extended by twice the half-growth from scaling. For a 100 px wide view at scale 1.5,
			// right is 25, so the width becomes 150.
			view.getDrawingRect(outRect);
			float scaleX = ViewCompat.getScaleX(view);
			float scaleY = ViewCompat.getScaleY(view);

			view.getLocationOnScreen(location);
			outRect.offset(location[0], location[1]);
			int right = (int) (outRect.width() * (scaleX - 1) / 2);
			outRect.right += 2 * right;
			int bottom = (int) (outRect.height() * (scaleY - 1) / 2);
			outRect.bottom += 2 * bottom;

			// hit test against the circle inscribed in the scaled view bounds
			int x = (int) (motionEvent.getRawX());
			int y = (int) (motionEvent.getRawY());
			// The radius is half the extended width, using integer division, and the raw touch
			// coordinates are screen-based like the rect.
			boolean in = Math.pow(x - outRect.centerX(), 2) + Math.pow(y - outRect.centerY(), 2) <= Math.pow(outRect.width() / 2, 2);
			return inside == in;
		}
	}

	private static class ActionFilter implements Predicate<MotionEvent> {
		private final List<Integer> filterList;

		private ActionFilter(Integer... filter) {
			this.filterList = Arrays.asList(filter);
		}

		@Override
		public boolean test(MotionEvent motionEvent) throws Exception {
			return filterList.contains(motionEvent.getAction());
		}
	}

	private Observable<MotionEvent> touch(View view) {
		// A listener that returns true consumes every event, so the move, up and cancel events of
		// a press keep arriving at the subject.
		final BehaviorSubject<MotionEvent> res = BehaviorSubject.create();
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, @NonNull MotionEvent motionEvent) {
				res.onNext(motionEvent);
				return true;
			}
		});
		return res;
	}
}
