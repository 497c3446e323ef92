/*
 * Payment method that takes its availability from QiwiFragment's payment flag. Its title comes
 * from the "billing_other_name" key, and it passes null for both purchase lists.
 */
package drug.vokrug.utils.payments.impl;

import drug.vokrug.activity.billing.QiwiFragment;
import drug.vokrug.utils.payments.IPaymentService;

public class QiwiComepayPaymentServices extends IPaymentService {

    public QiwiComepayPaymentServices() {
        super("billing_other_name", null, null);
    }

    @Override
    public boolean isSupported() {
        return QiwiFragment.isPaymentEnabled();
    }
}
