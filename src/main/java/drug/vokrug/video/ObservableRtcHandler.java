/*
 * Turns Agora RTC engine callbacks into RxJava PublishSubjects that other code subscribes to.
 * Connection and lifecycle callbacks become RtcEventTypes values on a single stream. Stream
 * messages are forwarded as raw bytes. The first-remote-frame shown and decoded events are
 * forwarded as int arrays. The uid from the last onUserEnableVideo call with a true flag is
 * remembered as the host, and onUserOffline reacts only to that uid. Callbacks with empty bodies
 * are ignored.
 */
package drug.vokrug.video;

import io.agora.rtc.IRtcEngineEventHandler;
import io.reactivex.subjects.PublishSubject;

class ObservableRtcHandler extends IRtcEngineEventHandler {

    /**
     * Reason codes that onUserOffline compares against: quit maps to STREAM_PAUSED, and dropped
     * maps to STREAMER_HAS_GO_OFFLINE.
     */
    public static final int USER_OFFLINE_QUIT = 0;
    public static final int USER_OFFLINE_DROPPED = 1;

    /**
     * A PublishSubject delivers only items emitted after a subscriber attaches, so a late
     * subscriber misses earlier events.
     */
    PublishSubject<byte[]> messagesObservable = PublishSubject.create();
    PublishSubject<int[]> videoDecodedObservable = PublishSubject.create();
    PublishSubject<int[]> videoShownObservable = PublishSubject.create();
    PublishSubject<RtcEventTypes> rtcEventsObservable = PublishSubject.create();

    /**
     * Starts at 0 and is set only in onUserEnableVideo, so until then onUserOffline reacts only to
     * uid 0.
     */
    private int hosterUID;

    @Override
    public void onAudioQuality(int i, int i1, short i2, short i3) {

    }

    @Override
    public void onJoinChannelSuccess(String s, int i, int i1) {
        rtcEventsObservable.onNext(RtcEventTypes.JOIN_CHANNEL);
    }

    @Override
    public void onRejoinChannelSuccess(String s, int i, int i1) {
        rtcEventsObservable.onNext(RtcEventTypes.JOIN_CHANNEL);
    }

    @Override
    public void onWarning(int i) {

    }

    @Override
    public void onError(int i) {
        rtcEventsObservable.onNext(RtcEventTypes.ERROR);
    }

    @Override
    public void onApiCallExecuted(String s, int i) {

    }

    @Override
    public void onCameraReady() {
        rtcEventsObservable.onNext(RtcEventTypes.CAMERA_READY);
    }

    @Override
    public void onLastmileQuality(int i) {

    }

    @Override
    public void onUserOffline(int uid, int reason) {
        // For example, with hosterUID 42, uid 7 going offline emits nothing. Uid 42 with reason 1
        // emits STREAMER_HAS_GO_OFFLINE, and any reason other than 0 or 1 emits nothing.
        if (uid == hosterUID) {
            if (reason == USER_OFFLINE_QUIT) {
                rtcEventsObservable.onNext(RtcEventTypes.STREAM_PAUSED);
            } else if (reason == USER_OFFLINE_DROPPED) {
                rtcEventsObservable.onNext(RtcEventTypes.STREAMER_HAS_GO_OFFLINE);
            }
        }
    }

    @Override
    public void onUserMuteAudio(int i, boolean b) {

    }

    @Override
    public void onFirstRemoteAudioFrame(int i, int i1) {

    }

    @Override
    public void onFirstLocalAudioFrame(int i) {

    }

    @Override
    public void onFirstLocalVideoFrame(int i, int i1, int i2) {

    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        // Array order is uid, width, height, elapsed, and subscribers read the values by index in
        // that order.
        videoShownObservable.onNext(new int[] {uid, width, height, elapsed} );
        // JOIN_CHANNEL also comes from the join, rejoin and enable-video callbacks, so subscribers
        // can receive it several times in one session.
        rtcEventsObservable.onNext(RtcEventTypes.JOIN_CHANNEL);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        videoDecodedObservable.onNext(new int[] {uid, width, height, elapsed} );
    }

    @Override
    public void onUserMuteVideo(int i, boolean b) {

    }

    @Override
    public void onUserEnableVideo(int uid, boolean muted) {
        // Only a true flag records the uid as hosterUID and emits JOIN_CHANNEL; a false flag
        // changes nothing.
        if (muted){
            hosterUID = uid;
            rtcEventsObservable.onNext(RtcEventTypes.JOIN_CHANNEL);
        }
    }

    @Override
    public void onVideoSizeChanged(int i, int i1, int i2, int i3) {

    }

    @Override
    public void onConnectionInterrupted() {
        rtcEventsObservable.onNext(RtcEventTypes.CONNECTION_INTERRUPTED);
    }

    @Override
    public void onConnectionLost() {
        rtcEventsObservable.onNext(RtcEventTypes.CONNECTION_LOST);
    }

    @Override
    public void onVideoStopped() {

    }

    @Override
    public void onRefreshRecordingServiceStatus(int i) {

    }

    @Override
    public void onLeaveChannel(RtcStats rtcStats) {

    }

    @Override
    public void onRtcStats(RtcStats rtcStats) {

    }

    @Override
    public void onNetworkQuality(int i, int i1, int i2) {

    }

    @Override
    public void onLocalVideoStats(LocalVideoStats localVideoStats) {

    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats remoteVideoStats) {

    }

    @Override
    public void onRequestChannelKey() {

    }

    @Override
    public void onMediaEngineLoadSuccess() {

    }

    @Override
    public void onMediaEngineStartCallSuccess() {

    }

    @Override
    public void onAudioRouteChanged(int i) {

    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] audioVolumeInfos, int i) {

    }

    @Override
    public void onStreamMessage(int i, int i1, byte[] bytes) {
        // Only the payload is forwarded; the two int arguments are dropped.
        messagesObservable.onNext(bytes);
    }

    @Override
    public void onStreamMessageError(int i, int i1, int i2, int i3, int i4) {

    }

    @Override
    public void onAudioMixingFinished() {

    }
}
