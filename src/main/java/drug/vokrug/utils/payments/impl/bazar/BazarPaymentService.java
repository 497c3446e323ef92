/*
 * In-app billing service built on IABPaymentService. It passes the helper and SKU maps straight to
 * the parent and adds only the public key given at construction, which getPublicKey returns.
 */
package drug.vokrug.utils.payments.impl.bazar;

import drug.vokrug.utils.payments.impl.play_v3.IABPaymentService;
import drug.vokrug.utils.payments.impl.play_v3.IABPurchaseHolder;

import java.util.Map;
import java.util.Set;

import org.onepf.oms.OpenIabHelper;

public class BazarPaymentService extends IABPaymentService {

    final String publicKey;

    public BazarPaymentService(OpenIabHelper helper, Map<String, IABPurchaseHolder> allSkus, Set<String> walletSkus, String publicKey) {
        super(helper, allSkus, walletSkus);
        this.publicKey = publicKey;

    }

    @Override
    protected String getPublicKey() {
        return publicKey;
    }
}
