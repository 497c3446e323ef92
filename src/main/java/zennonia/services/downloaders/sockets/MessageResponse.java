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
        // The signed byte means lengths from 128 up come out negative and make the array
        // allocation throw.
        final int len = (int) buffer.get();
        final byte[] bytes = new byte[len];
        buffer.get(bytes);
        this.text = new String(bytes, StandardCharsets.UTF_8);
    }
}
