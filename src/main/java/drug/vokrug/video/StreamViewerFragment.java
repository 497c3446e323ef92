/*
 * Shows a live broadcast as a viewer. onCreateView builds an audience-role RtcEngine and places a
 * renderer view where the stub sits. onStart joins the channel named in the arguments, and onStop
 * leaves it only if the engine is still in the call this fragment joined. When the handler reports
 * decoded remote video, the stream is bound to the renderer view. Errors during stop and destroy
 * go to the inherited unhandledExceptions subject.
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
import io.reactivex.Observable;

public class StreamViewerFragment extends BaseStreamFragment {

    public static final String TAG = "streamViewer";

    private static final String APP_ID = "appId";
    private static final String CHANNEL_NAME = "channelName";

    private SurfaceView surfaceView;
    private RtcEngine rtcEngine;
    private SurfaceView videoStub;
    private String currentCellId;

    public static StreamViewerFragment create(String appId, String channelName) {
        Bundle args = new Bundle();
        args.putString(APP_ID, appId);
        args.putString(CHANNEL_NAME, channelName);

        StreamViewerFragment fragment = new StreamViewerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.video_stream_fragment, container, false);

        videoStub = (SurfaceView) root.findViewById(R.id.video_stub);

        ObservableRtcHandler handler = getHandler();
        Observable<int[]> videoDecodedEvents = handler.videoDecodedObservable;
        // Subscribed before rtcEngine is assigned; the lambda reads the fields only when an event
        // arrives. The first array element is passed as the remote user id to bind.
        videoDecodedEvents.subscribe(e -> {
            VideoCanvas videoCanvas = new VideoCanvas(surfaceView, Constants.RENDER_MODE_HIDDEN, e[0]);
            rtcEngine.setupRemoteVideo(videoCanvas);
        });
        rtcEngine = RtcEngine.create(getContext(), getArguments().getString(APP_ID), handler);
        rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        rtcEngine.enableVideo();
        int screenOrientation = getResources().getConfiguration().orientation;
        boolean isPortrait = screenOrientation == Configuration.ORIENTATION_PORTRAIT;
        // The profile's portrait flag follows the screen orientation at creation time.
        rtcEngine.setVideoProfile(IRtcEngineEventHandler.VideoProfile.VIDEO_PROFILE_360P_7, isPortrait);

        surfaceView = RtcEngine.CreateRendererView(getContext());
        ViewGroup parent = (ViewGroup) videoStub.getParent();
        // The renderer is added to the stub's parent with the stub's layout params, so it takes
        // the stub's place in the layout.
        parent.addView(surfaceView, videoStub.getLayoutParams());

        // Audience role: this client receives the broadcast but does not send video.
        rtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE, null);
        rtcEngine.setHighQualityAudioParameters(true, false, false);
        rtcEngine.setVideoQualityParameters(true);

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();

        int streamId = rtcEngine.createDataStream(true, true);
        registerStream(rtcEngine, streamId);

        //This statement indicate where from should we take video on streamer's local video source
        rtcEngine.setRemoteVideoStreamType(0, 0);
        // Leaves any call that is still active before joining, so a restart never stacks a second
        // join.
        if (rtcEngine.getCallId() != null) {
            rtcEngine.leaveChannel();
        }
        rtcEngine.joinChannel(null, getArguments().getString(CHANNEL_NAME), null, 0);
        // Records the call id so onStop can tell whether the engine is still in this fragment's
        // call.
        currentCellId = rtcEngine.getCallId();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            if (currentCellId != null) {
                // Skips leaveChannel if the engine has since moved to another call.
                if (currentCellId.equals(rtcEngine.getCallId())) {
                    rtcEngine.leaveChannel();
                }
            }
        } catch (Throwable e) {
            unhandledExceptions.onNext(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The shared engine is destroyed only when no call is active.
            if (rtcEngine.getCallId() == null) { RtcEngine.destroy(); }
        } catch (Throwable e) {
            unhandledExceptions.onNext(e);
        }
    }
}
