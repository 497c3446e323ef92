/*
 * Purchase of a specific paid service: execute receives the executor to notify afterwards, the
 * service being bought, the host activity and a result handler.
 */
package drug.vokrug.utils.payments;

import androidx.fragment.app.FragmentActivity;

public abstract class IServicePurchase extends IPurchase {

    protected IServicePurchase(int chargedCoins, double cost, String currency, String saleText, boolean forcedPricePosssible) {
        super(chargedCoins, cost, currency, saleText, forcedPricePosssible);
    }

    public abstract void execute(IPurchaseExecutor purchaseExecutor, IPaidService paidService, FragmentActivity activity, IPaymentRequestHandler handler);

}
