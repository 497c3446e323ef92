package zennonia.services.downloaders.sockets;

import java.nio.ByteBuffer;

/**
 * Reads the echoed ping timestamp, the 8 bytes after the header.
 */
public class PingResponse extends ServerResponse {
    public final long timestamp;


    public PingResponse(ByteBuffer buffer, int magic, int seq) {
        super(RequestType.PING, magic, seq);
        this.timestamp = buffer.getLong();
    }
}
