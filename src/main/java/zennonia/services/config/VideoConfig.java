/*
 * Holds the settings for one video encoding, read from a JSON object whose missing keys default to
 * 0 or false. The one exception is maximizeCompatibility, which defaults to true. The channel and
 * encoder numbers become their enum types, and StreamingConfig builds one of these per
 * videoConfigs entry.
 */
package zennonia.services.config;

import org.json.JSONObject;

import zennonia.streams.packets.ConfigurationPacket;

public class VideoConfig {
    public final ChannelType channel;
    public final ConfigurationPacket.ConfigurationFormat encoder;
    public final int bitrate;
    public final int framerateScaleInv;
    public final int imageScaleInv;
    public final int keyframeInterval;
    public final int batchCount;
    public final boolean required;
    public final boolean maximizeCompatibility;

    VideoConfig(final JSONObject json) {
        channel = ChannelType.valueOf(json.optInt("channel"));
        encoder = ConfigurationPacket.ConfigurationFormat.from(json.optInt("encoder"));
        bitrate = json.optInt("bitrate");
        framerateScaleInv = json.optInt("framerateScaleInv");
        imageScaleInv = json.optInt("imageScaleInv");
        keyframeInterval = json.optInt("keyframeInterval");
        batchCount = json.optInt("batchCount");
        required = json.optBoolean("required");
        // Unlike required, this flag stays true unless the JSON sets it to false.
        maximizeCompatibility = json.optBoolean("maximizeCompatibility", true);
    }
}
