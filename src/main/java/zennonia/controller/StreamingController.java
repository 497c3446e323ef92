/*
 * Runs one side or both of a live video session. The Watcher fetches stream info over HTTP,
 * downloads packets into per-stream buffers and paces them into decoders and a speaker. The
 * Streamer captures camera and microphone, encodes them into channels and sends batches through a
 * StreamingSession. start chooses the side from the PeerRole, and joinAsGuest adds publishing to a
 * running watcher by starting the streamer and making the watcher reconnect. Each side adapts
 * quality to smoothed network load and reports progress through the Delegate: the watcher switches
 * between HD and SD sources, and the streamer steps a DegradationState.
 */
package zennonia.controller;

import android.content.Context;
import android.media.AudioManager;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import mpview.bridge.UIThreadUtils;

import evtatro.video.MTVideoInput;
import evtatro.video.MTVideoInputDelegate;

import org.json.JSONObject;

import zennonia.audio.MTAudioInput;
import zennonia.audio.MTAudioInputDelegate;
import zennonia.codecs.MTAudioDecoder;
import zennonia.codecs.MTAudioEncoder;
import zennonia.codecs.MTCodecsFactory;
import zennonia.codecs.MTDecoder;
import zennonia.codecs.MTVideoDecoder;
import zennonia.codecs.MTVideoEncoder;
import zennonia.controller.helpers.StreamViewLayouts;
import zennonia.controller.helpers.StreamsBuffer;
import zennonia.exceptions.CodecNotSupportedException;
import zennonia.hardware.DeviceCamera;
import zennonia.hardware.MTAndroidMicrophone;
import zennonia.hardware.MTAndroidSpeaker;
import zennonia.services.AppInfo;
import zennonia.services.AudioChannel;
import zennonia.services.AuthData;
import zennonia.services.Channel;
import zennonia.services.StreamingSession;
import zennonia.services.VideoChannel;
import zennonia.services.config.AudioConfig;
import zennonia.services.config.ChannelType;
import zennonia.services.config.StreamingConfig;
import zennonia.services.config.VideoConfig;
import zennonia.services.downloaders.Source;
import zennonia.services.downloaders.StreamDownloader;
import zennonia.services.downloaders.files.FileStreamDownloader;
import zennonia.services.downloaders.sockets.JoinResponse;
import zennonia.services.downloaders.sockets.PeerRole;
import zennonia.services.downloaders.sockets.SocketStreamDownloader;
import zennonia.streams.packets.ByteBufPacket;
import zennonia.streams.packets.ConfigurationPacket;
import zennonia.streams.packets.EventPacket;
import zennonia.streams.packets.GenericPacket;
import zennonia.streams.packets.HeaderPacket;
import zennonia.streams.packets.PacketType;
import zennonia.streams.packets.UserEventType;
import zennonia.ui.DeviceCameraPreview;
import zennonia.utils.BytesPool;
import zennonia.utils.EventTimer;
import zennonia.utils.HardwareDetector;
import zennonia.utils.Logger;
import zennonia.utils.PacketsBuffer;
import zennonia.utils.StoppableRunnable;
import zennonia.utils.StoppableThread;
import zennonia.utils.StreamingHacks;
import zennonia.utils.Utils;

public class StreamingController {
    private static final Logger log = Logger.getLogger(StreamingController.class);
    /**
     * Shared by both inner classes. The watcher writes frame and timing counters into it, and
     * processDebugData turns it into text through toString.
     */
    private final Debug debug = new Debug();

    private final Streamer streamer;
    private final Watcher watcher;
    private final Delegate delegate;
    /**
     * Used only to turn on the speakerphone when the first audio decoder is created. The outer
     * stop sets it to null, and after that the speakerphone step is skipped.
     */
    private Context context;
    private final StreamViewLayouts views;
    /**
     * Set by start and changed to GUEST by joinAsGuest. The Streamer passes it to session.start on
     * every connection and reconnection, and Debug.toString prints its name.
     */
    private PeerRole role;
    /**
     * Chooses the downloader in processInitStateAsync. False uses file downloads from the sources
     * map; true uses a socket to the server's direct source. joinAsGuest forces it to true before
     * reconnecting.
     */
    private boolean allowsDirectWatching = false;
    /**
     * Passed to each DeviceCamera the streamer creates, so it only affects cameras created after
     * it is set.
     */
    private Set<StreamingHacks> streamingHacks = Collections.emptySet();

    private final AuthData authData;
    private final AppInfo appInfo;
    private final String host;
    private final int port;
    private final String streamUUID;

    /**
     * Sent as the version query parameter and as an info field, and compared with the server's
     * streams_version; a mismatch ends watching as UNSUPPORTED.
     */
    private static final int STREAMING_VERSION = 1;

    /**
     * The watcher's control loop dispatches on this state. CONNECTING fetches stream info.
     * FILLING_BUFFER waits for the buffer to reach its target. PLAYING feeds the decoders. EOF
     * waits for decoder queues to drain. END stops the session.
     */
    public enum WatchState {
        CONNECTING,
        FILLING_BUFFER,
        PLAYING,
        EOF,
        END,
    }

    /**
     * Upload quality ladder for the Streamer. Each level gives the reduce-quality level for video
     * and for audio channels. It also says whether only the required video channels receive camera
     * frames while SD batches are also sent as HD.
     */
    public enum DegradationState {
        NORMAL(1, 1, false),
        LEVEL_1(1, 1, true),
        MAX(2, 2, true);

        public final int reduceQualityLevel;
        public final int reduceAudioQualityLevel;
        public final boolean onlySd;

        DegradationState(int reduceQualityLevel, int reduceAudioQualityLevel, boolean onlySd) {
            this.reduceQualityLevel = reduceQualityLevel;
            this.reduceAudioQualityLevel = reduceAudioQualityLevel;
            this.onlySd = onlySd;
        }

        /**
         * Saturates at MAX, so repeated overloads or disconnects never step past it. The trailing
         * throw is reached only by a constant with no case.
         */
        public DegradationState next() {
            switch (this) {
                case NORMAL:
                    return LEVEL_1;
                case LEVEL_1:
                    return MAX;
                case MAX:
                    return MAX;
            }
            throw Utils.notImplemented();
        }

        /**
         * Mirror of next, saturating at NORMAL. Used when upload load stays low long enough.
         */
        public DegradationState prev() {
            switch (this) {
                case NORMAL:
                    return NORMAL;
                case LEVEL_1:
                    return NORMAL;
                case MAX:
                    return LEVEL_1;
            }
            throw Utils.notImplemented();
        }
    }

    /**
     * Receives decoder and downloader callbacks and runs the WatcherThread control loop.
     * Downloader threads push packets into streamsBuffer; the control thread pulls them out by
     * display time and hands them to per-stream decoders. Only the stop call that flips started
     * from true to false runs the final teardown.
     */
    private class Watcher implements
            MTAudioDecoder.Delegate,
            MTVideoDecoder.Delegate,
            StreamDownloader.Delegate {
        /**
         * Called by a video decoder when the decoded size changes. The views are updated on the UI
         * thread so they can lay out that stream's surface.
         */
        @Override
        public void onFormatChanged(final MTVideoDecoder decoder, final int width, final int height) {
            final int streamId = decoder.getStreamId();
            UIThreadUtils.runOnUIAndReturn(() -> views.onContentResolutionChanged(streamId, width, height));
        }

        /**
         * Makes onSessionStartToRenderFrames fire only for the first displayed frame of this
         * watcher. It is never reset, so a reconnect does not fire it again.
         */
        private boolean hasDisplayedFrames;

        @Override
        public void onFrameDisplayed(long frameExpectedTimeUs, long displayTimeUs) {
            if (!hasDisplayedFrames) {
                hasDisplayedFrames = true;
                UIThreadUtils.runOnUI(delegate::onSessionStartToRenderFrames);
            }

            // Read by the lag check in processQualityAdjusterAsync, which treats zero as "no frame
            // since the last lag".
            lastDisplayedFrameTs = displayTimeUs;
            debug.lastDisplayedFrameExpectedUs = frameExpectedTimeUs;
            debug.lastDisplayedFrameRealUs = frameExpectedTimeUs;
            debug.displayedFrames.incrementAndGet();
        }

        @Override
        public void onLateFrameSkipped(long timeDiffMs) {
            // Only counts and logs; the decision to skip is made inside the decoder.
            debug.skippedFrames.incrementAndGet();
            log.info("Skipped frame delayed by {}ms", timeDiffMs);
        }

        @Override
        public void onDecoderOutOfSamples() {
        }

        /**
         * Initial buffer target. Each detected lag adds one second, capped by MAX_BUFFER_MILLIS:
         * 2000, then 3000, then 4000 ms.
         */
        private static final int INITIAL_BUFFER_CAPACITY_MILLIS = 2 * 1000;
        private static final int MAX_BUFFER_MILLIS = 4 * 1000;
        /**
         * A stream whose buffer has not been marked active for this long is removed, together with
         * its decoder, in processPlayingStateAsync.
         */
        private static final int STREAM_INACTIVITY_MILLIS = 15 * 1000;

        /**
         * A packet is handed to a decoder only when its display time is at most this far ahead of
         * now (700 ms, compared as 700000 us). Later packets go back to the head of their buffer.
         */
        private static final int DISPLAY_TIME_MILLIS = 700;

        // critical lag interval to trigger buffer increase/switch to SD
        private static final double MAX_LAG_MILLIS = 50.0;

        /**
         * Target buffered duration. FILLING_BUFFER ends when the buffer reaches it, downloads
         * pause when the buffer exceeds it, and it sets how many parts behind live the download
         * starts.
         */
        private int bufferCapacityMillis = INITIAL_BUFFER_CAPACITY_MILLIS;

        /**
         * Written by the control thread, by stop and by reconnect. Each loop pass reads it once to
         * pick a handler.
         */
        private final AtomicReference<WatchState> state = new AtomicReference<>(WatchState.CONNECTING);
        /**
         * Last header seen on the current channel. It is cleared whenever the channel type is set.
         */
        private final AtomicReference<HeaderPacket> headerPacket = new AtomicReference<>(null);
        /**
         * Guards start and stop. It is also checked inside processInitStateAsync, because stop may
         * run on another thread during the blocking info download.
         */
        private final AtomicBoolean started = new AtomicBoolean(false);
        /**
         * Start of the current 5 s window in which decoder error counts are compared with the
         * limit.
         */
        private long lastResetDecodingErrorsTs;

        private MTAndroidSpeaker speaker;
        /**
         * Duration of one downloaded part in microseconds, taken from part_duration_ms (the
         * default of 1000 ms gives 1000000 us).
         */
        private int sampleTimeUs;

        /**
         * Download URLs by channel type. An entry is removed when its codec proves unsupported, so
         * later quality switches cannot return to it.
         */
        private final Map<ChannelType, Source> sourcesMap = new ConcurrentHashMap<>();

        // Used to display lags
        private long lastDisplayedFrameTs;
        /**
         * Lag detections counted across passes. Any pass without a lag resets it, and switching
         * from HD to SD also resets it.
         */
        private int lagsCount;

        /**
         * Replaced on each CONNECTING pass and null after stop. The delayed resume callback checks
         * for null.
         */
        private StreamDownloader streamDownloader;
        /**
         * Packets from any other channel type are dropped on arrival, so switching channel also
         * filters out stale downloads.
         */
        private ChannelType currentChannelType;

        /**
         * Filled by downloader callbacks and drained by the control thread.
         */
        private final StreamsBuffer streamsBuffer = new StreamsBuffer();

        /**
         * Keyed by packet stream id. A decoder is created from a configuration packet and replaced
         * when the codec format changes.
         */
        private final Map<Integer, MTDecoder> decoders = new ConcurrentHashMap<>();

        /**
         * Size limits passed to video decoder creation, from stream info (defaults 480 by 720).
         */
        private int maxWidth;
        private int maxHeight;

        /**
         * Smoothed download load in the range the downloader reports. The quality adjuster
         * compares it with 0.2 and 0.8.
         */
        private final AtomicReference<Double> downloaderUtilisation = new AtomicReference<>(0.0);

        private StoppableThread controlThread;

        /**
         * Starts the control thread once; a second call while running only logs. Decoder warm-up
         * runs on the caller's thread before the loop starts. An exception escaping the loop stops
         * the session with EXCEPTION.
         */
        public void start() {
            if (started.compareAndSet(false, true)) {
                final long ts = System.currentTimeMillis();
                MTCodecsFactory.warmUpDecoders();
                log.info("Warming up decoders took {}ms", System.currentTimeMillis() - ts);
                lastResetDecodingErrorsTs = System.currentTimeMillis();

                controlThread = new StoppableThread("WatcherThread", new StoppableRunnable() {
                    @Override
                    protected void loop() {
                        // Each pass handles the current state once. The handlers sleep (100 ms
                        // while filling, 40 ms while playing, 100 ms while draining), so the loop
                        // does not spin.
                        switch (state.get()) {
                            case CONNECTING:
                                processInitStateAsync();
                                break;
                            case FILLING_BUFFER:
                                processFillingStateAsync();
                                processDebugData();
                                break;
                            case PLAYING:
                                processPlayingStateAsync();
                                processQualityAdjusterAsync();
                                processCodecErrorsAsync();
                                processDebugData();
                                break;
                            // Sums the queued samples across all decoders and polls every 100 ms
                            // until the sum is zero. With no decoders the sum is zero at once, so
                            // END follows on the next pass.
                            case EOF: {
                                log.info("Waiting for end playing....");
                                int samplesInQueue = 0;
                                for (MTDecoder mtDecoder : decoders.values()) {
                                    samplesInQueue += mtDecoder.getQueueSize();
                                }
                                if (samplesInQueue == 0) {
                                    changeState(WatchState.END);
                                } else {
                                    Utils.sleep(100);
                                }
                                break;
                            }
                            case END:
                                // Ends the session normally. The thread is asked to stop from
                                // inside its own loop.
                                Watcher.this.stop(StreamingSession.EndReason.END_OF_STREAM);
                                break;
                            default:
                                throw Utils.notImplemented();
                        }
                    }
                }, (t, e) -> {
                    log.warn("Exception", e);
                    stop(StreamingSession.EndReason.EXCEPTION);
                });
                controlThread.start();
            } else {
                log.warn("Already started!");
            }
        }

        /**
         * Drops all buffered packets, then stops and frees every decoder. Unlike freeDecoder it
         * does not release output surfaces; stop releases them all through views.releaseAll.
         */
        private void flushAll() {
            streamsBuffer.clear();

            for (final MTDecoder decoder : decoders.values()) {
                decoder.stop();
                decoder.free();
            }
            decoders.clear();
        }

        /**
         * Called from the control thread, from downloader callbacks and from the controller.
         * Downloader, control thread and speaker are each stopped in their own try block, so a
         * failure in one still lets the others stop. Buffers, decoders, views and onSessionDidEnd
         * are handled only by the call that flips started; the delegate is told even if that
         * cleanup throws.
         */
        public void stop(StreamingSession.EndReason reason) {
            log.info("Stop session. Reason: {}", reason);

            try {
                if (streamDownloader != null) {
                    streamDownloader.stop();
                    streamDownloader = null;
                }
            } catch (Exception e) {
                log.warn("Stop error", e);
            }

            try {
                if (controlThread != null) {
                    controlThread.requestToStop();
                    controlThread = null;
                }
            } catch (Exception e) {
                log.warn("Stop error", e);
            }

            try {
                if (speaker != null) {
                    speaker.stop();
                    speaker = null;
                }
            } catch (Exception e) {
                log.warn("Stop error", e);
            }

            if (started.compareAndSet(true, false)) {
                try {
                    flushAll();
                    // A loop pass still running after this sees EOF. With decoders already cleared
                    // it moves to END, whose stop call finds started false and does nothing more.
                    changeState(WatchState.EOF);
                    UIThreadUtils.runOnUIAndReturn(views::releaseAll);
                } finally {
                    delegate.onSessionDidEnd(reason);
                }
            }
        }

        /**
         * Once set by debugOverrideChannelType, processQualityAdjusterAsync no longer switches
         * channels for this watcher.
         */
        private boolean channelIsForceSet = false;

        /**
         * Switches only when a source exists for the type; otherwise it logs and keeps the current
         * type, but still notifies and may mark the choice as forced. If the downloader refuses
         * the switch, currentChannelType has already been changed, and the listener is not called.
         */
        private void setCurrentChannelType(ChannelType channelType, boolean callListener, boolean isForce) {
            if (sourcesMap.containsKey(channelType)) {
                headerPacket.set(null);
                currentChannelType = channelType;
                if (streamDownloader != null &&
                        !streamDownloader.switchSource(channelType)) {
                    log.warn("Unable to set channel type {}", channelType);
                    return;
                }
            } else {
                log.warn("No source for type: {}", channelType);
            }

            if (callListener) {
                UIThreadUtils.runOnUI(() -> delegate.onStreamChannelChanged(currentChannelType));
            }

            if (isForce) {
                channelIsForceSet = true;
            }
        }

        /**
         * Handles one packet whose timestamp is already its display time. The cast helpers are
         * tried in order: header, configuration, event, then end-of-stream and data. A
         * configuration packet creates or replaces a decoder, end-of-stream stops the watcher, and
         * any packet with a nonzero stream id that has a decoder is decoded.
         */
        private void processPacket(GenericPacket packet) throws CodecNotSupportedException {
            final long packetProcessingStart = System.currentTimeMillis();
            final HeaderPacket headerPacket = GenericPacket.castToHeaderPacket(packet);
            if (headerPacket != null) {
                this.headerPacket.set(headerPacket);
                // A header newer than version 1 ends the session as EXCEPTION before anything is
                // decoded.
                if (headerPacket.getVersion() > 1) {
                    log.warn("Header version not supported: {}", headerPacket.getVersion());
                    stop(StreamingSession.EndReason.EXCEPTION);
                    return;
                }
            }

            final ConfigurationPacket configPacket = GenericPacket.castToConfigPacket(packet);
            if (configPacket != null) {
                final ConfigurationPacket.ConfigurationFormat configurationFormat = configPacket.getConfigurationFormat();
                // Unknown formats are ignored entirely, so such a packet is neither decoded nor
                // checked for events.
                if (configurationFormat == ConfigurationPacket.ConfigurationFormat.UNKNOWN) {
                    return;
                }

                final MTDecoder decoder = decoders.get(packet.getStreamId());

                // Rebuilds only when the format differs from the existing decoder's. With no
                // decoder the comparison uses UNKNOWN, which always differs here because UNKNOWN
                // formats returned earlier.
                if ((decoder != null ? decoder.getCodecType() : ConfigurationPacket.ConfigurationFormat.UNKNOWN) != configurationFormat) {
                    freeDecoder(packet.getStreamId());

                    final MTDecoder newDecoder;
                    if (configurationFormat.isVideo) {
                        // A video decoder renders into a surface created by the views on the UI
                        // thread for this stream id, within the size limits from stream info.
                        final MTVideoDecoder videoDecoder = MTCodecsFactory.createDecoder(packet.getStreamId(), configurationFormat, this, maxWidth, maxHeight);
                        newDecoder = videoDecoder;
                        if (videoDecoder != null) {
                            videoDecoder.setSurface(UIThreadUtils.runOnUIAndReturn(() -> views.createOutputSurface(packet.getStreamId())));
                        }
                    } else if (configurationFormat.isAudio) {
                        final MTAudioDecoder audioDecoder = MTCodecsFactory.createDecoder(packet.getStreamId(), configurationFormat, this);
                        newDecoder = audioDecoder;
                        if (audioDecoder != null) {
                            audioDecoder.start();
                        }

                        // One speaker serves all audio streams. It is created with the first audio
                        // decoder, and onAudioSampleDidDecoded routes samples to it by stream id.
                        if (speaker == null) {
                            speaker = new MTAndroidSpeaker();
                            speaker.start();
                            try {
                                if (context != null) {
                                    ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setSpeakerphoneOn(true);
                                }
                            } catch (Exception e) {
                                log.warn("Enable to start speakerphone!", e);
                            }
                        }
                    } else {
                        // Formats that are neither video nor audio leave the decoders unchanged
                        // and end processing of this packet.
                        return;
                    }

                    // Thrown after the old decoder was freed, so the stream has no decoder until
                    // the HD-to-SD fallback in the playing loop.
                    if (newDecoder == null) {
                        throw new CodecNotSupportedException(currentChannelType, configurationFormat.toString());
                    }

                    Utils.assertTrue(newDecoder.getStreamId() == packet.getStreamId());

                    log.info("{} decoder set", configurationFormat.isVideo ? "Video" : "Audio");

                    decoders.put(packet.getStreamId(), newDecoder);
                }
            }

            final EventPacket eventPacket = GenericPacket.castToEventPacket(packet);
            if (eventPacket != null) {
                try {
                    // Parsed on the control thread; only the delegate call runs on the UI thread.
                    // A parse failure is logged, and the packet still goes through the later
                    // steps.
                    final JSONObject payload = Utils.parseJson(((EventPacket) packet).copyPayload());
                    UIThreadUtils.runOnUIAndReturn(() -> {
                        delegate.onUserEventReceived(eventPacket.userId, eventPacket.eventType, payload);
                    });
                } catch (Exception e) {
                    log.warn("Unable to parse event: {}", e);
                }
            }

            // Stops at once with END_OF_STREAM; stop frees the decoders without waiting for their
            // queues.
            if (packet.getType() == PacketType.END_OF_STREAM.value) {
                log.info("End of stream received!");
                stop(StreamingSession.EndReason.END_OF_STREAM);
                return;
            }

            // Stream id 0 carries no media and is never sent to a decoder.
            if (packet.getStreamId() != 0) {
                final MTDecoder decoder = decoders.get(packet.getStreamId());
                if (decoder != null) {
                    decoder.decodePacket(packet);
                } else {
                    log.warn("Got packet without decoder: {}", packet.getStreamId());
                }
            }

            final long packetProcessingEnd = System.currentTimeMillis();

            // Time spent in this method, shown as lastFeedingTime in the debug text.
            debug.lastFeedingTime = (int) (packetProcessingEnd - packetProcessingStart);
        }

        /**
         * CONNECTING handler. It downloads stream info with a 5000 ms timeout and builds the SD
         * and HD sources. It then replaces the downloader and flushes decoders, picks HD when
         * offered, starts downloading and moves to FILLING_BUFFER. A null info response throws,
         * and the thread's handler turns that into an EXCEPTION stop.
         */
        private void processInitStateAsync() {
            if (!started.get()) {
                log.info("Stopped?");
                return;
            }

            // Port 443 selects https and any other port selects http. The version parameter is
            // sent so the server can answer with its streams_version.
            final String url = (port == 443 ? "https://" : "http://")
                    + host
                    + ":" + port
                    + "/stream/" + streamUUID
                    + "?version=" + STREAMING_VERSION;

            final JSONObject streamInfo = Utils.parseJson(Utils.download(url, 5000));
            if (streamInfo == null) {
                throw new RuntimeException("Downloading stream info failed");
            }

            log.info("Got stream info: {}", streamInfo);

            if (streamInfo.optInt("streams_version") != STREAMING_VERSION) {
                stop(StreamingSession.EndReason.UNSUPPORTED);
                return;
            }

            // Part length in microseconds, e.g. part_duration_ms 500 gives 500000 us and 500 ms
            // parts.
            sampleTimeUs = streamInfo.optInt("part_duration_ms", 1000) * 1000;

            final int liveSeq = streamInfo.optInt("live_seq", 1);

            final JSONObject sources = streamInfo.optJSONObject("sources");
            final String streamUUID = streamInfo.optString("stream_uuid");
            final String directSource = streamInfo.optString("direct_source");
            final int directPort = streamInfo.optInt("direct_port");

            maxWidth = streamInfo.optInt("max_width", 480);
            maxHeight = streamInfo.optInt("max_height", 720);

            // Starting part number, enough parts behind live_seq to fill the buffer target and
            // never below 1. Example: live_seq 50, target 2000 ms and 1000 ms parts give 50 - 2 =
            // 48; live_seq 2 gives 0, which is clamped to 1.
            final int sampleTime = Math.max(1, liveSeq - bufferCapacityMillis / (sampleTimeUs / 1000));

            // Sources are keyed by the channel type's numeric value as a string. A missing key
            // gives an empty URL, so no source is added for that type.
            final String sdUrl = sources.optString(String.valueOf(ChannelType.VIDEO_MASTER_SD.getValue()), "");
            final String hdUrl = sources.optString(String.valueOf(ChannelType.VIDEO_MASTER_HD.getValue()), "");

            if (sdUrl.length() > 0) {
                sourcesMap.put(ChannelType.VIDEO_MASTER_SD, new Source(sdUrl, sampleTime));
            }

            if (hdUrl.length() > 0) {
                sourcesMap.put(ChannelType.VIDEO_MASTER_HD, new Source(hdUrl, sampleTime));
            }

            if (streamDownloader != null) {
                streamDownloader.stop();
            }

            // Clears packets and decoders left from any earlier connection before the new
            // downloader starts.
            flushAll();

            // Checked again because stop may have run during the blocking download above.
            if (!started.get()) {
                log.info("Stopped?");
                return;
            }

            if (!allowsDirectWatching) {
                if (sourcesMap.isEmpty()) {
                    stop(StreamingSession.EndReason.UNSUPPORTED);
                    return;
                }
                streamDownloader = new FileStreamDownloader(this, sourcesMap, sampleTime, sampleTimeUs / 1000);
            } else {
                streamDownloader = new SocketStreamDownloader(this, authData, streamUUID, directSource.replace("https://", ""), directPort, sampleTime);
            }

            // Prefers HD whenever the server offers an HD URL.
            if (hdUrl.length() > 0) {
                setCurrentChannelType(ChannelType.VIDEO_MASTER_HD, true, false);
            } else {
                setCurrentChannelType(ChannelType.VIDEO_MASTER_SD, true, false);
            }

            UIThreadUtils.runOnUI(() -> delegate.onStreamChannelChanged(currentChannelType));

            streamDownloader.start();
            changeState(WatchState.FILLING_BUFFER);
        }

        /**
         * FILLING_BUFFER handler. It polls every 100 ms until the buffered duration reaches
         * bufferCapacityMillis, then starts playback.
         */
        private void processFillingStateAsync() {
            Utils.sleep(100);

            if (streamsBuffer.getBufferDurationMillis() >= bufferCapacityMillis) {
                changeState(WatchState.PLAYING);
            }
        }

        /**
         * Only changes state. The control loop then reruns processInitStateAsync, which replaces
         * the downloader and decoders.
         */
        private void reconnect() {
            log.info("Reconnect requested");
            changeState(WatchState.CONNECTING);
        }

        /**
         * Removes the decoder from the map before stopping it, so later lookups miss it. For a
         * video decoder it also releases the stream's output surface on the UI thread.
         */
        private void freeDecoder(final int streamId) {
            final MTDecoder oldDecoder = decoders.remove(streamId);
            if (oldDecoder != null) {
                log.info("Freeing decoder {} for {}", oldDecoder, streamId);
                oldDecoder.stop();
                oldDecoder.free();
                if (oldDecoder instanceof MTVideoDecoder) {
                    UIThreadUtils.runOnUIAndReturn(() -> views.releaseOutputSurface(oldDecoder.getStreamId()));
                }
            }
        }

        /**
         * Feeds due packets to decoders in rounds. Each round walks the streams in the buffer's
         * order and processes at most one packet, then starts again from the first stream. Rounds
         * stop when no stream has a packet due within DISPLAY_TIME_MILLIS, and the thread then
         * sleeps 40 ms.
         */
        private void processPlayingStateAsync() {
            final int ORDINARY_INTERVAL_MS = 40;
            boolean anotherIteration = true;
            while (anotherIteration) {
                anotherIteration = false;
                for (final int streamId : streamsBuffer.getOrderedStreamIds()) {
                    final StreamsBuffer.StreamEntry entry = streamsBuffer.get(streamId);
                    if (entry != null) {
                        // Inactive streams are dropped with their decoder; the loop goes on to the
                        // next stream id.
                        if (!entry.isActive(STREAM_INACTIVITY_MILLIS)) {
                            log.info("Found inactive stream! {}", streamId);
                            streamsBuffer.removeStream(streamId);
                            freeDecoder(streamId);
                            continue;
                        }
                        final PacketsBuffer packetsBuffer = entry.getPacketsBuffer();
                        if (!packetsBuffer.isEmpty()) {
                            final GenericPacket nextPacket = packetsBuffer.nextPacket();
                            // Packets other than audio and video are set to 0, so they are not
                            // timed themselves and take the last media timestamp of their stream
                            // instead.
                            if (nextPacket.getType() != PacketType.VIDEO.value &&
                                    nextPacket.getType() != PacketType.AUDIO.value) {
                                nextPacket.setTimestampUs(0L);
                            }
                            final long timestampUs = nextPacket.getTimestampUs();
                            final boolean isPresent = timestampUs != 0L;
                            final long nowUs = System.currentTimeMillis() * 1000L;
                            // The first timestamped packet fixes the mapping between stream time
                            // and local wall time, both in microseconds.
                            if (entry.time.referenceStartUs == -1L && timestampUs != 0L) {
                                entry.time.referenceStartUs = timestampUs;
                                entry.time.localStartUs = nowUs;
                            }
                            final long timestampUsFixed;
                            if (isPresent) {
                                entry.lastPacketTimeUs = timestampUs;
                                timestampUsFixed = timestampUs;
                            } else {
                                timestampUsFixed = entry.lastPacketTimeUs;
                            }
                            // How far ahead of now the packet should be shown: stream time since
                            // the reference minus local time since the reference. Example:
                            // reference 10000000 us at local 500000000 us, packet 10400000 us seen
                            // at 500100000 us gives 400000 - 100000 = 300000 us. That is within
                            // the window, so it is shown 300 ms from now.
                            long diffUs = timestampUsFixed - entry.time.referenceStartUs -
                                    (nowUs - entry.time.localStartUs);
                            boolean shouldIgonre = false;
                            // A media packet that is already late is shown at once, and the
                            // reference moves to it, so the following packets are measured from
                            // this point.
                            if (isPresent && diffUs < 0L) {
                                log.warn("Offset less than zero! ({}ms)", diffUs / 1000L);
                                diffUs = 0L;
                                shouldIgonre = true;
                            }
                            if (shouldIgonre && (nextPacket.getType() == PacketType.VIDEO.value ||
                                    nextPacket.getType() == PacketType.AUDIO.value)) {
                                log.warn("Readjusting start timestamp!");
                                entry.time.referenceStartUs = timestampUs;
                                entry.time.localStartUs = nowUs;
                            }
                            final long displayTimestampUs = nowUs + diffUs;
                            debug.realDisplayDiffUs.put(streamId, displayTimestampUs - nowUs);
                            if (diffUs <= DISPLAY_TIME_MILLIS * 1000) {
                                nextPacket.setTimestampUs(displayTimestampUs);
                                entry.markAsActive();
                                try {
                                    processPacket(nextPacket);
                                } catch (CodecNotSupportedException e) {
                                    // An unsupported codec removes the current source. On HD the
                                    // buffers are cleared, SD is chosen and the walk goes on to
                                    // the next stream id. On SD there is nothing to fall back to,
                                    // so watching ends with NO_CODEC.
                                    sourcesMap.remove(currentChannelType);
                                    if (currentChannelType == ChannelType.VIDEO_MASTER_HD) {
                                        log.info("Codec not supported. Falling back to SD");
                                        streamsBuffer.clearAllBuffers();
                                        setCurrentChannelType(ChannelType.VIDEO_MASTER_SD, true, false);
                                        continue;
                                    } else {
                                        log.warn("Exception", e);
                                        stop(StreamingSession.EndReason.NO_CODEC);
                                        break;
                                    }
                                } catch (Exception e) {
                                    log.warn("Exception", e);
                                    stop(StreamingSession.EndReason.EXCEPTION);
                                    break;
                                }
                                // Remaining time until this packet's display time, shown as
                                // scheduledFutureIntervalMs.
                                if (nextPacket.getTimestampUs() != 0L) {
                                    debug.scheduledFutureIntervalMs = (nextPacket.getTimestampUs() / 1000L) - System.currentTimeMillis();
                                }
                                anotherIteration = true;
                                break;
                            } else {
                                // Not yet due: the packet goes back to the head of its buffer, so
                                // order is kept for the next pass.
                                packetsBuffer.returnHead(nextPacket);
                            }
                        }
                    }
                }
            }

            Utils.sleep(ORDINARY_INTERVAL_MS);
        }

        /**
         * Runs on each PLAYING pass unless the channel was forced. A lag means a frame was shown
         * before and the buffer is now empty. It clears the buffer, refills with one more second
         * of target, and after three lags drops HD to SD; on SD, ten lags end the session as
         * SLOW_NETWORK. Load above 0.8 on HD switches to SD; load at or below 0.2 for over 10 s on
         * SD returns to HD if that source still exists.
         */
        private void processQualityAdjusterAsync() {
            if (channelIsForceSet) {
                return;
            }

            if (lastDisplayedFrameTs != 0 &&
                    (System.currentTimeMillis() > lastDisplayedFrameTs + MAX_LAG_MILLIS) &&
                    streamsBuffer.getBufferDurationMillis() == 0) {
                log.info("Lag detected!");
                streamsBuffer.clear();
                changeState(WatchState.FILLING_BUFFER);
                lastDisplayedFrameTs = 0;
                lagsCount++;
                // Grows the target by one second per lag, capped at MAX_BUFFER_MILLIS: 2000, then
                // 3000, then 4000, then 4000 again.
                bufferCapacityMillis = Math.min(bufferCapacityMillis + 1000, MAX_BUFFER_MILLIS);
                changeState(WatchState.PLAYING, WatchState.FILLING_BUFFER);
                log.info("Increasing buffer due lack of samples");
                if (lagsCount >= 3) {
                    if (currentChannelType == ChannelType.VIDEO_MASTER_HD) {
                        log.info("Too many lags. Switching to SD");
                        setCurrentChannelType(ChannelType.VIDEO_MASTER_SD, true, false);
                        lagsCount = 0;
                    } else if (lagsCount >= 10) {
                        stop(StreamingSession.EndReason.SLOW_NETWORK);
                    }
                }
            } else {
                lagsCount = 0;
            }

            if (downloaderUtilisation.get() > 0.2) {
                lowDownloaderUtilisationTs = 0;
                if (downloaderUtilisation.get() > 0.8 && currentChannelType == ChannelType.VIDEO_MASTER_HD) {
                    log.info("Network is overloaded?");
                    setCurrentChannelType(ChannelType.VIDEO_MASTER_SD, true, false);
                }
            } else {
                if (lowDownloaderUtilisationTs == 0) {
                    lowDownloaderUtilisationTs = System.currentTimeMillis();
                }
                if (currentChannelType == ChannelType.VIDEO_MASTER_SD) {
                    final long TIMEOUT_MS = 10 * 1000;
                    if (System.currentTimeMillis() - lowDownloaderUtilisationTs > TIMEOUT_MS &&
                            sourcesMap.containsKey(ChannelType.VIDEO_MASTER_HD)) {
                        log.info("Stable download over long time. Try to switch to HD");
                        setCurrentChannelType(ChannelType.VIDEO_MASTER_HD, true, false);
                    }
                }
            }
        }

        /**
         * Start of the current low-load period, or 0 while the load is above 0.2.
         */
        private long lowDownloaderUtilisationTs;

        /**
         * More than 10 errors on any decoder within the current 5 s window falls back from HD to
         * SD; on SD it ends the session with HARDWARE_ERROR. All decoder counters are reset every
         * 5 s, so the limit acts as an error rate.
         */
        private void processCodecErrorsAsync() {
            for (final MTDecoder decoder : decoders.values()) {
                if (decoder.getEncodingErrorsCount() > 10) {
                    log.warn("Too many error on decoder {}", decoder);
                    if (currentChannelType == ChannelType.VIDEO_MASTER_HD) {
                        log.info("Falling back to SD");
                        setCurrentChannelType(ChannelType.VIDEO_MASTER_SD, true, false);
                    } else {
                        stop(StreamingSession.EndReason.HARDWARE_ERROR);
                        break;
                    }
                }
            }

            if (System.currentTimeMillis() > lastResetDecodingErrorsTs + 5 * 1000) {
                lastResetDecodingErrorsTs = System.currentTimeMillis();
                for (final MTDecoder decoder : decoders.values()) {
                    decoder.resetEncodingErrorsCounter();
                }
            }
        }

        /**
         * Called from both sides: the watcher's loop and the streamer's one-second control timer.
         */
        private void processDebugData() {
            debug.bufferDurationMs = streamsBuffer.getBufferDurationMillis();
            UIThreadUtils.runOnUI(() -> delegate.onStreamDebugDataChanged(debug.toString()));
        }

        /**
         * Downloader thread callback. It throws once the watcher is stopped and drops packets from
         * any channel other than the current one.
         */
        @Override
        public void onStreamDownloadPacketsAsync(final ChannelType channelType, final List<GenericPacket> packets, final int downloadTime) {
            if (!started.get()) {
                throw new RuntimeException("Stream stopped already!");
            }
            if (channelType != currentChannelType) {
                log.warn("Got data from wrong channel type: {} != {}", channelType, currentChannelType);
                return;
            }

            debug.lastDownloadTime = downloadTime;

            for (GenericPacket packet : packets) {
                streamsBuffer.addPacket(packet);
            }

            final int bufferSize = streamsBuffer.getBufferDurationMillis();
            // Backpressure: when the buffer exceeds the target, downloading pauses for the excess.
            // Example: 3500 ms buffered with a 2000 ms target pauses, then resumes on the UI
            // thread 1500 ms later if a downloader still exists.
            if (bufferSize > bufferCapacityMillis) {
                streamDownloader.pause();
                final int delayMs = bufferSize - bufferCapacityMillis; // delay to make additional time to render it from buffer
                UIThreadUtils.runOnUIAfter(delayMs, () -> {
                    if (streamDownloader != null) {
                        streamDownloader.resume();
                    }
                });
            }
        }

        @Override
        public void onStreamDownloadErrorAsync(final String errorMessage) {
            log.warn("Stream downloader error: {}", errorMessage);
            stop(StreamingSession.EndReason.DISCONNECT);
        }

        @Override
        public void onStreamDownloadUtilisationPercentAsync(final double downloadUtilisationPercent) {
            // Moving average that moves one fifth of the way to each reading. Starting from 0.0,
            // three readings of 1.0 give 0.2, 0.36 and 0.488.
            downloaderUtilisation.set(downloaderUtilisation.get() + (downloadUtilisationPercent - downloaderUtilisation.get()) / 5);
        }

        @Override
        public void onAudioSampleDidDecoded(MTAudioDecoder decoder, short[] samples, long timestampUs, int offset, int size) {
            // Audio is dropped when no speaker exists yet or after stop has cleared it.
            if (speaker != null) {
                speaker.postData(decoder.getStreamId(), samples, timestampUs, offset, size);
            }
        }

        /**
         * Sets the state unconditionally, then notifies the delegate on the UI thread.
         */
        private void changeState(WatchState newState) {
            state.set(newState);
            UIThreadUtils.runOnUI(() -> delegate.onSessionStateChanged(newState));
        }

        /**
         * Changes the state and notifies only when the current state equals oldState.
         */
        private void changeState(WatchState oldState, WatchState newState) {
            if (state.compareAndSet(oldState, newState)) {
                UIThreadUtils.runOnUI(() -> delegate.onSessionStateChanged(newState));
            }
        }
    }

    /**
     * Publishing side. session.start leads to onSessionDidStart, which builds camera, microphone
     * and encoder channels from the server config, then starts capture and the one-second control
     * timer. Capture callbacks feed the channels, and finished batches come back through
     * onChannelBatchReady to be sent by the session. Disconnects restart the session up to 14
     * times, each raising degradation one level.
     */
    private class Streamer implements
            StreamingSession.Delegate,
            MTVideoInputDelegate,
            MTAudioInputDelegate,
            Channel.Delegate {
        private static final int CONTROL_INTERVAL = 1000;
        /**
         * Required and optional video channels are kept apart. On each session start,
         * videoChannels is rebuilt with required channels first, then optional ones; the audio
         * lists work the same way.
         */
        private final List<VideoChannel> requiredVideoChannels = new ArrayList<>();
        private final List<VideoChannel> optionalVideoChannels = new ArrayList<>();
        private final List<VideoChannel> videoChannels = new ArrayList<>();

        private final List<AudioChannel> requiredAudioChannels = new ArrayList<>();
        private final List<AudioChannel> optionalAudioChannels = new ArrayList<>();
        private final List<AudioChannel> audioChannels = new ArrayList<>();

        /**
         * Every channel. stop frees them all, and the debug text lists them.
         */
        private final List<Channel> allChannels = new ArrayList<>();

        /**
         * Maps a channel type to extra types its batches are also sent as. When an optional video
         * channel fails, its type is added under VIDEO_MASTER_SD, so SD batches also go out under
         * the failed type.
         */
        private final Map<ChannelType, Set<ChannelType>> channelReplacementMap = new ConcurrentHashMap<>();
        private final StreamingSession session;
        private DeviceCamera camera;
        private MTAndroidMicrophone microphone;

        /**
         * Disconnects since the last successful start. It decides when connection lost is
         * reported, when restarts wait, and when to give up.
         */
        private final AtomicInteger disconnectsCount = new AtomicInteger(0);

        private final AtomicBoolean started = new AtomicBoolean(false);
        private long lastResetEncodingErrorsTs;

        /**
         * While set, each batch is replaced by one empty packet.
         */
        private final AtomicBoolean paused = new AtomicBoolean(false);

        private DegradationState degradationState = DegradationState.NORMAL;
        private final AtomicReference<Double> uploaderUtilisation = new AtomicReference<>(0.0);

        // Update this every 1 second
        private final EventTimer controlTimer = new EventTimer(CONTROL_INTERVAL, () -> {
            processControl();
            processQualityAdjuster();
        });

        private DeviceCameraPreview cameraPreview;
        private boolean isFrontCamera;

        private boolean isMicrophoneActive = true;

        /**
         * Built once with URL info from the device, auth and app data. This relies on the outer
         * constructor assigning host, port, streamUUID, authData and appInfo before creating the
         * Streamer.
         */
        private Streamer() {
            session = new StreamingSession(host, port, streamUUID, authData, this, getUrlCommonInfo());
        }

        /**
         * Releases any previous camera and stops the preview's camera before creating the new one,
         * then attaches the preview to it.
         */
        private void initCamera(int width, int height, int fps) {
            releaseCamera();
            if (cameraPreview != null) {
                cameraPreview.stopCamera();
            }

            camera = new DeviceCamera(width, height, fps, streamingHacks);
            camera.videoInputDelegate = this;

            updateCameraPreview();
        }

        private void initMicrophone(int sampleRate, StreamingConfig.MicGainMode micGainMode) {
            microphone = new MTAndroidMicrophone(sampleRate, micGainMode);
            microphone.delegate = this;
        }

        private void releaseCamera() {
            if (camera != null) {
                camera.stop();
                camera = null;
            }
        }

        private void releaseMicrophone() {
            if (microphone != null) {
                microphone.stop();
                microphone = null;
            }
        }

        private long lowUploaderUtilisationTs;

        /**
         * Handles at most one failing video channel per tick, because the loop breaks after the
         * first. An optional channel with over 10 errors is freed and removed, and its type is
         * added to SD's replacements. A failing required channel stops streaming. Only the
         * optional channels' counters are reset every 5 s.
         */
        private void processControl() {
            for (final VideoChannel channel : videoChannels) {
                if (channel.getEncoder().getEncodingErrorsCount() > 10) {
                    log.warn("Too many encoding errors on {}", channel);
                    if (optionalVideoChannels.contains(channel)) {
                        // Locked because onChannelBatchReady reads this map from batch callbacks.
                        synchronized (channelReplacementMap) {
                            Utils.<ChannelType, Set<ChannelType>>computeIfAbsent(channelReplacementMap, ChannelType.VIDEO_MASTER_SD, key -> new HashSet<>())
                                    .add(channel.getChannelType());
                        }
                        channel.free();
                        optionalVideoChannels.remove(channel);
                        videoChannels.remove(channel);
                        allChannels.remove(channel);
                    } else {
                        log.warn("Too many errors on required video channel!");
                        stop(StreamingSession.EndReason.HARDWARE_ERROR);
                    }
                    break;
                }
            }

            final long ts = System.currentTimeMillis();
            if (ts > lastResetEncodingErrorsTs + 5 * 1000) {
                lastResetEncodingErrorsTs = ts;
                for (final VideoChannel channel : optionalVideoChannels) {
                    channel.getEncoder().resetEncodingErrorsCounter();
                }
            }

            watcher.processDebugData();
        }

        /**
         * Applies a new level to every channel and restarts the low-load timer. An HD video
         * channel has its batch buffer cleared when the old level or the new level is an only-SD
         * level.
         */
        private void switchDegradationState(DegradationState newDegradationState) {
            if (degradationState != newDegradationState) {
                lowUploaderUtilisationTs = 0;
                log.info("Switching degradation state {} -> {}", degradationState, newDegradationState);
                final DegradationState oldDegradationState = degradationState;
                degradationState = newDegradationState;
                for (final VideoChannel channel : videoChannels) {
                    // TODO May we can clean up SD channels too? TEST IT!
                    if (channel.getChannelType() == ChannelType.VIDEO_MASTER_HD && oldDegradationState.onlySd) {
                        channel.clearBatchBuffer();
                    }

                    channel.setReduceQualityLevel(degradationState.reduceQualityLevel);

                    if (channel.getChannelType() == ChannelType.VIDEO_MASTER_HD && degradationState.onlySd) {
                        channel.clearBatchBuffer();
                    }
                }

                for (final AudioChannel channel : audioChannels) {
                    channel.setReduceQualityLevel(degradationState.reduceAudioQualityLevel);
                }
            }
        }

        /**
         * Smoothed upload load above 0.8 raises degradation one level and zeroes the average, so
         * the next step needs fresh readings. Load at or below 0.2 for more than 10 s lowers
         * degradation one level.
         */
        private void processQualityAdjuster() {
            final long ts = System.currentTimeMillis();
            log.info("uploader utilization: {}", uploaderUtilisation.get());
            if (uploaderUtilisation.get() > 0.2) {
                lowUploaderUtilisationTs = 0;
                if (uploaderUtilisation.get() > 0.8 && degradationState != DegradationState.MAX) {
                    final DegradationState newDegradationState = degradationState.next();
                    uploaderUtilisation.set(0.0);
                    log.info("Network is overloaded? Try to switch to lower level: {}", newDegradationState);
                    switchDegradationState(newDegradationState);
                }
            } else {
                if (lowUploaderUtilisationTs == 0) {
                    lowUploaderUtilisationTs = ts;
                }
                if (degradationState != DegradationState.NORMAL) {
                    final long TIMEOUT_MS = 10 * 1000;
                    if (ts - lowUploaderUtilisationTs > TIMEOUT_MS) {
                        final DegradationState newDegradationState = degradationState.prev();
                        lowUploaderUtilisationTs = 0;
                        log.info("Stable download over long time. Try to switch to higher level: {}", newDegradationState);
                        switchDegradationState(newDegradationState);
                    }
                }
            }
        }

        /**
         * Starts once. It creates the camera preview, then starts the session; the hardware and
         * channels are built later in onSessionDidStart.
         */
        public void start() {
            if (started.compareAndSet(false, true)) {
                cameraPreview = views.createCameraPreview();
                updateCameraPreview();
                session.start(role);
            }
        }

        /**
         * Notifies the server only on the transition into pause, so repeated calls do nothing.
         * Calls before start are only logged.
         */
        public void pause() {
            if (!started.get()) {
                log.info("Not started!");
                return;
            }

            if (paused.compareAndSet(false, true)) {
                session.sendPauseOfStream(true);
            }
        }

        public void resume() {
            if (!started.get()) {
                log.info("Not started!");
                return;
            }
            if (paused.compareAndSet(true, false)) {
                session.sendPauseOfStream(false);
            }
        }

        private void updateCameraPreview() {
            if (cameraPreview != null && camera != null) {
                cameraPreview.setCamera(camera);
                cameraPreview.switchCamera(isFrontCamera);
                cameraPreview.fixAspect();
            }
        }

        private void setFrontCamera(final boolean isFrontCamera) {
            this.isFrontCamera = isFrontCamera;
            updateCameraPreview();
        }

        private void setMicrophoneActive(final boolean isActive) {
            isMicrophoneActive = isActive;
        }

        /**
         * Runs once per start. It frees the channels, then sends end-of-stream marks for each
         * video channel type and the overall end of stream. After a 100 ms wait it cancels the
         * session, releases camera and microphone, and notifies the delegate on the calling
         * thread.
         */
        public void stop(StreamingSession.EndReason reason) {
            if (started.compareAndSet(true, false)) {
                log.info("Stop streaming: {}", reason);

                controlTimer.stop();

                for (final Channel channel : allChannels) {
                    channel.free();
                }
                allChannels.clear();

                for (final VideoChannel channel : requiredVideoChannels) {
                    session.sendEndOfStreamMark(channel.getChannelType());
                }
                for (final VideoChannel channel : optionalVideoChannels) {
                    session.sendEndOfStreamMark(channel.getChannelType());
                }
                session.sendEndOfStream();

                Utils.sleep(100);

                session.cancelStream(reason);

                releaseCamera();

                releaseMicrophone();

                delegate.onSessionDidEnd(reason);
            }
        }

        /**
         * Called on each connection and reconnection. Camera and microphone are created only when
         * absent, and channels only when their lists are empty, so reconnects reuse them. Each
         * call still resends headers, restarts capture and starts the control timer.
         */
        @Override
        public void onSessionDidStart(StreamingConfig config, JoinResponse response) {
            log.info("Session information did received: {} / {}", config, response);

            if (camera == null) {
                initCamera(config.videoCaptureWidth, config.videoCaptureHeight, config.videoCaptureFramerate);
            }

            if (microphone == null) {
                initMicrophone(config.audioCaptureSampleRate, config.micGainMode);
            }

            if (camera == null || microphone == null) {
                session.cancelStream(StreamingSession.EndReason.HARDWARE_ERROR);
                return;
            }

            if (videoChannels.isEmpty()) {
                for (final VideoConfig videoConfig : config.videoConfigs) {
                    // Every required config is tried. An optional one is tried only while no
                    // optional channel exists, so the first optional config that builds
                    // successfully is the one used.
                    if (videoConfig.required || optionalVideoChannels.size() <= 0) { // only the first optional channel is taken
                        if (!MTCodecsFactory.isEncoderAvailable(videoConfig.encoder)) {
                            log.debug("Encoder {} not supported", videoConfig.encoder);
                            continue;
                        }

                        // Downscale must be between 1 and 4 and the framerate divisor nonzero. The
                        // divisor splits the capture rate, e.g. 30 fps with divisor 2 encodes at
                        // 15 fps.
                        if (videoConfig.imageScaleInv < 1 || videoConfig.imageScaleInv > 4) {
                            log.warn("Unsupported image downscale factor {}", videoConfig.imageScaleInv);
                            continue;
                        }

                        if (videoConfig.framerateScaleInv == 0) {
                            log.warn("Unsupported framerate factor {}", videoConfig.framerateScaleInv);
                            continue;
                        }

                        final VideoChannel channel = new VideoChannel(
                                this,
                                videoConfig.channel,
                                response.videoStreamId,
                                videoConfig.batchCount,
                                videoConfig.imageScaleInv,
                                videoConfig.framerateScaleInv);

                        final MTVideoEncoder encoder = MTCodecsFactory.createEncoder(
                                videoConfig.encoder,
                                channel,
                                config.videoCaptureFramerate / videoConfig.framerateScaleInv,
                                videoConfig.bitrate,
                                videoConfig.keyframeInterval,
                                videoConfig.maximizeCompatibility);

                        if (encoder == null) {
                            log.warn("Unable to create encoder: {}", videoConfig.encoder);
                            continue;
                        }

                        // Slow devices get reduced encoder complexity, here and again for audio
                        // encoders below.
                        if (HardwareDetector.isSlowDevice()) {
                            encoder.reduceComplexity();
                        }

                        channel.setEncoder(encoder);

                        if (videoConfig.required) {
                            requiredVideoChannels.add(channel);
                        } else {
                            optionalVideoChannels.add(channel);
                        }
                    }
                }
            }

            // Streaming needs at least one required video channel; audio has no such check.
            if (requiredVideoChannels.isEmpty()) {
                log.warn("No suitable video encoder was found!");
                session.cancelStream(StreamingSession.EndReason.NO_CODEC);
                return;
            }

            if (audioChannels.isEmpty()) {
                for (final AudioConfig audioConfig : config.audioConfigs) {
                    if (audioConfig.required || optionalAudioChannels.size() <= 0) { // only the first optional channel is taken
                        if (!MTCodecsFactory.isEncoderAvailable(audioConfig.encoderType)) {
                            log.debug("Encoder {} not supported", audioConfig.encoderType);
                            continue;
                        }

                        final MTAudioEncoder encoder = MTCodecsFactory.createEncoder(
                                audioConfig.encoderType,
                                audioConfig.channelsCount,
                                audioConfig.bitrate,
                                audioConfig.sampleRate);

                        if (encoder == null) {
                            log.warn("Unable to create encoder: {}", audioConfig.encoderType);
                            continue;
                        }

                        if (HardwareDetector.isSlowDevice()) {
                            encoder.reduceComplexity();
                        }

                        final AudioChannel channel = new AudioChannel(
                                this,
                                audioConfig.channel,
                                response.audioStreamId,
                                audioConfig.batchSize,
                                encoder);
                        if (audioConfig.required) {
                            requiredAudioChannels.add(channel);
                        } else {
                            optionalAudioChannels.add(channel);
                        }
                    }
                }
            }

            log.info("Sending stream config...");

            // Rebuilds the flat lists from required and optional channels and reapplies the
            // current degradation level, which may have risen during disconnects.
            videoChannels.clear();
            videoChannels.addAll(requiredVideoChannels);
            videoChannels.addAll(optionalVideoChannels);

            for (final Channel channel : videoChannels) {
                channel.setReduceQualityLevel(degradationState.reduceQualityLevel);
            }

            audioChannels.clear();
            audioChannels.addAll(requiredAudioChannels);
            audioChannels.addAll(optionalAudioChannels);

            for (final Channel channel : audioChannels) {
                channel.setReduceQualityLevel(degradationState.reduceAudioQualityLevel);
            }

            allChannels.clear();
            allChannels.addAll(videoChannels);
            allChannels.addAll(audioChannels);

            // Each video channel first sends a header at timestamp 0 naming this user and the
            // response's video and audio stream ids.
            for (VideoChannel channel : videoChannels) {
                final HeaderPacket headerPacket = new HeaderPacket(0L, 0L, Collections.singletonList(
                        new HeaderPacket.UserDescriptor(authData.userId, response.videoStreamId, response.audioStreamId)
                ));

                session.sendBatch(Collections.singletonList(channel.getChannelType()), Collections.singletonList(headerPacket));
            }

            log.info("Starting stream!");

            if (!camera.start()) {
                log.error("Unable to start camera!");
                session.cancelStream(StreamingSession.EndReason.HARDWARE_ERROR);
                return;
            }

            // The microphone is started only when there is at least one audio channel.
            if (audioChannels.size() > 0 && !microphone.start()) {
                log.error("Unable to start microphone!");
                session.cancelStream(StreamingSession.EndReason.HARDWARE_ERROR);
                return;
            }

            controlTimer.start();

            // A successful start after a disconnect reports the connection as restored and resets
            // the counter.
            if (disconnectsCount.get() > 0) {
                UIThreadUtils.runOnUIAndReturn(delegate::onConnectionRestored);
            }
            disconnectsCount.set(0);
        }

        /**
         * Also called by the outer stop. DISCONNECT restarts the session: the first one reports
         * connection lost, each one raises degradation, restarts from the fourth on wait 1 s, and
         * the fifteenth ends streaming. Any other reason stops directly. Does nothing when not
         * started.
         */
        @Override
        public void onSessionDidEnd(StreamingSession.EndReason reason) {
            if (!started.get()) {
                return;
            }

            if (reason == StreamingSession.EndReason.DISCONNECT) {
                log.info("Got DISCONNECT event");
                final int disconnectsCount = this.disconnectsCount.incrementAndGet();
                if (disconnectsCount == 1) {
                    UIThreadUtils.runOnUIAndReturn(delegate::onConnectionLost);
                }
                switchDegradationState(degradationState.next());
                if (disconnectsCount < 15) {
                    if (disconnectsCount > 3) {
                        Utils.sleep(1 * 1000);
                    }
                    log.info("Reconnecting...");
                    session.start(role);
                    return;
                }
            }

            log.info("Session ended");
            stop(reason);
        }

        /**
         * Same one-fifth moving average as the watcher's download load, feeding
         * processQualityAdjuster.
         */
        @Override
        public void onSessionUtilization(double percent) {
            uploaderUtilisation.set(uploaderUtilisation.get() + (percent - uploaderUtilisation.get()) / 5);
        }

        @Override
        public void videoInputDidStart(MTVideoInput videoInput) {
            log.debug("Video start");
            delegate.onSessionStartToRenderFrames();
        }

        @Override
        public void videoInputDidStop(MTVideoInput videoInput) {
            log.debug("Video end");
        }

        @Override
        public void videoInputDataDidReceived(MTVideoInput input, final BytesPool.BytesPoolEntry data, final long timestampUs, int startOffset, int size) {
            // At an only-SD level, only the required video channels receive camera frames.
            final List<VideoChannel> channels = degradationState.onlySd ? requiredVideoChannels : this.videoChannels;
            for (final VideoChannel channel : channels) {
                channel.onCameraSampleReceived(data, startOffset, size, timestampUs);
            }
        }

        @Override
        public void audioInputDataDidReceived(MTAudioInput input, short[] sampleBuffer, int sampleCount, long timestampUs) {
            for (final AudioChannel channel : audioChannels) {
                channel.onAudioSampleReceived(sampleBuffer, sampleCount, timestampUs);
            }
        }

        /**
         * Sends a batch under the channel's own type plus any replacement types; SD batches also
         * go out as HD while the level is only-SD. When paused, or for audio with the microphone
         * off, it sends one empty packet that copies the first packet's timestamps, stream id and
         * sequence number. Batches arriving after stop free their channel.
         */
        @Override
        public void onChannelBatchReady(final Channel channel, final List<GenericPacket> packets) {
            if (!started.get()) {
                log.warn("Session not started for {}!", channel);
                channel.free();
                return;
            }

            final Set<ChannelType> channelsSet;
            synchronized (channelReplacementMap) {
                channelsSet = Utils.getOrDefault(channelReplacementMap, channel.getChannelType(), new HashSet<>());
            }
            if (channel.getChannelType() == ChannelType.VIDEO_MASTER_SD && degradationState.onlySd) {
                channelsSet.add(ChannelType.VIDEO_MASTER_HD);
            }
            final List<ChannelType> channelTypes;
            if (channelsSet.isEmpty()) {
                channelTypes = Collections.singletonList(channel.getChannelType());
            } else {
                channelTypes = new ArrayList<>();
                channelTypes.add(channel.getChannelType());
                channelTypes.addAll(channelsSet);
            }
            Utils.assertTrue(!packets.isEmpty());
            if (paused.get() || channel.getChannelType() == ChannelType.AUDIO_MASTER && !isMicrophoneActive) {
                final GenericPacket firstPacket = packets.get(0);
                final ByteBufPacket packet = new ByteBufPacket(PacketType.EMPTY.value,
                        firstPacket.getTimestampUs(),
                        firstPacket.getDecodingTimestampUs(),
                        firstPacket.getStreamId(),
                        firstPacket.getSeqNo(),
                        new byte[0]);
                session.sendBatch(channelTypes, Collections.singletonList(packet));
            } else {
                session.sendBatch(channelTypes, packets);
            }
        }

        /**
         * The payload is UTF-8 encoded and appended to every video channel, so each video channel
         * type carries the event.
         */
        void sendCustomEvent(final String payload) {
            final byte[] data = payload.getBytes(StandardCharsets.UTF_8);
            for (final VideoChannel channel : videoChannels) {
                channel.appendCustomEvent(data);
            }
        }
    }

    /**
     * Callbacks arrive on several threads. Most are posted to the UI thread. onSessionDidEnd is
     * called on the thread that stops a side, and onSessionStartToRenderFrames is called directly
     * when the camera starts.
     */
    public interface Delegate {
        void onSessionStartToRenderFrames();

        void onStreamChannelChanged(ChannelType channelType);

        void onUserEventReceived(long userId, UserEventType eventType, JSONObject payload);

        void onSessionStateChanged(WatchState newState);

        void onStreamDebugDataChanged(String debugString);

        void onSessionDidEnd(StreamingSession.EndReason reason);

        void onConnectionLost();

        void onConnectionRestored();
    }

    /**
     * Creates both sides up front. The Streamer's session is built during construction, so every
     * field it reads is assigned first.
     */
    public StreamingController(final Context context,
                               final Delegate delegate,
                               final StreamViewLayouts views,
                               final AuthData authData,
                               final String host,
                               final int port,
                               final String streamUUID,
                               final AppInfo appInfo) {
        this.context = context;
        this.delegate = delegate;
        this.authData = authData;
        this.appInfo = appInfo;
        this.host = host;
        this.port = port;
        this.streamUUID = streamUUID;
        this.views = views;
        this.watcher = new Watcher();
        this.streamer = new Streamer();
    }

    /**
     * Builds key=value pairs joined by '&'; values are URL-encoded as UTF-8 and keys are not
     * encoded. If encoding throws, the key and '=' have already been appended and the error is
     * logged.
     */
    private String getUrlCommonInfo() {
        final Map<String, Object> info = HardwareDetector.getCommonInfo();
        info.put("version", STREAMING_VERSION);
        info.put("user_id", authData.userId);
        info.put("auth_token", authData.token);
        info.put("app_version", appInfo.versionName);
        info.put("app_build", appInfo.codeVersion);
        info.put("app_id", appInfo.applicationId);
        final StringBuilder builder = new StringBuilder();

        for (Map.Entry<String, Object> entry : info.entrySet()) {
            final String key = entry.getKey();
            final Object value = entry.getValue();
            if (builder.length() > 0) {
                builder.append('&');
            }

            try {
                builder.append(key);
                builder.append('=');
                builder.append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
            } catch (Exception e) {
                log.warn("Exception", e);
            }
        }

        return builder.toString();
    }

    public void setAllowsDirectWatching(boolean allowsDirectWatching) {
        this.allowsDirectWatching = allowsDirectWatching;
    }

    /**
     * Parses the integer into the set that is passed to cameras created later.
     */
    public void setStreamingHacks(final int hacks) {
        streamingHacks = StreamingHacks.parse(hacks);
    }

    /**
     * GUEST and STREAMER both run only the streamer, and WATCHER runs only the watcher.
     */
    public void start(final PeerRole role) {
        this.role = role;
        switch (this.role) {
            case GUEST:
                streamer.start();
                break;
            case WATCHER:
                watcher.start();
                break;
            case STREAMER:
                streamer.start();
                break;
            default:
                Utils.notImplemented();
                break;
        }
    }

    /**
     * Pause and resume affect only the streamer side.
     */
    public void pause() {
        streamer.pause();
    }

    public void resume() {
        streamer.resume();
    }

    public void setFrontCamera(final boolean isFrontCamera) {
        streamer.setFrontCamera(isFrontCamera);
    }

    public void setMicrophoneActive(final boolean isActive) {
        streamer.setMicrophoneActive(isActive);
    }

    public void sendCustomEvent(final String payload) {
        streamer.sendCustomEvent(payload);
    }

    /**
     * Only valid while watching. It starts publishing and forces direct socket watching, then
     * makes the watcher reconnect so processInitStateAsync builds a socket downloader.
     */
    public void joinAsGuest() {
        Utils.assertTrue(role == PeerRole.WATCHER);
        this.role = PeerRole.GUEST;
        allowsDirectWatching = true;
        streamer.start();
        watcher.reconnect();
    }

    /**
     * Stops both sides. Each side ends and notifies the delegate only if it was started. Clearing
     * context prevents later speakerphone changes.
     */
    public void stop(StreamingSession.EndReason reason) {
        streamer.onSessionDidEnd(reason);
        watcher.stop(reason);
        context = null;
    }

    /**
     * Forces the channel without notifying the delegate and disables automatic quality switching
     * for the watcher.
     */
    public void debugOverrideChannelType(final ChannelType channelType) {
        watcher.setCurrentChannelType(channelType, false, true);
    }

    /**
     * Counters and last-seen timings, mostly written by the watcher. toString reads both sides to
     * build the debug overlay text.
     */
    private class Debug {
        private Map<Integer, Long> realDisplayDiffUs = new ConcurrentHashMap<>();

        private int bufferDurationMs;
        private long scheduledFutureIntervalMs;
        private long lastDisplayedFrameExpectedUs;
        private long lastDisplayedFrameRealUs;

        private int lastDownloadTime;
        private int lastFeedingTime;

        private final AtomicInteger displayedFrames = new AtomicInteger(0);
        private final AtomicInteger skippedFrames = new AtomicInteger(0);

        private int prevDisplayedFrames;
        private long prevDisplayedTs;

        /**
         * Eight characters that numberToWheel cycles through to show that a counter is advancing.
         */
        private final Character[] WHEEL = new Character[] {
                '\u2190',
                '\u2196',
                '\u2191',
                '\u2197',
                '\u2192',
                '\u2198',
                '\u2193',
                '\u2199',
        };

        /**
         * Moves one position per minValue units and wraps. With minValue 12, 30 gives position 2
         * and 100 gives 8 mod 8 = 0.
         */
        private Character numberToWheel(int value, int minValue) {
            int pos = value / minValue;
            return WHEEL[pos % WHEEL.length];
        }

        @Override
        public String toString() {
            final StringBuilder buffersStr = new StringBuilder();
            for (StreamsBuffer.StatEntry buffStat : watcher.streamsBuffer.getStats()) {
                buffersStr.append("Stream ").append(buffStat.streamId).append(", ")
                        .append(Utils.Optional.ofNullable(watcher.decoders.get(buffStat.streamId)).map(m -> m.getCodecType().toString()).orElse("n/a"))
                        .append(", cap: ").append(buffStat.duration).append("ms.")
                        .append(", offs: ").append(Utils.getOrDefault(realDisplayDiffUs, buffStat.streamId, 0L) / 1000L).append("ms, ")
                        .append(numberToWheel(buffStat.totalPuts, 12)).append("  ").append(numberToWheel(buffStat.totalGets, 12))
                        .append("\n");
            }

            for (Channel channel : streamer.allChannels) {
                buffersStr.append("Streamer: ").append(channel.getChannelType()).append(", type: ").append(channel.getEncoderType()).append("\n");
            }

            final long ts = System.currentTimeMillis();

            // Frames per second since the previous toString call. Both snapshots are then updated,
            // so each figure covers the time between two debug refreshes; on the first call
            // prevDisplayedTs is 0, so the rate is near zero.
            final double instantFps = ((double)(displayedFrames.get() - prevDisplayedFrames) / ((ts - prevDisplayedTs) / 1000.0));
            prevDisplayedFrames = displayedFrames.get();
            prevDisplayedTs = ts;

            return Utils.join(Arrays.asList(
                    "Now: " + System.currentTimeMillis(),
                    "Role: " + role.name(),
                    "Last downloaded seq: " + Utils.Optional.ofNullable(watcher.streamDownloader).map(StreamDownloader::getLastPacketNo).orElse(0),
                    "",
                    "Buffers:",
                    buffersStr.toString(),
                    "",
                    "sampleTime: " + (watcher.sampleTimeUs / 1000) + "ms",
                    "Buffer: " + debug.bufferDurationMs + " of " + watcher.bufferCapacityMillis + "ms",
                    "scheduledFutureIntervalMs: " + debug.scheduledFutureIntervalMs + "ms",
                    "currentFutureIntervalMs: " + Watcher.DISPLAY_TIME_MILLIS + "ms",
                    "download paused: " + Utils.Optional.ofNullable(watcher.streamDownloader).map(downloader -> "" + downloader.isPaused()).orElse("n/a"),
                    "downloaderUtilisation: " + Math.round(watcher.downloaderUtilisation.get() * 100) + "%",
                    "uploadUtilisation: " + Math.round(streamer.uploaderUtilisation.get() * 100) + "% / " + streamer.degradationState.name(),
                    "",
                    "Last chunk data:",
                    "  lastDownloadTime: " + debug.lastDownloadTime + "ms",
                    "  lastFeedingTime: " + debug.lastFeedingTime + "ms",
                    "Display: " + numberToWheel(debug.displayedFrames.get(), 10),
                    "  Frames: " + debug.displayedFrames.get(),
                    "  Instant fps: " + Math.round(instantFps * 100) / 100,
                    "  Skipped: " + debug.skippedFrames.get(),
                    "Audio:",
                    "  Queue sizes: " + (watcher.speaker != null ? watcher.speaker.getTrackQueueSizes() : null),
                    ""
            ), "\n");
        }
    }
}
