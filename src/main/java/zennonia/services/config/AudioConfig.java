/*
 * Holds the settings for one audio encoding, read from a JSON object. Keys that are missing fall
 * back to org.json's defaults: 0 for numbers and false for required. The channel and encoder
 * numbers are turned into their enum types. StreamingConfig builds one of these for each entry in
 * its audioConfigs array.
 */
package zennonia.services.config;

import org.json.JSONObject;

import zennonia.streams.packets.ConfigurationPacket;

public class AudioConfig {
    public final ChannelType channel;
    public final ConfigurationPacket.ConfigurationFormat encoderType;
    public final int bitrate;
    public final int sampleRate;
    public final int channelsCount;
    public final int batchSize;
    public final boolean required;
    @Deprecated public final int streamId;

    AudioConfig(final JSONObject json) {
        channel = ChannelType.valueOf(json.optInt("channel"));
        encoderType = ConfigurationPacket.ConfigurationFormat.from(json.optInt("encoder"));
        bitrate = json.optInt("bitrate");
        sampleRate = json.optInt("sampleRate");
        channelsCount = json.optInt("channelsCount");
        batchSize = json.optInt("batchSize");
        required = json.optBoolean("required");
        streamId = json.optInt("streamId");
    }

}
