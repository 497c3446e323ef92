/*
 * A join message for one stream and channel. Its fields are copied from AuthData when it is built,
 * and it is written in a fixed order after the header.
 */
package zennonia.services.downloaders.sockets;

import java.nio.ByteBuffer;

import zennonia.services.AuthData;
import zennonia.services.config.ChannelType;

public class JoinRequest extends ClientRequest {

    private final String streamUUID;
    private final ChannelType channelType;
    private final long userId;
    private final long avatarId;
    private final String token;
    private final String nick;
    private final PeerRole role;
    private final boolean reconnect;
    private final boolean isPrivate;

    public JoinRequest(final String streamUUID, final ChannelType channelType, AuthData authData, PeerRole role, boolean reconnect) {
        super(RequestType.JOIN);
        this.streamUUID = streamUUID;
        this.channelType = channelType;
        this.userId = authData.userId;
        this.avatarId = authData.avatarId;
        this.token = authData.token;
        this.nick = authData.nick;
        this.role = role;
        this.reconnect = reconnect;
        this.isPrivate = authData.isPrivate;
    }

    /**
     * Wire order after the header: stream UUID string, channel byte, userId, avatarId, nick,
     * token, role byte, reconnect byte and private byte. Nick goes before token here, while the
     * constructor reads them in the other order, so the server must read this order.
     */
    public void serialize(ByteBuffer buffer) {
        super.serialize(buffer);
        serializeString(buffer, streamUUID);
        buffer.put((byte) channelType.getValue());
        buffer.putLong(userId);
        buffer.putLong(avatarId);
        serializeString(buffer, nick);
        serializeString(buffer, token);
        buffer.put((byte) role.value);
        buffer.put((byte) (reconnect ? 1 : 0));
        buffer.put((byte) (isPrivate ? 1 : 0));
    }
}
