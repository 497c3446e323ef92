/*
 * Holds the video message settings parsed from the VIDEO_MESSAGES JSON config: regions and the
 * minimum and maximum durations.
 */
package drug.vokrug.messaging.video;

import drug.vokrug.config.Config;
import drug.vokrug.config.IJsonConfig;
import drug.vokrug.config.RegionConfig;

public class VideoMessagesConfig implements IJsonConfig {

    /**
     * Parses the config object again on every call.
     */
    public static VideoMessagesConfig get() {
        return Config.VIDEO_MESSAGES.objectFromJson(VideoMessagesConfig.class);
    }

    public RegionConfig regions;

    public int minDuration;

    public int maxDuration;

    @Override
    public boolean validate() {
        // Always accepts the parsed object, without checking it.
        return true;
    }
}
