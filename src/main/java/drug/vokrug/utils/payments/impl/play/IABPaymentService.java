/*
 * Connects a payment service to an app store through OpenIabHelper and turns the store's inventory
 * into prices, subscription executors and purchase checks. The constructor starts setup on the UI
 * thread. On success, onIabSetupFinished picks the IABPurchaseHolder keyed by the connected
 * store's name, publishes its title and purchase lists, and only then queries the inventory.
 * onQueryInventoryFinished overwrites displayed prices when Config.FAIR_COST is on, builds one
 * PaidSubscriptionExecutor per subscription SKU the store knows, and sends every owned purchase
 * for verification once the client is logged in. Subclasses supply the market verification id used
 * by executors and verification commands.
 */
package drug.vokrug.utils.payments.impl.play;

import android.content.Context;
import android.content.Intent;

import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.billing.ServicePurchase;
import drug.vokrug.billing.WalletPurchase;
import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.stats.Statistics;
import drug.vokrug.system.LoginService;
import drug.vokrug.utils.payments.PaidSubscriptionExecutor;
import drug.vokrug.utils.payments.PaymentService;
import drug.vokrug.utils.payments.impl.yandex.YandexPaymentService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.onepf.oms.OpenIabHelper;
import org.onepf.oms.appstore.googleUtils.IabHelper;
import org.onepf.oms.appstore.googleUtils.IabResult;
import org.onepf.oms.appstore.googleUtils.Inventory;
import org.onepf.oms.appstore.googleUtils.Purchase;
import org.onepf.oms.appstore.googleUtils.SkuDetails;

public abstract class IABPaymentService extends PaymentService implements IabHelper.QueryInventoryFinishedListener, IabHelper.OnIabSetupFinishedListener {

    /**
     * Shared with every PaidSubscriptionExecutor and PaymentVerificationCommand3 this class
     * creates; disposed on any setup failure and in destroy.
     */
    private final OpenIabHelper helper;

    /**
     * Keyed by the store name the helper reports after setup; a store with no entry here leaves
     * the service unavailable.
     */
    private final Map<String, IABPurchaseHolder> purchases;
    /**
     * SKUs queried as in-app items and matched against the wallet and service purchases' SKUs for
     * price overrides.
     */
    private final Set<String> allSku;
    /**
     * Maps a request key to a subscription SKU; the values are queried as subscriptions and the
     * keys become the keys of the executor map.
     */
    private final Map<String, String> subscriptionsSku;

    /**
     * Set only on successful setup and read only in the crash message for a price without micros.
     */
    private String connectedAppStoreName = "";

    /**
     * Becomes true only when setup succeeds and the store has a holder; nothing in this class sets
     * it back to false, destroy included.
     */
    private boolean available;

    public IABPaymentService(OpenIabHelper helper, Map<String, IABPurchaseHolder> purchases, Set<String> allSku, Map<String, String> subscriptionsSku, Context context) {
        super(context);
        this.helper = helper;
        this.purchases = purchases;
        this.allSku = allSku;
        this.subscriptionsSku = subscriptionsSku;
        // If startSetup throws IllegalStateException or SecurityException, the error is logged and
        // the helper disposed, so no setup callback follows and the service stays unavailable.
        ThreadingUtils.runOnUIThread(() -> {
            try {
                helper.startSetup(IABPaymentService.this);
            } catch (IllegalStateException e) {
                CrashCollector.logException(e);
                helper.dispose();
            } catch (SecurityException e) {
                CrashCollector.logException(e);
                helper.dispose();
            }
        });
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        if (!result.isSuccess()) {
            helper.dispose();
            return;
        }

        // A successful setup can still report no connected store, which is handled like a failure.
        String connectedAppstoreName = helper.getConnectedAppstoreName();
        if (connectedAppstoreName == null) {
            helper.dispose();
            return;
        }

        IABPurchaseHolder purchasesHolder = purchases.get(connectedAppstoreName);
        if (purchasesHolder == null) {
            // An unknown store is counted in statistics under its name with the
            // "unused.payment.service." prefix before the helper is released.
            Statistics.systemAction("unused.payment.service." + connectedAppstoreName);
            helper.dispose();
        } else {
            connectedAppStoreName = connectedAppstoreName;
            available = true;
            // Title and purchase lists are published before the inventory query, so the price
            // overrides in onQueryInventoryFinished find the purchases to update.
            setTitle(purchasesHolder.storeLocalizedName);
            setWalletPurchases(purchasesHolder.getWalletPurchases());
            setServicePurchases(purchasesHolder.getServicePurchases());
        }

        if (available) {
            // Asks for details of all in-app and subscription SKUs in one call; the answer arrives
            // in onQueryInventoryFinished.
            helper.queryInventoryAsync(true, new ArrayList<>(allSku), new ArrayList<>(subscriptionsSku.values()), this);
        }
    }

    @Override
    protected boolean internalIsAvailable(long currencyId, boolean forService) {
        // Ignores the currency and the service flag: one flag covers every purchase of the
        // connected store.
        return available;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Must be forwarded from the hosting activity so the helper can complete a purchase flow
        // it started.
        helper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onQueryInventoryFinished(IabResult inventoryResult, final Inventory inv) {
        // A failed query leaves the default prices, sets no subscriptions and verifies nothing.
        if (!inventoryResult.isSuccess()) {
            return;
        }

        // Every wallet and service purchase whose SKU matches gets the store's formatted price
        // text. The casts require every purchase here to be an ABWalletPurchase or
        // ABServicePurchase, or a ClassCastException is thrown.
        if (Config.FAIR_COST.getBoolean()) {
            for (String sku : allSku) {
                SkuDetails skuDetails = inv.getSkuDetails(sku);
                if (skuDetails == null) {
                    continue;
                }
                String price = skuDetails.getPrice();
                Double microPrice = parsePriceFromJson(skuDetails);
                for (WalletPurchase walletPurchase : getWalletPurchases()) {
                    if (sku.equals(((ABWalletPurchase) walletPurchase).getSku())) {
                        walletPurchase.setForcedPriceText(price);
                        // Without micros only the text is forced, and the numeric price keeps its
                        // previous value.
                        if (microPrice != null) {
                            walletPurchase.setForcedPrice(microPrice);
                        }
                    }
                }
                for (ServicePurchase servicePurchase : getServicePurchases()) {
                    if (sku.equals(((ABServicePurchase) servicePurchase).getSku())) {
                        servicePurchase.setForcedPriceText(price);
                        if (microPrice != null) {
                            servicePurchase.setForcedPrice(microPrice);
                        }
                    }
                }
            }
        }

        // Subscriptions for which the store returned no details are left out, so this map can be
        // smaller than subscriptionsSku or empty; it replaces the previous set.
        Map<String, PaidSubscriptionExecutor> serviceSubscriptions = new HashMap<>();
        for (String request : subscriptionsSku.keySet()) {
            String sku = subscriptionsSku.get(request);
            SkuDetails skuDetails = inv.getSkuDetails(sku);
            if (skuDetails == null) {
                continue;
            }
            String price = skuDetails.getPrice();
            serviceSubscriptions.put(request, new PaidSubscriptionExecutor(sku, price, getMarketVerificationId(), helper));
        }
        setServiceSubscriptions(serviceSubscriptions);

        // Verification needs a logged-in client, so otherwise it waits for the next login; the
        // listener removes itself after one run so later logins do not resend.
        if (Components.getClientCore().isLogined()) {
            validatePurchases(inv);
        } else {
            LoginService loginService = Components.getLoginService();
            loginService.addOnLoginCompleteListener(new Runnable() {
                @Override
                public void run() {
                    validatePurchases(inv);
                    loginService.removeOnLoginCompleteListener(this);
                }

            });
        }
    }

    private void validatePurchases(Inventory inv) {
        // Each owned purchase is sent as its own command, carrying its original JSON and
        // signature.
        for (Purchase purchase : inv.getAllPurchases()) {
            new PaymentVerificationCommand3(purchase.getOriginalJson(), purchase.getSignature(), purchase, helper, getMarketVerificationId()).send();
        }
    }

    protected abstract String getMarketVerificationId();

    /**
     * Reads price_amount_micros from the SKU's raw JSON and divides it by one million; for
     * example, "4990000" gives 4.99. Returns null when the JSON does not parse or lacks that
     * field. A missing field is reported to the crash log except for instances of the subclass
     * checked below, and unparsable JSON is always reported.
     */
    private Double parsePriceFromJson(SkuDetails skuDetails) {
        Double microPrice = null;
        try {
            JSONObject json = new JSONObject(skuDetails.getJson());
            try {
                microPrice = Long.parseLong(json.getString("price_amount_micros")) / 1E6;
            } catch (JSONException e) {
                if (!(this instanceof YandexPaymentService))
                    CrashCollector.logException(new IllegalStateException("no micros for store " + connectedAppStoreName + " json: " + json, e));
            }
        } catch (JSONException e) {
            CrashCollector.logException(e);
        }
        return microPrice;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Releases the store connection after the base teardown.
        helper.dispose();
    }
}
