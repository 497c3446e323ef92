/*
 * Runs one streaming session against a relay server. First it fetches a JSON streaming config over
 * HTTP(S), then opens a TCP socket to the host and port named in that config, and finally sends a
 * join request once the socket connects. Outgoing requests get increasing sequence numbers and an
 * optional reply handler in the requests manager. Incoming packets go back to those handlers by
 * sequence number on the UI thread. A periodic ping measures round trip and detects a dead link.
 * Any failure funnels into stopSession, which tears down once per start and reports an EndReason
 * to the delegate.
 */
package zennonia.services;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import mpview.bridge.UIThreadUtils;

import org.json.JSONObject;

import zennonia.services.config.ChannelType;
import zennonia.services.config.StreamingConfig;
import zennonia.services.downloaders.sockets.ClientRequest;
import zennonia.services.downloaders.sockets.JoinRequest;
import zennonia.services.downloaders.sockets.JoinResponse;
import zennonia.services.downloaders.sockets.LeaveRequest;
import zennonia.services.downloaders.sockets.MessageResponse;
import zennonia.services.downloaders.sockets.PauseRequest;
import zennonia.services.downloaders.sockets.PayloadFlag;
import zennonia.services.downloaders.sockets.PayloadRequest;
import zennonia.services.downloaders.sockets.PeerRole;
import zennonia.services.downloaders.sockets.PingRequest;
import zennonia.services.downloaders.sockets.PingResponse;
import zennonia.services.downloaders.sockets.RequestType;
import zennonia.services.downloaders.sockets.ServerResponse;
import zennonia.sockets.TcpSocket;
import zennonia.streams.packets.GenericPacket;
import zennonia.utils.BytesGrowableCache;
import zennonia.utils.EventTimer;
import zennonia.utils.Logger;
import zennonia.utils.Utils;

public class StreamingSession implements RequestsManager.Response,
        TcpSocket.Encoder<ClientRequest>, TcpSocket.Decoder<ServerResponse>, TcpSocket.Delegate<ServerResponse>
{
    private final static Logger log = Logger.getLogger(StreamingSession.class, Logger.LogLevel.INFO);
    private final static int REQUEST_TIMEOUT = 5000;
    private final static int MAX_PACKET_SIZE = 1 * 1024 * 1024;
    private final static int PING_INTERVAL = 2000;
    private final static int SOCKET_TIMEOUT = 5000;
    /**
     * Negative server message codes that onResponse maps to specific end reasons; any other
     * negative code ends the session as UNKNOWN.
     */
    private final static int SERVER = -3;
    private final static int VIOLATION = -9;

    public enum EndReason
    {
        UNKNOWN,
        DISCONNECT,
        SERVER, NO_CODEC, NO_CAMERA, HARDWARE_ERROR, USER, EXCEPTION, END_OF_STREAM, SLOW_NETWORK, UNSUPPORTED, VIOLATION
    }

    public interface Delegate
    {
        void onSessionDidStart(StreamingConfig streamingConfig, JoinResponse joinResponse);
        void onSessionDidEnd(EndReason reason);
        void onSessionUtilization(double percents);
    }

    private final String streamingConfigUri;
    private final AtomicInteger packetSeq = new AtomicInteger();
    private final AtomicBoolean started = new AtomicBoolean(false);
    private final RequestsManager requestsManager = new RequestsManager(this, REQUEST_TIMEOUT);
    private final EventTimer pingTimer;
    private String streamUuid;
    private Delegate delegate;
    private boolean hasConnectionBefore;
    private AuthData authData;
    private StreamingConfig streamingConfig;
    private TcpSocket<ServerResponse, ClientRequest> socket;
    private PeerRole role;

    public StreamingSession(String hostname, int port, String streamUuid, AuthData authData, Delegate delegate, String args)
    {
        this.streamUuid = streamUuid;
        this.authData = authData;
        this.delegate = delegate;

        String schema = port == 443 ? "https" : "http";
        streamingConfigUri = schema + "://" + hostname + ":" + port + "/streaming-config?" + args;

        // Every PING_INTERVAL ms a ping carrying the current time is sent. A reply reports the
        // milliseconds elapsed since its timestamp, divided by 1000 (150 ms gives 0.15). A null
        // response is treated as a lost connection.
        pingTimer = new EventTimer(PING_INTERVAL, () ->
                sendPacket(new PingRequest(System.currentTimeMillis()), response ->
                {
                    if (response != null)
                    {
                        Utils.assertTrue(response instanceof PingResponse);
                        PingResponse pong = (PingResponse)response;
                        delegate.onSessionUtilization((System.currentTimeMillis() - pong.timestamp) / 1000.0);
                    } else
                    {
                        log.warn("No ping response??");
                        stopSession(EndReason.DISCONNECT);
                    }
                }));
    }

    public void start(PeerRole role)
    {
        // Only the streamer and guest roles may start a session.
        Utils.assertTrue(role == PeerRole.STREAMER || role == PeerRole.GUEST);
        this.role = role;

        // Set before the asynchronous download, so a stop during the download still passes the
        // guard in stopSession and notifies the delegate.
        started.set(true);

        // A config kept from an earlier start is reused, so a restart skips the HTTP fetch.
        if (streamingConfig != null)
            onConfigReceived();
        else
        {
            Utils.downloadAsync(streamingConfigUri, 5000, data ->
            {
                try
                {
                    // A null download result means the fetch failed, and the session ends as a
                    // disconnect.
                    if (data == null)
                    {
                        stopSession(EndReason.DISCONNECT);
                        return;
                    }

                    JSONObject stream = Utils.parseJson(data);
                    Utils.checkNonNull(stream);

                    JSONObject configJson = stream.optJSONObject("config");
                    streamingConfig = new StreamingConfig(configJson);
                    onConfigReceived();
                } catch (Exception e)
                {
                    log.warn("Exception: {}", e);
                    stopSession(EndReason.EXCEPTION);
                }
            });
        }
    }

    private void onConfigReceived()
    {
        log.info("Config: {}", streamingConfig);

        // The session itself serves as encoder, decoder and delegate, so serialization, parsing
        // and connection events all come back into this class.
        socket = new TcpSocket<>(this, this, this,
                streamingConfig.targetHost, streamingConfig.targetPort,
                SOCKET_TIMEOUT);
        socket.connect();
        requestsManager.start();
    }

    private void onSocketConnected()
    {
        pingTimer.start();

        // The join flag is false on the first connect and true after any successful join, so a
        // reconnect within the same object announces itself as such.
        sendPacket(new JoinRequest(streamUuid, ChannelType.VIDEO_MASTER_HD, authData, role, hasConnectionBefore), response ->
        {
            // No join reply ends the session as a server failure, and onSessionDidStart is never
            // called.
            if (response == null)
            {
                log.warn("Create stream failed");
                stopSession(EndReason.SERVER);
                return;
            }

            log.debug("Start request response: {}", response);

            Utils.assertTrue(response instanceof JoinResponse);

            hasConnectionBefore = true;
            delegate.onSessionDidStart(streamingConfig, (JoinResponse)response);
        });
    }

    @Override
    public void onResponse(ServerResponse response)
    {
        log.info("Notification: {}", response);
        if (response.type == RequestType.MESSAGE && response instanceof MessageResponse)
        {
            MessageResponse message = (MessageResponse)response;
            log.info("Got server message: {}/{}", message.messageCode, message.text);
            if (message.messageCode < 0)
            {
                log.warn("Stopping sesson by server request: {}/{}", message.messageCode, message.text);
                switch (message.messageCode)
                {
                    case SERVER:
                        stopSession(EndReason.SERVER);
                        break;

                    case VIOLATION:
                        stopSession(EndReason.VIOLATION);
                        break;

                    default:
                        log.warn("Stopping session with unknown code = {}", message.messageCode);
                        stopSession(EndReason.UNKNOWN);
                        break;
                }
            }
        }
    }

    private void stopSession(EndReason reason)
    {
        // getAndSet makes teardown and the delegate's onSessionDidEnd run once per start, even
        // when several failures race, for example a ping timeout followed by the socket closing.
        if (started.getAndSet(false))
        {
            requestsManager.stop();
            pingTimer.stop();

            if (socket != null)
                socket.close();

            delegate.onSessionDidEnd(reason);
        }
    }

    public void cancelStream(EndReason reason)
    {
        stopSession(reason);
    }

    private void sendPacket(ClientRequest request, RequestsManager.Response reqResponse)
    {
        // Each request gets a fresh sequence number starting at 1. The handler is registered
        // before sending, so a fast reply always finds it.
        int seq = packetSeq.incrementAndGet();
        request.setSeq(seq);

        if (reqResponse != null)
            requestsManager.registerRequest(seq, reqResponse);

        // Before onConfigReceived creates the socket, the request is numbered but not transmitted.
        if (socket != null)
            socket.send(request);
    }

    private void sendPacket(ClientRequest request)
    {
        sendPacket(request, null);
    }

    public void sendEndOfStream()
    {
        sendPacket(new LeaveRequest());
    }

    public void sendPauseOfStream(boolean pause)
    {
        sendPacket(new PauseRequest(pause));
    }

    public void sendEndOfStreamMark(ChannelType channelType)
    {
        // Marks the end of one channel with an empty payload and no reply handler.
        sendPacket(new PayloadRequest(PayloadFlag.END_OF_STREAM, Collections.singletonList(channelType), ByteBuffer.allocate(0)));
    }

    public void sendBatch(List<ChannelType> channelTypes, List<GenericPacket> packets)
    {
        // All packets are serialized into one payload sent as a single request for the listed
        // channels, without waiting for a reply.
        ByteBuffer payload = GenericPacket.serializePackets(packets);
        sendPacket(new PayloadRequest(PayloadFlag.EMPTY, channelTypes, payload), null);
    }

    @Override
    public int encode(BytesGrowableCache cache, ClientRequest line)
    {
        // Serialization writes into a cache array of MAX_PACKET_SIZE (1 MiB) from position 0. The
        // final position is therefore the encoded length handed back to the socket.
        ByteBuffer buffer = ByteBuffer.wrap(cache.getBytes(MAX_PACKET_SIZE));
        line.serialize(buffer);
        int n = buffer.position();
        log.debug("Serialized {} bytes", n);
        return n;
    }

    @Override
    public ServerResponse decode(byte[] bytes, int offset, int length)
    {
        try
        {
            // Only the given slice of the array is parsed. Any parse exception is rethrown through
            // Utils.propagate.
            return ServerResponse.parse(ByteBuffer.wrap(bytes, offset, length));
        } catch (Exception e)
        {
            throw Utils.propagate(e);
        }
    }

    @Override
    public void connectionDidEstablishedAsync()
    {
        log.debug("Connection opened");
        // Socket callbacks arrive on a socket thread and are moved to the UI thread, where session
        // state is otherwise touched.
        UIThreadUtils.runOnUIAndReturn(this::onSocketConnected);
    }

    @Override
    public void connectionDidClosedAsync()
    {
        log.debug("Connection closed");
        UIThreadUtils.runOnUIAndReturn(() -> stopSession(EndReason.DISCONNECT));
    }

    @Override
    public void connectionDataDidReceivedAsync(ServerResponse response)
    {
        log.debug("Data did received: {}", response);
        if (response == null)
        {
            log.warn("Unknown packet?");
            return;
        }

        // protocol magic expected at the start of every server packet
        if (response.magic != 1121909935)
        {
            log.warn("Bad magic read from incoming packet");
            stopSession(EndReason.DISCONNECT);
            return;
        }

        // Replies are matched to their pending handler by sequence number on the UI thread.
        UIThreadUtils.runOnUI(() -> requestsManager.onRequestCompleted(response.seq, response));
    }
}
