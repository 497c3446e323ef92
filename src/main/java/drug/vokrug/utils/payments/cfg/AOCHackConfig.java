/*
 * JSON config holding regions, a flag and a two-level map from mnc to service code to SMS service
 * settings. validate requires both collections to be present and every nested service to pass its
 * own validation.
 */
package drug.vokrug.utils.payments.cfg;

import drug.vokrug.config.ConfigUtils;
import drug.vokrug.config.IJsonConfig;

import java.util.List;
import java.util.Map;

public class AOCHackConfig implements IJsonConfig {

    public List<String> regions;
    /** mncID -> service code -> config **/
    public Map<String, Map<String, AOCHackSMSService>> mncToServiceCodeToCFG;
    public boolean enabledForAll;

    @Override
    public boolean validate() {
        // Only the presence of the region list is checked, not its contents.
        if (regions == null) return false;
        if (mncToServiceCodeToCFG == null) return false;

        // An empty outer map passes, since the loop then has nothing to reject.
        for (Map<String, AOCHackSMSService> serviceCodeToCFG : mncToServiceCodeToCFG.values()) {
            if (!ConfigUtils.INSTANCE.validate(serviceCodeToCFG.values())) return false;
        }

        return true;
    }
}
