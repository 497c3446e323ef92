/*
 * Ghost mode settings whose validate accepts any ttl of zero or more, whatever the two flags hold.
 */
package drug.vokrug.activity.chat;

import drug.vokrug.system.IJsonConfig;

public class GhostModeConfig implements IJsonConfig {

    public boolean enabled;
    public long ttl;
    public boolean deleteOnClear;

    @Override
    public boolean validate() {
        return ttl >= 0L;
    }
}
