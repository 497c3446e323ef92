/*
 * Reads a join reply from the bytes after the header: a success flag, a role and the video and
 * audio stream ids.
 */
package zennonia.services.downloaders.sockets;

import java.nio.ByteBuffer;

public class JoinResponse extends ServerResponse {
    public final boolean success;
    public final PeerRole role;
    public final int videoStreamId;
    public final int audioStreamId;

    public JoinResponse(ByteBuffer buffer, int magic, int seq) {
        super(RequestType.JOIN, magic, seq);
        this.success = buffer.get() != 0;
        this.role = PeerRole.from(buffer.get());
        // Each id is read as a signed byte, giving -128 to 127.
        this.videoStreamId = buffer.get();
        this.audioStreamId = buffer.get();
    }
}
