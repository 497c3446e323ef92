/*
 * Configuration object checked after loading. It holds every SKU and the ids of the wallet SKUs.
 * validate accepts it only when both lists are non-null and non-empty, each SKU passes its own
 * check, and each wallet id equals the id of some SKU.
 */
package drug.vokrug.utils.payments.impl.bazar;

import drug.vokrug.system.IJsonConfig;

import java.util.List;

public class BazaarConfiguration implements IJsonConfig {

    public List<Sku> allSkus;
    public List<String> walletSkus;

    @Override
    public boolean validate() {
        if(allSkus == null || allSkus.isEmpty() || walletSkus == null || walletSkus.isEmpty()) {
            return false;
        }

        for(Sku sku : allSkus) {
            if(!sku.validate()) {
                return false;
            }
        }

        // every wallet sku must be among all skus
        for(String id : walletSkus) {
            boolean found = false;
            for(Sku sku : allSkus) {
                if(sku.id.equals(id)) {
                    found = true;
                    break;
                }
            }
            if(!found) {
                return false;
            }
        }

        return true;
    }
}
