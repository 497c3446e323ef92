/*
 * Billing settings for the MT payment service. The base class gets the enabled flag and the MT
 * service constant, and this class adds a delayed login count, AOC settings and a sale map that
 * starts empty.
 */
package drug.vokrug.utils.payments.cfg;

import drug.vokrug.utils.payments.BillingUtils;

import java.util.HashMap;
import java.util.Map;

public class MtBillingConfig extends AbsBillingConfig {

    public final int delayedLogins;
    public final BillingConfig.AocConfig aocConfig;
    public final Map<String, Integer> sale = new HashMap<>();

    public MtBillingConfig(boolean enabled, int delayedLogins, BillingConfig.AocConfig aocConfig) {
        super(enabled, BillingUtils.MT_PAYMENT_SERVICE);

        this.delayedLogins = delayedLogins;
        this.aocConfig = aocConfig;
    }
}
