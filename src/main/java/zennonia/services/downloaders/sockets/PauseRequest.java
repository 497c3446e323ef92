/*
 * A pause message: the header followed by one byte, 1 for paused and 0 for resumed.
 */
package zennonia.services.downloaders.sockets;

import java.nio.ByteBuffer;

public class PauseRequest extends ClientRequest {

    private final boolean paused;

    public PauseRequest(final boolean paused) {
        super(RequestType.PAUSE);
        this.paused = paused;
    }

    @Override
    public void serialize(ByteBuffer buffer) {
        super.serialize(buffer);
        buffer.put((byte)(paused ? 1 : 0));
    }
}
