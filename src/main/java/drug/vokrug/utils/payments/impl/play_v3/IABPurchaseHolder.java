/*
 * Groups one store's wallet purchases and service purchases with its internal name and its
 * localized name.
 */
package drug.vokrug.utils.payments.impl.play_v3;

import drug.vokrug.utils.payments.IServicePurchase;
import drug.vokrug.utils.payments.IWalletPurchase;

import java.util.Collections;
import java.util.List;

public class IABPurchaseHolder {

    public final String storeName;
    public final List<IWalletPurchase> walletPurchases;
    public final List<IServicePurchase> servicePurchases;
    public final String storeLocalizedName;

    /**
     * Stores the given lists as they are, without copying them.
     */
    public IABPurchaseHolder(String storeName, List<IWalletPurchase> walletPurchases, List<IServicePurchase> listServices, String storeNameLocalized) {
        this.storeName = storeName;
        this.walletPurchases = walletPurchases;
        this.servicePurchases = listServices;
        this.storeLocalizedName = storeNameLocalized;
    }

    public List<IWalletPurchase> getWalletPurchases() {
        // Returns a live read-only view: later changes to the backing list show through it, but
        // callers cannot modify the list through it.
        return Collections.unmodifiableList(walletPurchases);
    }

    public List<IServicePurchase> getServicePurchases() {
        return Collections.unmodifiableList(servicePurchases);
    }
}
