/*
 * Offers configured Google Play products as ways to pay. The constructor reads product ids and
 * coin amounts from configuration into a map of all products and a separate list of those also
 * named as wallet ids. getPossiblePurchases offers at most the single best-fitting product for a
 * service's cost. Availability needs the billing wrapper, a config flag and a Market install.
 */
package drug.vokrug.utils.payments.impl;

import drug.vokrug.app.AppParameters;
import drug.vokrug.system.ConfigManager;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.payments.IPaidService;
import drug.vokrug.utils.payments.IPaymentService;
import drug.vokrug.utils.payments.IServicePurchase;
import drug.vokrug.utils.payments.IWalletPurchase;
import drug.vokrug.utils.payments.impl.play.PlayBillingWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GooglePlayService implements IPaymentService {
    private final Map<String, GooglePlayPurchase>   purchases           = new HashMap<String, GooglePlayPurchase>();
    private final List<GooglePlayWalletPurchase>    walletPurchases     = new ArrayList<GooglePlayWalletPurchase>();

    public GooglePlayService() {
        super();
        // Any failure while parsing, such as an entry without a comma or a non-numeric coin count,
        // empties both collections, so nothing is offered rather than a partial list.
        try {
            String productsConfig = ConfigManager.getInstance().getStringValue("googleplay.products");
            List<String> walletIds = Arrays.asList(ConfigManager.getInstance().getStringValue("googleplay.wallet.id").split(";"));
            // Entries are separated by ";" and each is "id,coins", for example "a,100;b,500".
            for (String s : productsConfig.split(";")) {
                String[] info = s.split(",");
                String purchaseId = info[0];
                int coins = Integer.valueOf(info[1]);
                GooglePlayPurchase purchase = new GooglePlayPurchase(this, purchaseId, coins);
                purchases.put(purchaseId, purchase);
                if (walletIds.contains(purchaseId)) walletPurchases.add(new GooglePlayWalletPurchase(this, purchaseId, coins));
            }
        }
        catch (Throwable e) {
            purchases.clear();
            walletPurchases.clear();
        }
    }

    @Override
    public List<IServicePurchase> getPossiblePurchases(IPaidService service) {
        int cost = service.getCost();
        IServicePurchase result = null;
        for (GooglePlayPurchase purchase : purchases.values()) {
            // Keeps the product with the smallest surplus over the cost. For cost 150 with
            // products of 100, 200 and 500 coins, 100 is skipped as too small and 200 wins over
            // 500. On a tie, the first product met in HashMap order stays.
            if (purchase.getChargedCoins() >= cost && (result == null || result.getChargedCoins() - cost > purchase.getChargedCoins() - cost)) {
                result = purchase;
            }
        }
        List<IServicePurchase> res = new ArrayList<IServicePurchase>();
        if (result != null) res.add(result);
        return res;
    }

    @Override
    public Statistics.PaymentResult getSuccessPaymentResult() {
        return Statistics.PaymentResult.agreePayByGoogle;
    }

    @Override
    public List<IWalletPurchase> getWalletPurchases() {
        // Returns a copy, so callers cannot change the stored list.
        return new ArrayList<IWalletPurchase>(walletPurchases);
    }

    @Override
    public boolean isAvailiable() {
        boolean result = PlayBillingWrapper.getInstance() != null && PlayBillingWrapper.getInstance().isBillingAvailable();
        result &= ConfigManager.getInstance().getBooleanValue("googleplay.payments.enabled");
        result &= AppParameters.getApkSource() == AppParameters.APKSource.Market;
        return result;
    }

}
