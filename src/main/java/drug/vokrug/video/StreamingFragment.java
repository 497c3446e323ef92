/*
 * Broadcasts the camera as a streamer. onCreateView sets up a broadcaster-role RtcEngine with a
 * local preview view. startStream and stopStream join and leave the channel, and the streamStarted
 * flag records whether a broadcast should be running. onStart and onStop pause and resume the
 * preview and the broadcast with the fragment, and the flag survives recreation through the saved
 * state. The channel name must be set through setChannelName before startStream, because it is the
 * name passed to joinChannel.
 */
package drug.vokrug.video;

import android.content.res.Configuration;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.R;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

public class StreamingFragment extends BaseStreamFragment {

    public static final String TAG = "streaming";

    public static final String APP_ID = "appId";
    public static final String STREAMING = "streaming";

    private ViewGroup root;
    private RtcEngine rtcEngine;
    private boolean streamStarted;
    private SurfaceView videoStub;
    private String channelName;

    public static StreamingFragment create(String appId) {
        Bundle args = new Bundle();
        args.putString(APP_ID, appId);

        StreamingFragment fragment = new StreamingFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the flag saved in onSaveInstanceState, so onStart resumes a broadcast after
            // recreation.
            streamStarted = savedInstanceState.getBoolean(STREAMING);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = (ViewGroup) inflater.inflate(R.layout.video_stream_fragment, container, false);
        videoStub = (SurfaceView) root.findViewById(R.id.video_stub);

        String appId = getArguments().getString(APP_ID);
        ObservableRtcHandler handler = getHandler();
        // The inherited handler is given to the engine, so its engine events reach the base class
        // observables.
        rtcEngine = RtcEngine.create(getActivity(), appId, handler);
        rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        rtcEngine.enableVideo();
        rtcEngine.enableAudio();
        SurfaceView rendererView = RtcEngine.CreateRendererView(getContext());
        rtcEngine.setupLocalVideo(new VideoCanvas(rendererView));
        // The local renderer is added to the root with the stub's layout params, taking the stub's
        // layout place.
        root.addView(rendererView, videoStub.getLayoutParams());
        int screenOrientation = getResources().getConfiguration().orientation;
        boolean isPortrait = screenOrientation == Configuration.ORIENTATION_PORTRAIT;
        rtcEngine.setVideoProfile(IRtcEngineEventHandler.VideoProfile.VIDEO_PROFILE_360P_7, isPortrait);

        // Broadcaster role: this client sends its camera and microphone to the channel.
        rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER, null);
        rtcEngine.setHighQualityAudioParameters(true, false, false);
        rtcEngine.setVideoQualityParameters(true);

        return root;
    }

    public boolean isStreamStarted() {
        return streamStarted;
    }

    public void switchCamera() {
        rtcEngine.switchCamera();
    }

    public void startStream() {
        // A data stream is created and registered on each start, including each resume from
        // onStart.
        int streamId = rtcEngine.createDataStream(true, true);
        registerStream(rtcEngine, streamId);

        rtcEngine.joinChannel(null, channelName, null, 0);
        streamStarted = true;
    }

    public void stopStream() {
        // Does nothing unless a broadcast was started, so repeated calls are harmless; it clears
        // the flag.
        if (streamStarted) {
            rtcEngine.leaveChannel();
            rtcEngine.stopPlayingStream();
            streamStarted = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The preview runs whenever the fragment is started, whether or not a broadcast is
        // running.
        rtcEngine.startPreview();
        if (streamStarted) {
            startStream();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        rtcEngine.stopPreview();
        // A running stream is stopped while stopped; the flag is kept so onStart restarts it.
        if (streamStarted) {
            stopStream();
            streamStarted = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unlike the viewer, this destroys the engine on every destroy; any failure is sent to
            // unhandledExceptions.
            RtcEngine.destroy();
        } catch (Throwable e) {
            unhandledExceptions.onNext(e);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STREAMING, streamStarted);
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
