/*
 * Video message settings parsed from the VIDEO_MESSAGES JSON config: duration bounds and region
 * settings; validate accepts whatever values were parsed.
 */
package drug.vokrug.activity.chat.video;

import drug.vokrug.system.Config;
import drug.vokrug.system.IJsonConfig;
import drug.vokrug.system.RegionConfig;

public class VideoMessagesConfig implements IJsonConfig {
    public int minDuration;
    public int maxDuration;
    public RegionConfig regions;

    @Override
    public boolean validate() {
        return true;
    }

    public static VideoMessagesConfig get() {
        return Config.VIDEO_MESSAGES.objectFromJson(VideoMessagesConfig.class);
    }
}
