/*
 * Contract for a billing backend: it takes raw billing data, resolves paid services by code, lists
 * purchase options and reports availability.
 */
package drug.vokrug.utils.payments;

import java.util.List;

public interface IBilling {
    void setBillingData(Object[] billingData);
    IPaidService getPaidService(String paidServiceCode);
    List<IServicePurchase> getPossiblePurchases(IPaidService paidService);
    List<IWalletPurchase> getWalletPurchases();
    boolean isAvailable();
}
