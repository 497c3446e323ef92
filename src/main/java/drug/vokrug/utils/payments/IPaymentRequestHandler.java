/*
 * Callback pair that a purchase flow calls when it ends, either succeeded or failed.
 */
package drug.vokrug.utils.payments;

public interface IPaymentRequestHandler {

    void onSuccess();

    void onFailed();
}
