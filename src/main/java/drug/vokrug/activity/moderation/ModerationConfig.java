/*
 * JSON-mapped moderation settings. validate rejects the config without words or disabledVersions,
 * because ModerationComponent uses both lists without null checks.
 */
package drug.vokrug.activity.moderation;

import drug.vokrug.config.IJsonConfig;

import java.util.List;

public class ModerationConfig implements IJsonConfig {
    public boolean enabled;
    public List<String> disabledVersions;
    public List<String> words;
    public boolean spanDigits;
    public int cmdType;
    public int denyCount;

    @Override
    public boolean validate() {
        return words != null && disabledVersions != null;
    }
}
