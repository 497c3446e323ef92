/*
 * The base for client messages. serialize writes a 9-byte header, a 4-byte magic, a 1-byte type
 * and a 4-byte seq, in the buffer's byte order, and subclasses append their own fields after it.
 */
package zennonia.services.downloaders.sockets;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class ClientRequest {

    public static final int MAGIC_V1 = 1121909935;

    private final RequestType type;
    /**
     * Stays 0 unless setSeq is called before serialize.
     */
    private int seq;

    ClientRequest(RequestType type) {
        this.type = type;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void serialize(ByteBuffer buffer) {
        buffer.putInt(MAGIC_V1);
        buffer.put((byte)this.type.value);
        buffer.putInt(this.seq);
    }

    protected void serializeString(ByteBuffer buffer, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // The length goes in a single byte, so strings that encode to more than 255 bytes get a
        // prefix that does not match their length.
        buffer.put((byte)bytes.length);
        for (byte b : bytes) {
            buffer.put(b);
        }
    }
}
