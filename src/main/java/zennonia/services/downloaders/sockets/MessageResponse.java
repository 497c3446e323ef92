package zennonia.services.downloaders.sockets;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * The body is a 4-byte code, then text with a one-byte length prefix.
 */
public class MessageResponse extends ServerResponse {
    public final int messageCode;
    public final String text;

    public MessageResponse(ByteBuffer buffer, int magic, int seq) {
        super(RequestType.MESSAGE, magic, seq);
        this.messageCode = buffer.getInt();
        // The length byte is read as unsigned, so lengths run from 0 to 255.
        final int len = buffer.get() & 0xFF;
        final byte[] bytes = new byte[len];
        buffer.get(bytes);
        this.text = new String(bytes, StandardCharsets.UTF_8);
    }
}
