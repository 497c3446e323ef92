/*
 * Keeps the bytes that follow a payload header without copying them.
 */
package zennonia.services.downloaders.sockets;

import java.nio.ByteBuffer;

public class PayloadResponse extends ServerResponse {

    public final ByteBuffer payload;

    public PayloadResponse(ByteBuffer buffer, int magic, int seq) {
        super(RequestType.PAYLOAD, magic, seq);
        // A read-only view that shares the decoded bytes but has its own position, starting just
        // after the header.
        this.payload = buffer.asReadOnlyBuffer();
    }
}
