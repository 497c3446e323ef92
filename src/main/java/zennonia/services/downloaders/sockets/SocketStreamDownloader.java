/*
 * Receives a stream over TCP, acting as the socket's encoder, decoder and event delegate all at
 * once. start connects and starts a ping timer. On connect, and on each switchSource while
 * connected, it sends a join for the current channel. Payload replies are parsed into packets for
 * the delegate, and ping replies are reported as a round-trip figure. The started flag gates every
 * callback, so traffic that arrives after stop is ignored.
 */
package zennonia.services.downloaders.sockets;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import mpview.bridge.UIThreadUtils;

import zennonia.services.AuthData;
import zennonia.services.config.ChannelType;
import zennonia.services.downloaders.StreamDownloader;
import zennonia.sockets.TcpSocket;
import zennonia.streams.packets.GenericPacket;
import zennonia.utils.BytesGrowableCache;
import zennonia.utils.EventTimer;
import zennonia.utils.Logger;
import zennonia.utils.Utils;

public class SocketStreamDownloader implements StreamDownloader,
        TcpSocket.Encoder<ClientRequest>,
        TcpSocket.Decoder<ServerResponse>,
        TcpSocket.Delegate<ServerResponse>
{

    /**
     * The size of the cache array requested for each outgoing message.
     */
    private static final int MAX_PACKET_SIZE = 1024 * 1024;

    private final Logger log = Logger.getLogger(SocketStreamDownloader.class);

    private final AtomicBoolean started = new AtomicBoolean(false);
    private final Delegate delegate;
    private final AuthData authData;
    private final String streamUUID;
    private final TcpSocket<ServerResponse, ClientRequest> socket;
    private final EventTimer timer;
    private ChannelType channelType;

    public SocketStreamDownloader(Delegate delegate, AuthData authData, String streamUUID, String targetHost, int targetPort, int offset) {
        this.delegate = delegate;
        this.authData = authData;
        this.streamUUID = streamUUID;
        // Passing this three times makes this object serialize requests, parse replies and handle
        // socket events.
        this.socket = new TcpSocket<>(this, this, this, targetHost, targetPort, 5000);
        // Each timer event sends a ping carrying the current time, which the reply echoes back.
        this.timer = new EventTimer(1500, () -> {
            this.socket.send(new PingRequest(System.currentTimeMillis()));
        });
    }

    @Override
    public void start() {
        // compareAndSet makes repeated start calls do nothing; the socket connects before the
        // timer begins pinging.
        if (this.started.compareAndSet(false, true)) {
            this.socket.connect();
            this.timer.start();
        }
    }

    @Override
    public void stop() {
        // Clearing started before close keeps the close from being reported as an error in
        // connectionDidClosedAsync.
        if (this.started.compareAndSet(true, false)) {
            this.socket.close();
            this.timer.stop();
        }
    }

    /**
     * pause and resume do nothing here, and isPaused always reports false.
     */
    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public boolean isPaused() {
        return false;
    }

    @Override
    public boolean switchSource(final ChannelType channel) {
        // The channel is stored even while disconnected, so connectionDidEstablishedAsync can join
        // it later. This always returns true.
        if (this.channelType != channel) {
            this.channelType = channel;
            if (this.socket.isConnected()) {
                this.socket.send(new JoinRequest(this.streamUUID, channel, this.authData, PeerRole.WATCHER, false));
            }
        }
        return true;
    }

    @Override
    public int getLastPacketNo() {
        // This downloader keeps no packet counter and reports 0.
        return 0;
    }

    // TcpSocket.Encoder

    @Override
    public int encode(BytesGrowableCache cache, ClientRequest packet) {
        // Returns 0 once stopped.
        if (!this.started.get()) {
            return 0;
        }
        // serialize writes from position 0, so the final position is the message length: a ping
        // gives a 9-byte header plus an 8-byte timestamp, which is 17.
        final ByteBuffer buffer = ByteBuffer.wrap(cache.getBytes(MAX_PACKET_SIZE));
        packet.serialize(buffer);
        final int size = buffer.position();
        log.debug("Serialized {} bytes", size);
        return size;
    }

    // TcpSocket.Decoder

    @Override
    public ServerResponse decode(byte[] bytes, int offset, int length) {
        // Returns null when stopped, when the input is empty or when parse fails.
        // connectionDataDidReceivedAsync skips null.
        if (!this.started.get()) {
            return null;
        }
        if (length == 0) {
            return null;
        }
        // The wrap starts the position at offset and sets the limit to offset plus length, so
        // parse reads only this message.
        final ByteBuffer buffer = ByteBuffer.wrap(bytes, offset, length);
        ServerResponse serverResponse = ServerResponse.parse(buffer);
        if (serverResponse == null) {
            log.warn("Unable to parse packet {}", buffer);
        }
        return serverResponse;
    }

    // TcpSocket.Delegate

    @Override
    public void connectionDidEstablishedAsync() {
        log.debug("Connection opened");
        if (!this.started.get()) {
            return;
        }
        // Rejoins the stored channel on every connect, with reconnect set to false. Nothing is
        // sent if no channel was chosen yet.
        final ChannelType channelType = this.channelType;
        if (channelType != null) {
            this.socket.send(new JoinRequest(this.streamUUID, channelType, this.authData, PeerRole.WATCHER, false));
        }
    }

    @Override
    public void connectionDidClosedAsync() {
        log.debug("Connection closed");
        if (!this.started.get()) {
            return;
        }
        // Closes that stop did not cause are reported as a generic error through the UI thread.
        UIThreadUtils.runOnUI(() -> {
            this.delegate.onStreamDownloadErrorAsync("error");
        });
    }

    @Override
    public void connectionDataDidReceivedAsync(ServerResponse packet) {
        if (packet == null) {
            return;
        }
        if (!this.started.get()) {
            return;
        }
        switch (packet.type) {
            case PING:
                PingResponse pingPacket = (PingResponse) packet;
                // The round trip becomes seconds for the utilisation callback: 250 gives 0.25.
                long ping = (System.currentTimeMillis() - pingPacket.timestamp);
                log.info("ping: {}", ping);
                this.delegate.onStreamDownloadUtilisationPercentAsync(ping / 1000.0);
                break;
            case PAYLOAD:
                PayloadResponse payloadPacket = (PayloadResponse) packet;

                try {
                    // The payload view is parsed with the second argument true, unlike the file
                    // downloader.
                    List<GenericPacket> genericPackets = GenericPacket.parsePackets(payloadPacket.payload, true);
                    if (genericPackets == null) {
                        log.warn("Unable to parse packets!");
                        break;
                    }
                    // Packets are tagged with the channel current at delivery, and the duration is
                    // passed as 0.
                    this.delegate.onStreamDownloadPacketsAsync(this.channelType, genericPackets, 0);
                } catch (Exception e) {
                    // Parse failures are rethrown through Utils.propagate rather than reported to
                    // the delegate.
                    throw Utils.propagate(e);
                }

                break;
            // Join and message replies land here and are only logged.
            default:
                log.warn("Unknown response type: {}", packet.type);
        }
    }

}
