/*
 * VIP offer settings for chat, parsed from the CHAT_VIP_OFFERING config entry.
 */
package drug.vokrug.activity.chat;

import drug.vokrug.system.Config;
import drug.vokrug.system.IJsonConfig;

public class ChatVipOfferingConfig implements IJsonConfig {
    public boolean enabled;
    public int showOfferDelaySec;

    public static ChatVipOfferingConfig parse() {
        ChatVipOfferingConfig config = Config.CHAT_VIP_OFFERING.objectFromJson(ChatVipOfferingConfig.class);
        // A null parse result falls back to an enabled offer with a 2-second delay.
        if (config == null) {
            config = new ChatVipOfferingConfig();
            config.enabled = true;
            config.showOfferDelaySec = 2;
        }
        return config;
    }

    /**
     * Accepts any parsed values, including a negative delay.
     */
    @Override
    public boolean validate() {
        return true;
    }
}
