/*
 * Adapts the billing client's product-details and purchases-query callbacks to PurchaseService.
 * Each result is forwarded with its BillingResult status to a static handler, together with the
 * service given at construction.
 */
package core.services;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class PurchaseResponseListener implements ProductDetailsResponseListener, PurchasesResponseListener {

    public final PurchaseService service;

    public PurchaseResponseListener(PurchaseService purchaseService) {
        this.service = purchaseService;
    }

    @Override
    public void onProductDetailsResponse(BillingResult status, List<ProductDetails> result) {
        PurchaseService.onProductDetailsResponse(this.service, status, result);
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult status, List list) {
        PurchaseService.onUnprocessedPurchasesChecked(this.service, status, list);
    }
}
