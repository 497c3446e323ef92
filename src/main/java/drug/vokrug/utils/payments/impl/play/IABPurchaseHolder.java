/*
 * Groups one store's wallet and service purchases with its internal and localized names, and hands
 * the lists out as read-only views.
 */
package drug.vokrug.utils.payments.impl.play;

import drug.vokrug.billing.ServicePurchase;
import drug.vokrug.billing.WalletPurchase;

import java.util.Collections;
import java.util.List;

public class IABPurchaseHolder {

    /**
     * The public fields expose the same lists writably, and the getters' views show any change
     * made through them.
     */
    public final List<WalletPurchase> walletPurchases;
    public final List<ServicePurchase> servicePurchases;
    public final String storeLocalizedName;

    public final String storeName;

    public IABPurchaseHolder(String storeName, List<WalletPurchase> walletPurchases, List<ServicePurchase> servicePurchases, String storeLocalizedName) {
        this.storeName = storeName;
        this.walletPurchases = walletPurchases;
        this.servicePurchases = servicePurchases;
        this.storeLocalizedName = storeLocalizedName;
    }

    public List<WalletPurchase> getWalletPurchases() {
        return Collections.unmodifiableList(walletPurchases);
    }

    public List<ServicePurchase> getServicePurchases() {
        return Collections.unmodifiableList(servicePurchases);
    }
}
