// Stand-in for the RTC streaming engine's session listener (the engine's package rtcevents is not in the
// tree and is served nowhere): the callbacks the app's handlers implement. No engine stands behind
// it here, so nothing calls them.
package rtcevents;

import org.json.JSONObject;

import rtc.SessionState;
import sessionend.SessionEndReason;
import zennonia.services.config.ChannelType;
import zennonia.streams.packets.UserEventType;

public interface RtcEventListener {
    void onSessionStateChanged(SessionState sessionState);

    void onConnectionLost();

    void onConnectionRestored();

    void onSessionDidEnd(SessionEndReason endReason);

    void onSessionStartToRenderFrames();

    void onStreamChannelChanged(ChannelType channelType);

    void onUserEventReceived(long userId, UserEventType eventType, JSONObject event);

    void onStreamDebugDataChanged(String debugInfo);
}
