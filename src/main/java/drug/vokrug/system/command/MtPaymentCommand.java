/*
 * Requests a payment by phone number and text with command 124, then reports the outcome both to
 * the handler and as a toast.
 */
package drug.vokrug.system.command;

import drug.vokrug.billing.IPaymentRequestHandler;
import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;
import drug.vokrug.utils.DialogBuilder;

public class MtPaymentCommand extends Command {
    private final IPaymentRequestHandler handler;

    public MtPaymentCommand(String number, String text, Long offerId, int paymentMethod, IPaymentRequestHandler handler) {
        super(124, Components.getCommandQueueComponent());
        this.handler = handler;
        // Parameters go in this order: the number and text pair, then the offer id, then the
        // payment method.
        addParam(new String[]{number, text});
        addParam(offerId);
        addParam(paymentMethod);
    }

    @Override
    public void parseAnswer(long position, Object[] answerData) {
        // Only code 1 means success. Codes 3 and 4 share one message, 5 means a wrong number, and
        // any other code shows the generic failure toast.
        long communication_id = (Long) answerData[0];
        int code = (int) communication_id;
        if (code != 1) {
            String  d;
            switch (code) {
                case 3:
                    d = "mt_confirm_failed_already_in_use";
                    break;
                case 4:
                    d = "mt_confirm_failed_already_in_use";
                    break;
                case 5:
                    d = "mt_confirm_failed_wrong_number";
                    break;
                default:
                    d = "mt_confirm_failed";
            }
            // The handler hears of the failure before the toast appears, and the return keeps the
            // success path from running.
            handler.onFailed();
            DialogBuilder.showToastLong(d);
            return;
        }
        handler.onSuccess();
        DialogBuilder.showToastLong("mt_confirm_sent");
    }

}
