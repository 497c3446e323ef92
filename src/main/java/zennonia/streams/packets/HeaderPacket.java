/*
 * A session header that lists which video and audio stream ids belong to each user. Descriptors
 * are indexed twice, by user id and by each of the user's two stream ids, so a stream's owner can
 * be looked up directly. The payload is a version byte and a user count byte, then 10 bytes per
 * user: an 8-byte id, a video stream byte and an audio stream byte.
 */
package zennonia.streams.packets;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeaderPacket extends GenericPacket {

    private final Map<Long, UserDescriptor> byUserDescriptors = new HashMap<>();
    /**
     * Holds two keys per user; if two users share a stream id, the one added last owns it.
     */
    private final Map<Integer, UserDescriptor> byStreamDescriptors = new HashMap<>();

    private final int version;

    public HeaderPacket(long timestampUs,
                        long decodingTimestampUs,
                        ByteBuffer buffer,
                        int payloadSize) {
        super(PacketType.HEADER.value, timestampUs, decodingTimestampUs, 0, 0);
        this.version = buffer.get();
        byte userCount = buffer.get();
        for (int i = 0; i < userCount; i++) {
            long userId = buffer.getLong();
            int videoStreamId = buffer.get();
            int audioStreamId = buffer.get();

            UserDescriptor userDescriptor = new UserDescriptor(userId, videoStreamId, audioStreamId);
            // A repeated user id replaces the earlier descriptor, so a later write emits fewer
            // users than were read.
            byUserDescriptors.put(userId, userDescriptor);
            byStreamDescriptors.put(videoStreamId, userDescriptor);
            byStreamDescriptors.put(audioStreamId, userDescriptor);
        }
    }

    public HeaderPacket(long timestampUs,
                        long decodingTimestampUs,
                        List<UserDescriptor> descriptors) {
        super(PacketType.HEADER.value, timestampUs, decodingTimestampUs, 0, 0);
        // Packets built in code always use version 1.
        this.version = 1;
        for (UserDescriptor userDescriptor : descriptors) {
            byUserDescriptors.put(userDescriptor.userId, userDescriptor);
            byStreamDescriptors.put(userDescriptor.videoStreamId, userDescriptor);
            byStreamDescriptors.put(userDescriptor.audioStreamId, userDescriptor);
        }
    }

    @Override
    protected int getPayloadSize() {
        // Two header bytes plus 10 per distinct user; for example, three users give 2 + 30 = 32.
        return 1 + 1 + byUserDescriptors.size() * (8 + 1 + 1);
    }

    @Override
    void writePayload(ByteBuffer output) {
        output.put((byte) version);
        output.put((byte) byUserDescriptors.size());
        // Users are written in HashMap iteration order, not in the order they were given or read.
        for (UserDescriptor descriptor : byUserDescriptors.values()) {
            output.putLong(descriptor.userId);
            output.put((byte) descriptor.videoStreamId);
            output.put((byte) descriptor.audioStreamId);
        }
    }

    public int getVersion() {
        return version;
    }

    public Collection<UserDescriptor> getUserDescriptors() {
        // A live view of the map's values, not a snapshot.
        return byUserDescriptors.values();
    }

    public UserDescriptor getUserDescriptor(long userId) {
        return byUserDescriptors.get(userId);
    }

    public UserDescriptor getStreamDescriptor(int streamId) {
        return byStreamDescriptors.get(streamId);
    }

    public static class UserDescriptor {

        public final long userId;
        public final int videoStreamId;
        public final int audioStreamId;

        public UserDescriptor(long userId, int videoStreamId, int audioStreamId) {
            this.userId = userId;
            this.videoStreamId = videoStreamId;
            this.audioStreamId = audioStreamId;
        }
    }
}
