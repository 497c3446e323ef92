/*
 * A named weight read from JSON config; it is valid when a name is present and the weight is not
 * negative.
 */
package drug.vokrug.system.component.ads.pubnative.cfg;

import drug.vokrug.config.IJsonConfig;

public class HolderWeight implements IJsonConfig {
    public String name;
    public int weight;

    @Override
    public boolean validate() {
        return name != null && weight >= 0;
    }
}
