/*
 * Per-zone request counts and a zones switch read from JSON config; it is valid whenever the
 * counts map is present, even if that map is empty.
 */
package drug.vokrug.system.component.ads.pubnative.cfg;

import drug.vokrug.config.IJsonConfig;

import java.util.Map;

public class ZonesConfig implements IJsonConfig {
    public Map<String, Integer> zonesRequestCounts;
    public boolean zonesEnabled;

    @Override
    public boolean validate() {
        return zonesRequestCounts != null;
    }
}
