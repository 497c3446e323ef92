/*
 * Runs one viewer session of a live stream. The fragment is created with a ConnectionConfig in its
 * argument bundle. On each onStart it builds a StreamingController in the WATCHER role, and on
 * each onStop it stops that controller. initController reads the config back, builds AuthData from
 * it, and connects the controller to the handler from createHandler and to a layout over the
 * stream view. An OutOfMemoryError during setup goes to the handler as an ERROR event and is
 * logged, so the fragment does not crash.
 */
package drug.vokrug.video.presentation;

import android.os.Bundle;
import android.util.Log;

import drug.vokrug.crash.CrashCollector;
import drug.vokrug.video.ConnectionConfig;
import drug.vokrug.video.RtcEventTypes;
import drug.vokrug.video.data.RTCEventHandler;
import drug.vokrug.video.data.ViewerRTCEventHandler;

import zennonia.controller.StreamingController;
import zennonia.controller.helpers.StreamViewLayouts;
import zennonia.services.AuthData;
import zennonia.services.StreamingSession;
import zennonia.services.downloaders.sockets.PeerRole;

public class StreamViewerFragment extends BaseStreamFragment {

    private static final String ARGUMENT_CONNECTION_CONFIG = "connectionConfig";
    public static final String TAG = "streamViewer";

    private StreamingController streamController;

    /**
     * Use this factory rather than the plain constructor. It puts the config in the arguments
     * bundle, which survives fragment recreation, and initController reads the config only from
     * there.
     */
    public static StreamViewerFragment create(ConnectionConfig connectionConfig) {

        Bundle arguments = new Bundle();

        arguments.putParcelable(ARGUMENT_CONNECTION_CONFIG, connectionConfig);

        StreamViewerFragment streamViewerFragment = new StreamViewerFragment();
        streamViewerFragment.setArguments(arguments);

        return streamViewerFragment;
    }

    @Override
    public RTCEventHandler createHandler() {
        return new ViewerRTCEventHandler();
    }

    @Override
    public void onStart() {
        super.onStart();
        initController();
    }

    public void initController() {

        Bundle arguments = getArguments();

        // If the arguments or the config are missing, no controller is built and nothing is
        // reported; stopController then does nothing.
        if (arguments != null) {

            ConnectionConfig connectionConfig = arguments.getParcelable(ARGUMENT_CONNECTION_CONFIG);

            if (connectionConfig != null) {

                AuthData authData = new AuthData(connectionConfig.getUserId(), connectionConfig.getAvatarId(),
                        connectionConfig.getToken(), connectionConfig.getNick(), false);

                Log.d(TAG, "onStart id:" + connectionConfig.getStreamId());

                try {
                    // The stream id has every hyphen removed before it is passed on, so "ab-cd-ef"
                    // becomes "abcdef". The host and port both come from the config's socket
                    // address.
                    streamController = new StreamingController(getContext(),
                            getHandler(),
                            new StreamViewLayouts(getStreamView()),
                            authData,
                            connectionConfig.getSocketAddress().getHost(),
                            connectionConfig.getSocketAddress().getPort(),
                            connectionConfig.getStreamId().replace("-", ""));

                    // The streaming flags and the direct-watching setting are applied before
                    // start(PeerRole.WATCHER), which is the last step.
                    streamController.setStreamingHacks(connectionConfig.getControllerFlags());
                    streamController.setAllowsDirectWatching(connectionConfig.getDirectWatching());
                    streamController.start(PeerRole.WATCHER);
                } catch (OutOfMemoryError oome) {
                    getHandler().getEventsProcessor().onNext(RtcEventTypes.ERROR);
                    CrashCollector.logException(oome);
                }
            }
        }
    }

    public void stopController() {
        // This null check covers the case where initController never built a controller because
        // the arguments or the config were missing.
        if (streamController != null) {
            streamController.stop(StreamingSession.EndReason.USER);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // This mirrors onStart, which starts a controller after super.onStart, so each visible
        // period opens and closes its own session.
        stopController();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
