/*
 * Google Play billing service built on the shared IAB service. It names itself "google" and
 * returns the verification market id it was given. It reports itself available only when the
 * billing config holds a "play3" entry that checkEnabled accepts.
 */
package drug.vokrug.utils.payments.impl.play_v3;

import android.content.Context;
import androidx.annotation.NonNull;

import drug.vokrug.utils.payments.cfg.BillingConfig;
import drug.vokrug.utils.payments.cfg.MarketBillingItem;

import java.util.Map;
import java.util.Set;

import org.onepf.oms.OpenIabHelper;

public class Play3PaymentService extends IABPaymentService {
    final String marketVerificationId;

    public Play3PaymentService(OpenIabHelper helper, Map<String, IABPurchaseHolder> purchaseHolders,
            @NonNull Map<String, String> commodities, Set<String> prefixes,
            String marketVerificationId, Context context) {
        // The parent takes prefixes before commodities, the reverse of this constructor's
        // parameter order.
        super(helper, purchaseHolders, prefixes, commodities, context);
        this.marketVerificationId = marketVerificationId;
        setName("google");
    }

    @Override
    protected String getMarketVerificationId() {
        return marketVerificationId;
    }

    @Override
    protected boolean internalIsAvailable(long userId) {
        MarketBillingItem item = new BillingConfig().marketBillingConfig.list.get("play3");
        if (item == null) {
            return false;
        }

        return checkEnabled(item, context);
    }
}
