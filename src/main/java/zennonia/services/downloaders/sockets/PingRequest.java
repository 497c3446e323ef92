/*
 * A ping message carrying a timestamp after the header; the server's echo of it is used to measure
 * the round trip.
 */
package zennonia.services.downloaders.sockets;

import java.nio.ByteBuffer;

public class PingRequest extends ClientRequest {

    private final long timestamp;

    public PingRequest(long timestamp) {
        super(RequestType.PING);
        this.timestamp = timestamp;
    }

    @Override
    public void serialize(ByteBuffer buffer) {
        super.serialize(buffer);
        buffer.putLong(this.timestamp);
    }
}
