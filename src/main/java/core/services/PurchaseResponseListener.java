package core.services;

import billing.BillingStatus;
import billing.ProductDetailsListener;
import billing.ProductDetailsResult;
import billing.PurchasesListener;

import java.util.List;

/**
 * Routes both billing callbacks to static handlers on the service that created this listener.
 */
public final class PurchaseResponseListener implements ProductDetailsListener, PurchasesListener {

    public final PurchaseService service;

    /**
     * One listener serves a single service for its whole life.
     */
    public PurchaseResponseListener(PurchaseService purchaseService) {
        this.service = purchaseService;
    }

    @Override
    public void onProductDetailsResponse(BillingStatus status, ProductDetailsResult result) {
        PurchaseService.handleProductDetailsResponse(this.service, status, result);
    }

    @Override
    public void onQueryPurchasesResponse(BillingStatus status, List list) {
        PurchaseService.handlePurchasesResponse(this.service, status, list);
    }
}
