/*
 * Tops up the wallet with a fixed number of coins through the Play billing wrapper, with no paid
 * service attached. execute starts the purchase with a handler whose callbacks all do nothing and
 * whose code and params are null. The remaining methods give the coin count, a localized
 * description and the statistics action used for this kind of replenishment.
 */
package drug.vokrug.utils.payments.impl;

import drug.vokrug.L10n;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.payments.IPaymentService;
import drug.vokrug.utils.payments.IWalletPurchase;
import drug.vokrug.utils.payments.impl.play.PlayBillingWrapper;

public class GooglePlayWalletPurchase implements IWalletPurchase {
    private final GooglePlayService googlePlayService;
    private final String            purchaseId;
    private final int               chargedCoins;

    public GooglePlayWalletPurchase(GooglePlayService googlePlayService, String purchaseId, int coins) {
        super();
        this.googlePlayService = googlePlayService;
        this.purchaseId = purchaseId;
        this.chargedCoins = coins;
    }

    @Override
    public IPaymentService getPaymentService() {
        return googlePlayService;
    }

    @Override
    public int getChargedCoins() {
        return chargedCoins;
    }

    @Override
    public void execute() {
        PlayBillingWrapper.IPurchaseHandler purchaseHandler = new PlayBillingWrapper.IPurchaseHandler () {
            @Override public void success() {}
            @Override public void failed() { }
            @Override public void canceledByUser() { }
            // Null code and params make the wrapper record a pair of two nulls when the request is
            // accepted; a later cancel or failure removes it again with an equal null pair.
            @Override public String getServiceCode() { return null; }
            @Override public Object[] getPurchaseParams() { return null;}
        };
        PlayBillingWrapper.getInstance().purchase(purchaseId, purchaseHandler);
    }

    @Override
    public String getDescriptionText() {
        return L10n.localize("replenish_n_dr_with_google", chargedCoins);
    }

    @Override
    public Statistics.WalletActions getWalletAction() {
        // Every purchase of this class is reported under the same googlePlay wallet action,
        // whatever the coin amount.
        return Statistics.WalletActions.googlePlay;
    }
}
