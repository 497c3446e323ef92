package drug.vokrug.activity.billing;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.billing.IPaymentRequestHandler;
import drug.vokrug.stats.Statistics;

/**
 * Outcome of a purchase started from BillingServiceFragment. A paid purchase closes the billing
 * screen with RESULT_OK; a failed or cancelled one leaves the product list open to try again.
 */
final class PurchaseCallback implements IPaymentRequestHandler {
    private final BillingServiceFragment fragment;

    PurchaseCallback(BillingServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        Statistics.userAction("billing.purchase.success");
        FragmentActivity activity = fragment.getActivity();
        // The fragment may be detached by the time the purchase ends; then only the statistic is
        // recorded.
        if (activity != null) {
            activity.setResult(FragmentActivity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onFailed() {
        // Nothing else happens: the product list stays open.
        Statistics.userAction("billing.purchase.failed");
    }
}
