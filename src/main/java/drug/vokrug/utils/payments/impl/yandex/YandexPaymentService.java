/*
 * Configures the shared store payment service for one market. It passes no subscription SKUs, so
 * no subscription executors are built, and it reports a fixed name and the market id given at
 * construction.
 */
package drug.vokrug.utils.payments.impl.yandex;

import android.content.Context;

import drug.vokrug.utils.payments.impl.play.IABPaymentService;
import drug.vokrug.utils.payments.impl.play.IABPurchaseHolder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.onepf.oms.OpenIabHelper;

public class YandexPaymentService extends IABPaymentService {

    public static final String NAME = "yandex";

    private final String marketId;

    public YandexPaymentService(OpenIabHelper helper, Map<String, IABPurchaseHolder> purchases,
                                Set<String> allSku, String marketId, Context context) {
        super(helper, purchases, allSku, Collections.emptyMap(), context);
        this.marketId = marketId;
    }

    @Override
    protected String getMarketVerificationId() {
        // Passed to each PaymentVerificationCommand3 the base class sends for an owned purchase.
        return marketId;
    }

    @Override
    public String getName() {
        return NAME;
    }
}
