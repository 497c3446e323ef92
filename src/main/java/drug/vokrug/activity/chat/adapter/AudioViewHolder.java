/*
 * Base view holder for audio chat messages: a play, pause or cancel button, a loader, a seek bar,
 * a countdown timer and a notification line, with the bubble background supplied by subclasses.
 * onBind drops any earlier subscription and sets the views from the message state. A casual
 * message shows as playing or paused and subscribes to the audio component's event stream. Events
 * arrive on the main thread and move the holder between downloading, paused, failed and playing
 * states, copying duration and position into the message. Recycling disposes the subscription and
 * cancels the loader.
 */
package drug.vokrug.activity.chat.adapter;

import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.MaterialProgressDrawable;
import drug.vokrug.R;
import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.app.Components;
import drug.vokrug.system.chat.AudioMessage;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.MediaMessage;
import drug.vokrug.system.component.audio.AudioMessagesComponent;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public abstract class AudioViewHolder extends MessageViewHolder<AudioMessage> {

    private final AudioMessagesComponent component;
    private final View content;
    private final ImageView action;
    private final ImageView loader;
    private final TextView timer;
    private final TextView time;
    private final TextView notification;
    private final SeekBar seekBar;
    /**
     * The timer uses green while playing and black in every other state; the black is a fixed
     * opaque dark grey.
     */
    private final int greenTextColor;
    private final int blackTextColor;
    /**
     * Holds at most one event subscription; it is disposed on each bind, before each play and on
     * recycle, so a reused holder does not react to another message's events.
     */
    private Disposable subscription;

    AudioViewHolder(View itemView, Chat chat) {
        super(itemView, chat);

        component = Components.getAudioMessagesComponent();

        content = itemView.findViewById(R.id.content);
        action = (ImageView) itemView.findViewById(R.id.action);
        loader = (ImageView) itemView.findViewById(R.id.loader);
        timer = (TextView) itemView.findViewById(R.id.timer);
        time = (TextView) itemView.findViewById(R.id.time);
        notification = (TextView) itemView.findViewById(R.id.notification);
        seekBar = (SeekBar) itemView.findViewById(R.id.seek_bar);

        greenTextColor = getActivity().getResources().getColor(R.color.dgvg_main);
        blackTextColor = 0xff444444;
    }

    @Override
    protected void onBind(ChatItem item) {
        // Dispose first, so that events for the message bound earlier stop updating these views
        // before the new item is shown.
        dispose();

        super.onBind(item);

        time.setText(StringUtils.getTime(getMessage().getServerTime(), true));
        content.setBackgroundDrawable(getBg());

        action.setOnClickListener(actionListener);
        seekBar.setOnSeekBarChangeListener(seekBarListener);

        Long mediaId = getMediaId();

        switch (getMessage().getState()) {
        case INIT:
        case UPLOADING:
            setUploadingState();
            break;
        case PROCEED:
            setProceedState();
            break;
        case CASUAL:
            // The first look comes from the component's playing flag with no event, so the seek
            // bar keeps its earlier max, and the paused state resets progress to 0.
            if (component.isPlaying(mediaId)) {
                setPlayingState(null);
            } else {
                setPausedState(null);
            }
            // Subscribes only when the component already has a stream for this media id; otherwise
            // playAudio subscribes when play is tapped.
            Observable<AudioMessagesComponent.AudioEvent> o = component.getObserver(mediaId);
            if (o != null) {
                subscription = o
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getOnNextConsumer(), RxUtils.LOG_THROWABLE, getOnCompleteAction());
            }
            break;
        case NO_DATA:
            setNoDataState();
            break;
        }
    }

    private void setUploadingState() {
        // The progress data is read as a pair: when the two entries are equal the action button
        // hides, otherwise a cancel button shows.
        int[] data = getMessage().getUploader().getProgressData();
        if (data[0] == data[1]) {
            hideAction();
        } else {
            showAction(true, R.drawable.ic_action_remove, R.drawable.bg_chat_audio_action_cancel);
        }
        showLoader();
        seekBar.setEnabled(false);
        seekBar.setMax((int) getMessage().getDuration());
        seekBar.setProgress(0);
        setDurationText();
        timer.setTextColor(blackTextColor);
        checkVolume();
    }

    private void setProceedState() {
        hideAction();
        showLoader();
        seekBar.setEnabled(false);
        seekBar.setProgress(0);
        setDurationText();
        timer.setTextColor(blackTextColor);
        notification.setText("");
    }

    private void setPlayingState(AudioMessagesComponent.AudioEvent event) {
        showAction(true, R.drawable.ic_audio_pause, R.drawable.bg_chat_audio_action);
        hideLoader();
        seekBar.setEnabled(true);
        // With no event, as on bind, the max and progress stay as they were.
        if (event != null) {
            seekBar.setMax((int) event.duration);
            seekBar.setProgress(event.playingPosition);
        }
        setDurationText(true);
        timer.setTextColor(greenTextColor);
        checkVolume();
    }

    private void setPausedState(AudioMessagesComponent.AudioEvent event) {
        showAction(true, R.drawable.ic_audio_play, R.drawable.bg_chat_audio_action);
        hideLoader();
        seekBar.setEnabled(true);
        if (event != null) {
            seekBar.setMax((int) event.duration);
            seekBar.setProgress(event.playingPosition);
        } else {
            seekBar.setProgress(0);
        }
        setDurationText();
        timer.setTextColor(blackTextColor);
        notification.setText("");
    }

    protected void setDownloadingFailedState(AudioMessagesComponent.AudioEvent event) {
        showAction(true, R.drawable.ic_audio_reload, R.drawable.bg_chat_audio_action);
        hideLoader();
        seekBar.setEnabled(false);
        seekBar.setProgress(0);
        setDurationText();
        timer.setTextColor(blackTextColor);
        notification.setText(L10n.localize("audio_download_failed"));
    }

    private void setDownloadingState() {
        hideAction();
        showLoader();
        seekBar.setEnabled(false);
        seekBar.setProgress(0);
        setDurationText();
        timer.setTextColor(blackTextColor);
        notification.setText("");
    }

    private void setNoDataState() {
        showAction(false, R.drawable.ic_action_remove, R.drawable.bg_chat_audio_action);
        hideLoader();
        seekBar.setEnabled(false);
        seekBar.setProgress(0);
        setNoDurationText();
        timer.setTextColor(blackTextColor);
        notification.setText("");
    }

    protected void setDurationText() {
        setDurationText(false);
    }

    /**
     * While playing, the timer counts down as duration minus position plus 1000 ms; for example, a
     * 5000 ms message at 1200 ms played shows the text for 4800 ms.
     */
    protected void setDurationText(boolean playing) {
        long duration = getMessage().getDuration();
        if (playing) {
            duration = duration - getMessage().getPlayingPosition() + 1000;
        }
        timer.setText(AudioMessage.getDurationText(duration));
    }

    private void setNoDurationText() {
        timer.setText("--:--");
    }

    @Override
    protected void onRecycled() {
        super.onRecycled();

        dispose();
        hideLoader();
    }

    /**
     * The field stays set after dispose; disposing an RxJava Disposable a second time has no
     * further effect.
     */
    private void dispose() {
        if (subscription != null) subscription.dispose();
    }

    /**
     * Called in the uploading and playing states and on event type 6, so the low volume hint
     * follows the component's current reading.
     */
    private void checkVolume() {
        if (component.isLowVolume()) {
            notification.setText(L10n.localize("audio_check_volume"));
        } else {
            notification.setText("");
        }
    }

    /**
     * Passing enabled as false keeps the button visible but not clickable, which is how the
     * no-data state shows it.
     */
    private void showAction(boolean enabled, int icon, int bg) {
        action.setVisibility(View.VISIBLE);
        action.setEnabled(enabled);
        action.setImageResource(icon);
        action.setBackgroundResource(bg);
    }

    private void hideAction() {
        action.setVisibility(View.GONE);
    }

    private void showLoader() {
        // A loader is created only when none is attached, so repeated state changes reuse the one
        // already running.
        if (!MaterialProgressDrawable.hasLoader(loader)) {
            MaterialProgressDrawable l = MaterialProgressDrawable.createLoader(loader);
            l.setStrokeInset(Utils.dp(4, loader.getContext()));
        }
    }

    private void hideLoader() {
        MaterialProgressDrawable.cancelLoader(loader);
    }

    private Long getMediaId() {
        return getMessage().getMediaId();
    }

    private View.OnClickListener actionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps on a holder with no bound message do nothing.
            if (getMessage() == null) return;

            // In any state other than CASUAL the button acts as cancel: the upload is cancelled
            // and rebind() refreshes the views.
            if (getMessage().getState() != MediaMessage.State.CASUAL) {
                Statistics.userAction("audio.message.cancelSend");
                getMessage().getUploader().cancelUpload();
                rebind();
            } else {
                // In the CASUAL state the button toggles: play when the component is not playing
                // this media id, pause when it is.
                if (!component.isPlaying(getMediaId())) {
                    Statistics.userAction("audio.message.play");
                    playAudio();
                } else {
                    Statistics.userAction("audio.message.pause");
                    pauseAudio();
                }
            }
        }
    };

    protected abstract Drawable getBg();

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            return;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            return;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags count. The position is stored in the message so the next play starts
            // from it, and the player is sought only while this media is playing.
            if (!fromUser || getMessage() == null) return;
            Statistics.userAction("audio.message.setPosition");
            getMessage().setPlayingPosition(progress);
            if (component.isPlaying(getMediaId())) {
                component.seekTo(getMediaId(), progress);
            }
        }
    };

    private void pauseAudio() {
        component.pause(getMediaId());
    }

    /**
     * Each play replaces the subscription with a fresh stream started from the stored position.
     */
    protected void playAudio() {
        dispose();
        subscription = component.play(getMediaId(), getMessage().getPlayingPosition())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getOnNextConsumer(), RxUtils.LOG_THROWABLE, getOnCompleteAction());
    }

    @NonNull
    private Action getOnCompleteAction() {
        // When the stream completes, the holder shows paused and rewinds the stored position, so
        // the next play starts from the beginning.
        return () -> {
            setPausedState(null);
            getMessage().setPlayingPosition(0);
        };
    }

    /**
     * Event type codes: 0 is downloading, 1 paused, 2 download failed, 4 playing with a position,
     * 5 paused with a position and 6 a volume check; other codes change only the duration.
     */
    Consumer<AudioMessagesComponent.AudioEvent> getOnNextConsumer() {
        return event -> {
            // A positive duration in any event overwrites the message duration, which the timer
            // text then reads.
            if (event.duration > 0) {
                getMessage().setDuration(event.duration);
            }
            switch (event.type) {
            case 0:
                setDownloadingState();
                break;
            case 1:
                setPausedState(event);
                break;
            case 2:
                setDownloadingFailedState(event);
                break;
            case 4:
                // The position is stored before the views update, because setDurationText reads it
                // from the message.
                getMessage().setPlayingPosition(event.playingPosition);
                setPlayingState(event);
                break;
            case 5:
                getMessage().setPlayingPosition(event.playingPosition);
                setPausedState(event);
                break;
            case 6:
                checkVolume();
                break;
            }
        };
    }
}
