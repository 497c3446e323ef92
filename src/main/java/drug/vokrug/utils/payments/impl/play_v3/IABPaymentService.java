/*
 * Payment service that works through an OpenIAB helper connected to whichever app store is
 * present. The constructor starts the helper setup on the UI thread. If setup succeeds and the
 * connected store has an entry in the purchases map, the service becomes available, takes that
 * store's title and purchase lists, and queries the inventory for every SKU and subscription SKU.
 * The inventory result can replace offer prices with store prices, builds subscription executors,
 * and sends verification again for each owned purchase, waiting for login if needed. Subclasses
 * supply the market verification id.
 */
package drug.vokrug.utils.payments.impl.play_v3;

import android.content.Context;
import android.content.Intent;

import drug.vokrug.app.Components;
import drug.vokrug.system.Config;
import drug.vokrug.system.LoginService;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.payments.IServicePurchase;
import drug.vokrug.utils.payments.IWalletPurchase;
import drug.vokrug.utils.payments.PaidSubscriptionExecutor;
import drug.vokrug.utils.payments.PaymentService;
import drug.vokrug.utils.payments.impl.yandex.YandexPaymentService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;
import org.onepf.oms.OpenIabHelper;
import org.onepf.oms.appstore.googleUtils.IabHelper;
import org.onepf.oms.appstore.googleUtils.IabResult;
import org.onepf.oms.appstore.googleUtils.Inventory;
import org.onepf.oms.appstore.googleUtils.Purchase;
import org.onepf.oms.appstore.googleUtils.SkuDetails;

public abstract class IABPaymentService extends PaymentService implements IabHelper.QueryInventoryFinishedListener, IabHelper.OnIabSetupFinishedListener {

    private final OpenIabHelper helper;

    /**
     * Product ids queried for prices; each one is matched against the sku of every purchase.
     */
    private final Set<String> allSku;
    /**
     * Keyed by the store name the helper reports. A store with no entry is treated as unsupported.
     */
    private final Map<String, IABPurchaseHolder> purchases;
    /**
     * Maps a subscription name to its store SKU. The names become keys of the subscription map,
     * and the SKUs are queried.
     */
    private final Map<String, String> subscriptionsSku;

    /**
     * Set to true only in onIabSetupFinished, when the store is supported, and never set back to
     * false in this class.
     */
    private boolean available;
    /**
     * Stays empty until a supported store connects. Only the missing-micros log message reads it.
     */
    private String connectedAppStoreName = "";
    public IABPaymentService(OpenIabHelper helper,
                             Map<String, IABPurchaseHolder> purchases,
                             @NotNull Set<String> allSku,
                             Map<String, String> subscriptionsSku, Context context) {
        super(context);
        this.helper = helper;
        this.purchases = purchases;
        this.allSku = allSku;
        this.subscriptionsSku = subscriptionsSku;

        // Setup is posted to the UI thread. An IllegalStateException or SecurityException is
        // logged and the helper disposed, leaving the service unavailable.
        ThreadingUtils.runOnUIThread(() -> {
            try {
                helper.startSetup(this);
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
        // Each failure branch disposes the helper and leaves available false, so no inventory
        // query runs.
        if (!result.isSuccess()) {
            helper.dispose();
            return;
        }

        String connectedAppstoreName = helper.getConnectedAppstoreName();
        if (connectedAppstoreName == null) {
            helper.dispose();
            return;
        }

        // проверяем, доступен ли в этой версии клиента такой платежный сервис, чтобы не показывать ничего лишнего
        IABPurchaseHolder impl = purchases.get(connectedAppstoreName);
        if (impl == null) {
            // Records the unsupported store name before disposing.
            Statistics.systemAction("unused.payment.service." + connectedAppstoreName);
            helper.dispose();
        } else {
            connectedAppStoreName = connectedAppstoreName;
            available = true;
            setTitle(impl.storeLocalizedName);
            setWalletPurchases(impl.getWalletPurchases());
            setServicePurchases(impl.getServicePurchases());
        }

        if (available) {
            // true asks for full details. The SKU sets are copied into new lists for the query.
            helper.queryInventoryAsync(true, new ArrayList<>(allSku), new ArrayList<>(subscriptionsSku.values()), this);
        }
    }

    @Override
    protected boolean internalIsAvailable(long timeOutValue) {
        // Ignores the timeout and returns the current flag at once.
        return available;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the host activity's result to the helper, which completes a purchase flow
        // launched from that activity.
        helper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, final Inventory inventory) {
        if (result.isSuccess()) {
            // With FAIR_COST off, offers keep their configured prices.
            if (Config.FAIR_COST.getBoolean()) {
                for (String sku : allSku) {
                    SkuDetails skuDetails = inventory.getSkuDetails(sku);
                    if (skuDetails == null) {
                        continue;
                    }

                    String price = skuDetails.getPrice();
                    Double forcedPrice = parsePriceFromJson(skuDetails);

                    for (IWalletPurchase walletPurchase : getWalletPurchases()) {
                        // Every wallet purchase is cast to IABWalletPurchase, so another type in
                        // the list throws ClassCastException. All purchases sharing the sku get
                        // the price.
                        if (sku.equals(((IABWalletPurchase) walletPurchase).getSku())) {
                            walletPurchase.setForcedPriceText(price);

                            // The numeric price is set only when micros were parsed. Otherwise any
                            // earlier forced price stays.
                            if (forcedPrice != null) {
                                walletPurchase.setForcedPrice(forcedPrice);
                            }
                        }
                    }

                    for (IServicePurchase servicePurchase : getServicePurchases()) {
                        if (sku.equals(((IABServicePurchase) servicePurchase).getSku())) {
                            servicePurchase.setForcedPriceText(price);

                            if (forcedPrice != null) {
                                servicePurchase.setForcedPrice(forcedPrice);
                            }
                        }
                    }
                }
            }

            Map<String, PaidSubscriptionExecutor> paidSubscriptions = new HashMap<>();
            // A subscription whose SKU the store did not return is left out of the map.
            for (String subscriptionName : subscriptionsSku.keySet()) {
                String subscriptionSku = subscriptionsSku.get(subscriptionName);
                SkuDetails skuDetails = inventory.getSkuDetails(subscriptionSku);
                if (skuDetails == null) {
                    continue;
                }
                String price = skuDetails.getPrice();
                paidSubscriptions.put(subscriptionName,
                        new PaidSubscriptionExecutor(subscriptionSku, price, getMarketVerificationId(), helper));
            }
            setServiceSubscriptions(paidSubscriptions);

            // If the user is not logged in, verification waits for the next completed login. The
            // listener removes itself after it runs, so it runs only once.
            if (Components.getClientCore().isLogined()) {
                validatePurchases(inventory);
            } else {
                LoginService loginService = Components.getLoginService();
                loginService.addOnLoginCompleteListener(new Runnable() {
                    @Override
                    public void run() {
                        validatePurchases(inventory);
                        loginService.removeOnLoginCompleteListener(this);
                    }
                });
            }
        }
    }

    private void validatePurchases(Inventory inventory) {
        // Sends one verification command for each owned purchase, without a service code or unique
        // id.
        for (Purchase purchase : inventory.getAllPurchases()) {
            new PaymentVerificationCommand3(purchase.getOriginalJson(), purchase.getSignature(),
                    purchase, helper, getMarketVerificationId()).
                    send();
        }
    }

    @Nullable
    private Double parsePriceFromJson(SkuDetails skuDetails) {
        Double forcedPrice = null;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(skuDetails.getJson());
            try {
                // Example: micros "1990000" gives 1.99. A missing key throws JSONException, which
                // is logged for every store except YandexPaymentService, and the method returns
                // null.
                long priceMicros = Long.parseLong(jsonObject.getString("price_amount_micros"));
                forcedPrice = priceMicros / 1_000_000d;
            } catch (JSONException e) {
                if (!(this instanceof YandexPaymentService)) {
                    CrashCollector.logException(new IllegalStateException("no micros for store " + connectedAppStoreName + " json: " + jsonObject, e));
                }
            }
        } catch (JSONException e) {
            // Catches JSON from the SKU details that cannot be parsed; null is returned.
            CrashCollector.logException(e);
        }
        return forcedPrice;
    }

    @Override
    public void destroy() {
        // Disposes the helper after the parent cleanup. The available flag keeps its value.
        super.destroy();
        helper.dispose();
    }

    protected abstract String getMarketVerificationId();

}
