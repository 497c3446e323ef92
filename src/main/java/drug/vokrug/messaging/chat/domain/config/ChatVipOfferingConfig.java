/*
 * Settings for offering VIP in chat, with a built-in default when no config is loaded. validate
 * accepts any values.
 */
package drug.vokrug.messaging.chat.domain.config;

import drug.vokrug.config.Config;
import drug.vokrug.config.IJsonConfig;

public class ChatVipOfferingConfig implements IJsonConfig {
    public boolean enabled;
    public int showOfferDelaySec;

    public static ChatVipOfferingConfig parse() {
        ChatVipOfferingConfig config = Config.CHAT_VIP_OFFERING.objectFromJson(ChatVipOfferingConfig.class);
        // A null result from CHAT_VIP_OFFERING falls back to an enabled offer shown after 2
        // seconds, so parse never returns null.
        if (config == null) {
            config = new ChatVipOfferingConfig();
            config.enabled = true;
            config.showOfferDelaySec = 2;
        }
        return config;
    }

    @Override
    public boolean validate() {
        return true;
    }
}
