/*
 * Ghost-mode chat settings loaded as JSON config. validate rejects only a negative ttl, so a ttl
 * of 0 is accepted.
 */
package drug.vokrug.messaging.chat.domain.config;

import drug.vokrug.config.IJsonConfig;

public class GhostModeConfig implements IJsonConfig {
    public boolean enabled;
    public long ttl;
    public boolean deleteOnClear;

    @Override
    public boolean validate() {
        boolean valid = true;
        valid &= (ttl >= 0L);

        return valid;
    }
}
