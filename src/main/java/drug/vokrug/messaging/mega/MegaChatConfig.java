/*
 * Holds the megachat settings read as JSON through Config.MEGACHAT: get() returns the object built
 * by objectFromJson, and validate() accepts it only when limit is above 1, so 0 or 1 fails.
 */
package drug.vokrug.messaging.mega;

import drug.vokrug.config.Config;
import drug.vokrug.config.IJsonConfig;

public class MegaChatConfig implements IJsonConfig {
    public int limit;
    public boolean enabled;

    public MegaChatConfig() {
    }

    public static MegaChatConfig get() {
        return Config.MEGACHAT.objectFromJson(MegaChatConfig.class);
    }

    @Override
    public boolean validate() {
        return limit > 1;
    }
}
