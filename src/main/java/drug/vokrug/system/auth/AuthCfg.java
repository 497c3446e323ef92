/*
 * Holds authentication settings read as JSON config: an ordered list of per-provider entries,
 * looked up by name. The constants FB and VK are the names the entries can carry.
 */
package drug.vokrug.system.auth;

import drug.vokrug.config.IJsonConfig;

import java.util.ArrayList;

public class AuthCfg implements IJsonConfig {
    public static final String FB="fb";
    public static final String VK="vk";

    public ArrayList<SingleConfig> order;

    /**
     * Scans the entries in list order and returns the first whose name equals the argument, or
     * null if none does. The name must be non-null and order must be set, or a
     * NullPointerException results.
     */
    public SingleConfig getConfig(String name) {
        for (SingleConfig cfg : order) {
            if (name.equals(cfg.name)) return cfg;
        }
        return null;
    }

    /**
     * Accepts every loaded configuration without checking any field.
     */
    @Override
    public boolean validate() {
        return true;
    }

    // disabled by default, if not set to true
    public static class SingleConfig {
        public String name;

        public boolean enabled;

        public String appId;
        public String appKey;
        public String permissions;
        public String fields;
        public boolean collectSessionStat=false;
        public boolean collectFirstLoginStat=false;
    }
}
