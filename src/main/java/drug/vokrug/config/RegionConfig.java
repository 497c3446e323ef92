package drug.vokrug.config;

import java.util.Collections;
import java.util.List;

public class RegionConfig implements IJsonConfig {
    public boolean      enabled = false;                // Что будет использоваться: белый или черный список
    public List<String> except  = Collections.emptyList();   // Список регионов, кторые входят в белый/черный список (в зависимости от флага enabled)

    @Override
    public boolean validate() {
        // Must hold before isEnabled is used, since both overloads call except.contains.
        return except != null;
    }

    /**
     * With the defaults (disabled, empty list) no region is enabled.
     */
    public  boolean isEnabled(String region) {
        if (enabled) {
            return !except.contains(region);
        } else {
            return except.contains(region);
        }
    }

    /**
     * Blacklist mode requires both region and country to be absent from the list. Whitelist mode
     * requires only one of them to be present. Example: whitelist ["RU"] with country "RU" enables
     * any region.
     */
    public  boolean isEnabled(String region, String countryCode) {
        if (enabled) {
            return !except.contains(region) && !except.contains(countryCode);
        } else {
            return except.contains(region) || except.contains(countryCode);
        }
    }
}
