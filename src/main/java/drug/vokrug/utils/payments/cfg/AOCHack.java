package drug.vokrug.utils.payments.cfg;

import java.util.Map;

/**
 * Picks the configured SMS parameters that replace those the server sent for a service code, for
 * the user's region and mobile network. The replacement applies only with a config whose regions
 * include the user's region, or that is enabled for all; it is looked up by the network's MNC,
 * then by service code. Without a config, a region, a network or a matching entry there is no
 * replacement.
 */
public class AOCHack {

    private final AOCHackConfig config;
    private final String regionId;
    private final String mcc;
    private final String mnc;

    public AOCHack(AOCHackConfig config, String regionId, String mcc, String mnc) {
        this.config = config;
        this.regionId = regionId;
        this.mcc = mcc;
        this.mnc = mnc;
    }

    /**
     * enabledForAll skips the region check. Otherwise a null region or a null region list means
     * disabled.
     */
    private boolean isEnabled() {
        if (config == null) return false;
        if (config.enabledForAll) return true;
        return regionId != null && config.regions != null && config.regions.contains(regionId);
    }

    public AOCHackSMSService getReplacementFor(String serviceCode) {
        // isEnabled() is checked first, so config is known to be non-null before its map is read.
        if (!isEnabled() || mnc == null || serviceCode == null || config.mncToServiceCodeToCFG == null) return null;
        Map<String, AOCHackSMSService> serviceCodeToCFG = config.mncToServiceCodeToCFG.get(mnc);
        if (serviceCodeToCFG == null) return null;
        return serviceCodeToCFG.get(serviceCode);
    }
}
