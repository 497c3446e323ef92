/*
 * Process-wide wrapper around a BillingService that starts purchases and records (service code,
 * purchase params) pairs for requests the service accepted. init must run before getInstance
 * returns anything but null. purchase wraps the caller's handler in an inner handler given to the
 * service, so later failure or cancel callbacks drop the recorded pair before forwarding.
 * clearSuccessPaymentParams hands out that list and empties it.
 */
package drug.vokrug.utils.payments.impl.play;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class PlayBillingWrapper {
    
    private static PlayBillingWrapper instance;
    
    private final List<Pair<String, Object[]>> successPaymentsParams = new ArrayList<Pair<String, Object[]>>();
    private final BillingService billingService;
    
    public interface IPurchaseHandler {
        void success();
        String getServiceCode();
        Object[] getPurchaseParams();
        void failed();
        void canceledByUser();
    }
    
    private PlayBillingWrapper(BillingService billingService) {
        super();
        this.billingService = billingService;
    }

    public static PlayBillingWrapper getInstance() {
        return instance;
    }
    
    public static void init(BillingService billingService) {
        instance = new PlayBillingWrapper(billingService);
    }
    
    public void purchase(String productId, IPurchaseHandler purchaseHandler) {
        try {
            IPurchaseHandler internalPurchaseHandler = new InternalPurchaseHandler(purchaseHandler);
            // A true result only means the request was accepted; the pair is recorded and success
            // reported at once, and a later cancel or failure through the inner handler takes the
            // pair out again.
            boolean requestSuccess = billingService.requestPurchase(productId, internalPurchaseHandler);
            if (requestSuccess) {
                addSuccessPaymentParams(purchaseHandler);
                purchaseHandler.success();
            }
            else purchaseHandler.failed();
        }
        catch (Exception e) {
            // Any exception, including the one from a null billingService, is reported to the
            // caller as a failure.
            purchaseHandler.failed();
        }
    }

    public List<Pair<String, Object[]>> clearSuccessPaymentParams() {
        // A copy is returned so callers keep the pairs after the shared list is emptied.
        List<Pair<String, Object[]>> result = new ArrayList<Pair<String, Object[]>>(successPaymentsParams);
        successPaymentsParams.clear();
        return result;
    }

    public boolean isBillingAvailable() {
        // A null service, as init allows, counts as unavailable without calling it.
        return billingService != null && billingService.checkBillingSupported();
    }

    private final class InternalPurchaseHandler implements IPurchaseHandler {
        private final IPurchaseHandler purchaseHandler;

        private InternalPurchaseHandler(IPurchaseHandler purchaseHandler) {
            super();
            this.purchaseHandler = purchaseHandler;
        }

        @Override
        public void success() {
            purchaseHandler.success();
        }

        @Override
        public String getServiceCode() {
            return purchaseHandler.getServiceCode();
        }
        
        @Override
        public Object[] getPurchaseParams() {
            return purchaseHandler.getPurchaseParams();
        }

        @Override
        public void failed() {
            removeSuccessPaymentParams(purchaseHandler);
            purchaseHandler.failed();
        }

        @Override
        public void canceledByUser() {
            removeSuccessPaymentParams(purchaseHandler);
            purchaseHandler.canceledByUser();
        }
    }
    
    private void removeSuccessPaymentParams(IPurchaseHandler purchaseHandler) {
        String serviceCode = purchaseHandler.getServiceCode();
        Object[] params = purchaseHandler.getPurchaseParams();
        // android.util.Pair compares both fields with equals, so the params array must be the same
        // instance, or null on both sides, for the pair to be found; only the first match is
        // removed.
        successPaymentsParams.remove(new Pair<>(serviceCode, params));
    }

    private void addSuccessPaymentParams(IPurchaseHandler purchaseHandler) {
        String serviceCode = purchaseHandler.getServiceCode();
        Object[] params = purchaseHandler.getPurchaseParams();
        successPaymentsParams.add(new Pair<String, Object[]>(serviceCode, params));
    }

    public void destroy() {
        // Stops the underlying service; the static instance is left in place.
        billingService.stopSelf();
    }

}
