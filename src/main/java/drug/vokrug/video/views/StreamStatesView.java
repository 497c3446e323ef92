/*
 * Overlays a video stream with a blurred user background, a loader, a status text and a
 * random-stream button. What it shows depends on the current StreamStates value. setState stores
 * that value and reapplies visibility, texts and fade animations through initViewsForState. Each
 * constructor inflates the layout and applies the DEFAULT state. spectatorMode only decides
 * whether the avatar shows while reconnecting. Clicking the button asks the navigator for a random
 * stream and then finishes the hosting Activity.
 */
package drug.vokrug.video.views;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.uikit.AnimationUtils;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;
import drug.vokrug.videostreams.IVideoStreamNavigator;
import drug.vokrug.views.DgvgButton;
import drug.vokrug.views.shape.BlurAvatarBackgroundDrawable;

public class StreamStatesView extends RelativeLayout implements View.OnClickListener {
    /**
     * 255 * 0.5f is 127.5, and the int cast truncates it to 127, so the background paint is drawn
     * at about half opacity in the pause, offline and error states.
     */
    private static final int ERROR_PAINT_ALPHA = (int) (255 * 0.5f);

    private BlurAvatarBackgroundDrawable backgroundDrawable;
    private TextView textView;
    private MaterialProgressBar progressBar;
    /**
     * Starts as DEFAULT, so the first initViewsForState call from setUpViews hides the loader, the
     * text and the button.
     */
    private StreamStates streamState = StreamStates.DEFAULT;
    private DgvgButton allStreamsButton;
    /**
     * Read only in the RECONNECTING_TO_STREAM branch; the setter does not reapply the state, so a
     * change shows on the next setState call.
     */
    private boolean spectatorMode = true;

    public enum StreamStates {
        DEFAULT, CONNECTING_TO_STREAM, RECONNECTING_TO_STREAM, CONNECTED_TO_STREAM, ERROR_CONNECT_STREAM, PAUSE,
        STREAMER_OFFLINE
    }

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

    public void setSpectatorMode(boolean spectatorMode){
        this.spectatorMode = spectatorMode;
    }

    private void setUpViews(Context context) {

        // Inflates with this view as the root, which must happen before the findViewById calls
        // below can find the children.
        LayoutInflater.from(context).inflate(R.layout.stream_states_layout, this);
        // The loader id comes from the video module's R class, while the other ids come from the
        // app's R class.
        progressBar = (MaterialProgressBar) findViewById(drug.vokrug.video.R.id.loader);
        textView = (TextView) findViewById(R.id.states_text);
        allStreamsButton = (DgvgButton)findViewById(R.id.btn_all_streams);
        allStreamsButton.setText(L10n.localize("streaming_random_stream"));
        allStreamsButton.setOnClickListener(this);
        // Must exist before initViewsForState runs, because every branch that touches the avatar
        // calls into this drawable.
        backgroundDrawable = new BlurAvatarBackgroundDrawable(context);
        setBackground(backgroundDrawable);
        initViewsForState();
    }

    public void setUserInfo(UserInfo user) {
        backgroundDrawable.showUser(user);
    }

    @Override
    public void onClick(View v) {
        // The context is cast to FragmentActivity and to Activity, so this view expects to be
        // hosted directly by a FragmentActivity. The activity is finished even when no navigator
        // is available.
        if(v.getId() == R.id.btn_all_streams) {
            Context context = getContext();
            IVideoStreamNavigator videoStreamNavigator = Components.getVideoStreamNavigator();
            if(videoStreamNavigator != null) {
                videoStreamNavigator.showRandomStream((FragmentActivity) context);
            }
            ((Activity)context).finish();
        }
    }

    /**
     * Each branch sets only the children it lists and leaves the rest as the previous state left
     * them. For example, CONNECTED_TO_STREAM touches only the view's own visibility, and
     * ERROR_CONNECT_STREAM leaves the button's visibility unchanged.
     */
    void initViewsForState() {
        switch (streamState) {
            case DEFAULT:
                backgroundDrawable.setAvatarVisibility(true);
                progressBar.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                allStreamsButton.setVisibility(GONE);
                break;
            // Pause and offline share one layout and differ only in the localized text key.
            case PAUSE:
            case STREAMER_OFFLINE:
                backgroundDrawable.setPaintAlpha(ERROR_PAINT_ALPHA);
                backgroundDrawable.setAvatarVisibility(true);
                progressBar.setVisibility(View.VISIBLE);
                String text = streamState == StreamStates.PAUSE ? "streaming_pause" : "streaming_offline";
                textView.setText(L10n.localize(text));
                textView.setVisibility(View.VISIBLE);
                allStreamsButton.setVisibility(GONE);
                // Fades in only when the view is GONE; an INVISIBLE view is left as it is.
                if(getVisibility() == View.GONE) {
                    AnimationUtils.animateViewVisibility(this, VISIBLE);
                }
                break;
            case CONNECTING_TO_STREAM:
                backgroundDrawable.setAvatarVisibility(true);
                // Shows the view immediately instead of animating it, resetting alpha to 1 so it
                // is fully opaque when it appears.
                if (getVisibility() == View.GONE) {
                    setAlpha(1f);
                    setVisibility(View.VISIBLE);
                }
                progressBar.setVisibility(View.VISIBLE);
                textView.setText(L10n.localize("streaming_loading_stream"));
                textView.setVisibility(View.VISIBLE);
                allStreamsButton.setVisibility(GONE);
                break;
            case RECONNECTING_TO_STREAM:
                // With spectatorMode false, the avatar is hidden while reconnecting.
                backgroundDrawable.setAvatarVisibility(spectatorMode);
                progressBar.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                allStreamsButton.setVisibility(GONE);
                textView.setText(L10n.localize("streaming_try_reconnect"));
                if (getVisibility() == View.GONE) {
                    AnimationUtils.animateViewVisibility(this, VISIBLE);
                }
                break;
            case CONNECTED_TO_STREAM:
                // Fades out only a VISIBLE view, leaving its children as they are for the next
                // state to set.
                if (getVisibility() == View.VISIBLE) {
                    AnimationUtils.animateViewVisibility(this, GONE);
                }
                break;
            case ERROR_CONNECT_STREAM:
                backgroundDrawable.setPaintAlpha(ERROR_PAINT_ALPHA);
                backgroundDrawable.setAvatarVisibility(true);
                progressBar.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                textView.setText(L10n.localize("streaming_error_load_stream"));
                break;
        }
    }

    /**
     * Reapplies the state even when it is unchanged, so texts are set again and fades may run
     * again.
     */
    public void setState(StreamStates state) {
        streamState = state;
        initViewsForState();
    }
}
