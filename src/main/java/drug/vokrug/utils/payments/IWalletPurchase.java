/*
 * Purchase that adds coins to the wallet: execute needs only the host activity and a result
 * handler, with no service or executor involved.
 */
package drug.vokrug.utils.payments;

import androidx.fragment.app.FragmentActivity;

public abstract class IWalletPurchase extends IPurchase {

    protected IWalletPurchase(int chargedCoins, double cost, String currencyAlias, String saleText, boolean forcedPricePosssible) {
        super(chargedCoins, cost, currencyAlias, saleText, forcedPricePosssible);
    }

    public abstract void execute(FragmentActivity activity, IPaymentRequestHandler handler);

}
