package drug.vokrug.system;

import java.util.Collections;
import java.util.List;

public class RegionConfig implements IJsonConfig {
    public boolean enabled = false;
    public List<String> except = Collections.emptyList();

    @Override
    public boolean validate() {
        return except != null;
    }

    /**
     * enabled flips the meaning of except. When true, except lists exclusions; when false, it
     * lists the only enabled places. A match on either country or region decides.
     */
    public boolean isEnabled(String country, String region) {
        if (enabled) {
            return !except.contains(country) && !except.contains(region);
        } else {
            return except.contains(country) || except.contains(region);
        }
    }

    /**
     * Same rule as above, checking the region only.
     */
    public boolean isEnabled(String region) {
        if (enabled) {
            return !except.contains(region);
        } else {
            return except.contains(region);
        }
    }
}
