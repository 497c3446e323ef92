// Stand-in for OpenIAB (org.onepf:openiab, not served by Maven Central): the in-app billing helper.
// Only the members the app calls. No store is reachable here, so setup reports billing unavailable,
// no store gets connected, and purchases, consumes and inventory queries answer unpaid (a failed
// result and no purchase).
package org.onepf.oms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.onepf.oms.appstore.googleUtils.IabHelper;
import org.onepf.oms.appstore.googleUtils.IabResult;
import org.onepf.oms.appstore.googleUtils.Inventory;
import org.onepf.oms.appstore.googleUtils.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every call answers its listener at once, on the calling thread, with a BILLING_UNAVAILABLE
 * result, whereas OpenIAB searches the stores in the options and answers setup, inventory queries
 * and purchases asynchronously. The context and options are kept but never read, and dispose only
 * sets a flag that the other methods ignore.
 */
public class OpenIabHelper {

    private static final String NO_STORE = "No app store is available";

    private final Context context;
    private final Options options;
    private boolean disposed;

    public OpenIabHelper(Context context, Options options) {
        this.context = context;
        this.options = options;
    }

    public void startSetup(IabHelper.OnIabSetupFinishedListener listener) {
        if (listener != null) {
            listener.onIabSetupFinished(unavailable());
        }
    }

    /**
     * Name of the store the helper connected to; none is ever connected here.
     */
    public String getConnectedAppstoreName() {
        return null;
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus,
                                    IabHelper.QueryInventoryFinishedListener listener) {
        if (listener != null) {
            // The inventory is empty, so for every sku hasPurchase is false and getSkuDetails is
            // null.
            listener.onQueryInventoryFinished(unavailable(), new Inventory());
        }
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   IabHelper.OnIabPurchaseFinishedListener listener) {
        launchPurchaseFlow(activity, sku, IabHelper.ITEM_TYPE_INAPP, requestCode, listener, "");
    }

    public void launchSubscriptionPurchaseFlow(Activity activity, String sku, int requestCode,
                                               IabHelper.OnIabPurchaseFinishedListener listener) {
        launchPurchaseFlow(activity, sku, IabHelper.ITEM_TYPE_SUBS, requestCode, listener, "");
    }

    public void launchPurchaseFlow(Activity activity, String sku, String itemType, int requestCode,
                                   IabHelper.OnIabPurchaseFinishedListener listener, String extraData) {
        if (listener != null) {
            // The purchase flow passes a null Purchase and never opens a store screen.
            listener.onIabPurchaseFinished(unavailable(), null);
        }
    }

    public void consumeAsync(Purchase purchase, IabHelper.OnConsumeFinishedListener listener) {
        if (listener != null) {
            listener.onConsumeFinished(purchase, unavailable());
        }
    }

    /**
     * No purchase flow is ever started, so no activity result belongs to the helper.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
        disposed = true;
    }

    private IabResult unavailable() {
        return new IabResult(IabHelper.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, NO_STORE);
    }

    public static class Options {
        private final List<Appstore> availableStores;
        private final Map<String, String> storeKeys;
        private final List<String> preferredStoreNames;
        private final int storeSearchStrategy;
        private final boolean checkInventory;
        private final int verifyMode;

        private Options(Builder builder) {
            availableStores = new ArrayList<>(builder.availableStores);
            storeKeys = new HashMap<>(builder.storeKeys);
            preferredStoreNames = new ArrayList<>(builder.preferredStoreNames);
            storeSearchStrategy = builder.storeSearchStrategy;
            checkInventory = builder.checkInventory;
            verifyMode = builder.verifyMode;
        }

        public static class Builder {
            private final List<Appstore> availableStores = new ArrayList<>();
            private final Map<String, String> storeKeys = new HashMap<>();
            private final List<String> preferredStoreNames = new ArrayList<>();
            private int storeSearchStrategy;
            private boolean checkInventory = true;
            private int verifyMode;

            public Builder addAvailableStores(Appstore... stores) {
                availableStores.addAll(Arrays.asList(stores));
                return this;
            }

            public Builder addStoreKey(String storeName, String publicKey) {
                storeKeys.put(storeName, publicKey);
                return this;
            }

            public Builder addStoreKeys(Map<String, String> keys) {
                storeKeys.putAll(keys);
                return this;
            }

            public Builder addPreferredStoreName(String... names) {
                preferredStoreNames.addAll(Arrays.asList(names));
                return this;
            }

            public Builder setStoreSearchStrategy(int strategy) {
                storeSearchStrategy = strategy;
                return this;
            }

            public Builder setCheckInventory(boolean check) {
                checkInventory = check;
                return this;
            }

            public Builder setVerifyMode(int mode) {
                verifyMode = mode;
                return this;
            }

            public Options build() {
                return new Options(this);
            }
        }
    }
}
