/*
 * Starts an in-app subscription purchase for one SKU through OpenIabHelper and reports the outcome
 * to the caller's handler. The result callback first logs a statistics action naming the SKU and
 * response code. On success it notifies the handler and sends a verification command with the
 * purchase JSON, signature and verification id. On failure it only notifies the handler.
 */
package drug.vokrug.utils.payments;

import android.app.Activity;

import drug.vokrug.billing.IPaidSubscriptionExecutor;
import drug.vokrug.billing.IPaymentRequestHandler;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.payments.impl.play.PaymentVerificationCommand3;

import org.onepf.oms.OpenIabHelper;

public class PaidSubscriptionExecutor implements IPaidSubscriptionExecutor {

    /**
     * Request code the purchase flow is launched with, so activity results for this flow can be
     * told apart from others.
     */
    public static final int REQUEST_CODE = 555;

    final OpenIabHelper helper;
    final String verificationId;
    final String sku;
    public final String price;

    public PaidSubscriptionExecutor(String sku, String price, String verificationId, OpenIabHelper helper) {
        this.sku = sku;
        this.verificationId = verificationId;
        this.helper = helper;
        this.price = price;
    }

    @Override
    public void execute(final Activity activity, final IPaymentRequestHandler handler) {
        helper.launchSubscriptionPurchaseFlow(activity, sku, REQUEST_CODE, (result, info) -> {
            // Example: sku "premium" with response 0 logs "google.subscription.status.premium.0".
            Statistics.systemAction("google.subscription.status." + sku + "." + result.getResponse());
            if (result.isSuccess()) {
                // onSuccess fires before verification is sent, so it reflects the store's result,
                // not the outcome of the verification command.
                handler.onSuccess();
                new PaymentVerificationCommand3(info.getOriginalJson(), info.getSignature(), info, helper, verificationId).send();
            } else {
                handler.onFailed();
            }
        });
    }

    @Override
    public String getPrice() {
        return price;
    }
}
