/*
 * A payload message for one or more channels. After the header it writes a count byte, one byte
 * per channel, the flag byte and then the payload bytes.
 */
package zennonia.services.downloaders.sockets;

import java.nio.ByteBuffer;
import java.util.List;

import zennonia.services.config.ChannelType;

public class PayloadRequest extends ClientRequest {

    private final PayloadFlag payloadFlag;
    private final List<ChannelType> channelTypes;
    private final ByteBuffer payload;

    public PayloadRequest(final PayloadFlag payloadFlag, final List<ChannelType> channelTypes, final ByteBuffer payload) {
        super(RequestType.PAYLOAD);
        this.payloadFlag = payloadFlag;
        this.channelTypes = channelTypes;
        this.payload = payload;
    }

    public void serialize(ByteBuffer buffer) {
        super.serialize(buffer);
        // The count is cast to a byte, so the channel list must stay under 256 entries.
        buffer.put((byte)channelTypes.size());
        for (ChannelType channelType : channelTypes) {
            buffer.put((byte)channelType.getValue());
        }
        buffer.put((byte)payloadFlag.value);
        // This copies the payload from its position up to its limit and moves its position to the
        // limit, so a second serialize sends no payload bytes.
        buffer.put(payload);
    }

}
