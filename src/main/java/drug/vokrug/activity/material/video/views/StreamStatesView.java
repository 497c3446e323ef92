/*
 * Draws an overlay over a video stream: a blurred avatar background, a spinner, a status text and
 * a button that jumps to a random stream, all arranged for one StreamStates value. setState stores
 * the state and reapplies the views. presenterId and spectatorMode are read only while a state is
 * applied or on a click, so they must be set before the state that uses them. The random-stream
 * button asks the presenter registered under presenterId for an active stream, opens the viewer on
 * it and closes the hosting activity.
 */
package drug.vokrug.activity.material.video.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.material.video.StreamListPresenter;
import drug.vokrug.activity.material.video.StreamViewerActivity;
import drug.vokrug.app.DVApplication;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.video.VideoStream;
import drug.vokrug.utils.MyAnimationUtils;
import drug.vokrug.views.DgvgButton;
import drug.vokrug.views.MaterialProgressBar;
import drug.vokrug.views.shape.BlurAvatarBackgroundDrawable;

public class StreamStatesView extends RelativeLayout implements View.OnClickListener {

    /**
     * Alpha passed to the background for the error, pause and offline states.
     */
    private static final int ERROR_PAINT_ALPHA = 127;

    private MaterialProgressBar progressBar;
    private TextView textView;
    private DgvgButton allStreamsButton;
    private BlurAvatarBackgroundDrawable backgroundDrawable;

    private StreamStates streamState = StreamStates.DEFAULT;
    /**
     * -1 means no presenter; in that case the random-stream button stays hidden on error.
     */
    private long presenterId = -1;
    /**
     * Read only in the reconnecting state, where it decides whether the avatar shows.
     */
    private boolean spectatorMode = true;

    public StreamStatesView(Context context) {
        super(context);
        setUpViews(context);
    }

    public StreamStatesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpViews(context);
    }

    public StreamStatesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpViews(context);
    }

    public void setSpectatorMode(boolean spectatorMode) {
        this.spectatorMode = spectatorMode;
    }

    private void setUpViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.stream_states_layout, this);

        progressBar = findViewById(R.id.loader);
        textView = findViewById(R.id.states_text);
        allStreamsButton = findViewById(R.id.random_stream);
        allStreamsButton.setText(L10n.localize("streaming_random_stream"));
        allStreamsButton.setOnClickListener(this);

        backgroundDrawable = new BlurAvatarBackgroundDrawable(context);
        setBackground(backgroundDrawable);

        // The initial DEFAULT state hides the spinner, the text and the button.
        initViewsForState();
    }

    public void setUserInfo(UserInfo user) {
        backgroundDrawable.showUser(user);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.random_stream) {
            // The presenter is looked up by id in the application's presenter manager and cast; a
            // missing presenter is handled by the null check below.
            StreamListPresenter presenter = (StreamListPresenter) DVApplication.from(getContext())
                    .getPresenterManager().getPresenterById(presenterId);
            // The context is cast to Activity and finished whether or not a presenter or stream
            // was found, so a failed lookup just closes the screen.
            if(presenter != null) {
                VideoStream stream = presenter.getRandomActiveStream();
                if (stream != null) {
                    StreamViewerActivity.start(getContext(), stream, presenterId);
                }
            }
            ((Activity) getContext()).finish();
        }

    }

    void initViewsForState() {
        switch (streamState) {
            case DEFAULT:
                backgroundDrawable.setAvatarVisibility(true);
                progressBar.setVisibility(GONE);
                textView.setVisibility(GONE);
                allStreamsButton.setVisibility(GONE);
                break;
            case CONNECTING_TO_STREAM:
                backgroundDrawable.setAvatarVisibility(true);
                // Connecting shows the overlay at once and fully opaque, whereas reconnecting,
                // pause and offline fade it in through animateViewVisibility; both happen only
                // when the overlay is GONE.
                if (getVisibility() == View.GONE) {
                    setAlpha(1);
                    setVisibility(View.VISIBLE);
                }
                progressBar.setVisibility(View.VISIBLE);
                textView.setText(L10n.localize("streaming_loading_stream"));
                textView.setVisibility(View.VISIBLE);
                allStreamsButton.setVisibility(GONE);
                break;
            case RECONNECTING_TO_STREAM:
                // Spectators keep the avatar while reconnecting; otherwise it is hidden.
                backgroundDrawable.setAvatarVisibility(spectatorMode);
                progressBar.setVisibility(View.VISIBLE);
                textView.setVisibility(VISIBLE);
                allStreamsButton.setVisibility(GONE);
                textView.setText(L10n.localize("streaming_try_reconnect"));
                if (getVisibility() == GONE) {
                    MyAnimationUtils.animateViewVisibility(this, View.VISIBLE);
                }
                break;
            case CONNECTED_TO_STREAM:
                // Connected only fades the overlay out and leaves the child views as they were.
                if (getVisibility() == View.VISIBLE) {
                    MyAnimationUtils.animateViewVisibility(this, View.GONE);
                }
                break;
            case ERROR_CONNECT_STREAM:
                backgroundDrawable.setPaintAlpha(ERROR_PAINT_ALPHA);
                backgroundDrawable.setAvatarVisibility(true);
                progressBar.setVisibility(GONE);
                textView.setVisibility(VISIBLE);
                // The jump-to-another-stream option needs a presenter to pick from.
                if (presenterId != -1)
                    allStreamsButton.setVisibility(VISIBLE);
                textView.setText(L10n.localize("streaming_error_load_stream"));
                break;
            case PAUSE:
            case STREAMER_OFFLINE:
                backgroundDrawable.setPaintAlpha(ERROR_PAINT_ALPHA);
                backgroundDrawable.setAvatarVisibility(true);
                // Pause and offline keep the spinner running while waiting for the stream to
                // return.
                progressBar.setVisibility(View.VISIBLE);
                // Example: PAUSE localizes "streaming_pause" and STREAMER_OFFLINE localizes
                // "streaming_offline".
                String stringId = streamState == StreamStates.PAUSE ? "streaming_pause" : "streaming_offline";
                textView.setText(L10n.localize(stringId));
                textView.setVisibility(VISIBLE);
                allStreamsButton.setVisibility(GONE);
                if (getVisibility() == GONE) {
                    MyAnimationUtils.animateViewVisibility(this, View.VISIBLE);
                }
                break;
        }
    }

    public void setPresenterId(long presenterId) {
        this.presenterId = presenterId;
    }

    /**
     * The views are reapplied even when the state has not changed.
     */
    public void setState(StreamStates state) {
        streamState = state;
        initViewsForState();
    }

    public enum StreamStates {
        DEFAULT,
        CONNECTING_TO_STREAM,
        RECONNECTING_TO_STREAM,
        CONNECTED_TO_STREAM,
        ERROR_CONNECT_STREAM,
        PAUSE,
        STREAMER_OFFLINE,
    }

}
