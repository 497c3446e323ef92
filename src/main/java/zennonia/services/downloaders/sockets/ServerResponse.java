/*
 * Decodes server replies. parse checks the magic, reads the type and seq from the 9-byte header,
 * and passes the rest of the buffer to the matching subclass constructor, which reads its own
 * fields.
 */
package zennonia.services.downloaders.sockets;

import java.nio.ByteBuffer;

import zennonia.utils.Logger;

public class ServerResponse {

    private static final Logger log = Logger.getLogger(ServerResponse.class);

    public final int magic;
    public final RequestType type;
    public final int seq;

    public ServerResponse(RequestType type, int magic, int seq) {
        this.magic = magic;
        this.type = type;
        this.seq = seq;
    }

    /**
     * Returns null on a wrong magic and for LEAVE, PAUSE or UNKNOWN types, since only ping,
     * payload, join and message replies have parsers. A buffer shorter than the header throws
     * BufferUnderflowException.
     */
    public static ServerResponse parse(final ByteBuffer buffer) {
        final int magic = buffer.getInt();
        if (magic != ClientRequest.MAGIC_V1) {
            log.warn("Bad packet magic: {}", magic);
            return null;
        }
        // The type byte is read signed, so values above 127 come out negative and map to UNKNOWN.
        final int type = buffer.get();
        final int seq = buffer.getInt();
        final RequestType requestType = RequestType.valueOf(type);
        switch (requestType) {
            case PING:
                return new PingResponse(buffer, magic, seq);
            case PAYLOAD:
                return new PayloadResponse(buffer, magic, seq);
            case JOIN:
                return new JoinResponse(buffer, magic, seq);
            case MESSAGE:
                return new MessageResponse(buffer, magic, seq);
        }
        log.warn("Unknown packet type: {}", requestType);
        return null;
    }
}
