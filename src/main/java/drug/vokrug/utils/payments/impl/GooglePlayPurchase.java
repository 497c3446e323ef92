/*
 * Offers a paid service bought through the Play billing wrapper for a fixed number of coins.
 * execute passes the product id to PlayBillingWrapper along with a handler. That handler reports
 * success back to the purchase executor and supplies the service code and the executor's purchase
 * params, which the wrapper records as a pair. The description methods build localized texts from
 * the coin count, including the surplus left in the wallet after paying for a service.
 */
package drug.vokrug.utils.payments.impl;

import drug.vokrug.L10n;
import drug.vokrug.utils.payments.IPaidService;
import drug.vokrug.utils.payments.IPaymentService;
import drug.vokrug.utils.payments.IPurchaseExecutor;
import drug.vokrug.utils.payments.IServicePurchase;
import drug.vokrug.utils.payments.impl.play.PlayBillingWrapper;

public class GooglePlayPurchase implements IServicePurchase {
    private final GooglePlayService paymentService;
    private final String            googleProductId;
    private final int               chargedCoins;

    public GooglePlayPurchase(GooglePlayService paymentService, String googleProductId, int chargedCoins) {
        super();
        this.paymentService = paymentService;
        this.googleProductId = googleProductId;
        this.chargedCoins = chargedCoins;
    }

    @Override
    public void execute(final IPurchaseExecutor purchaseExecutor, final IPaidService service) {
        PlayBillingWrapper.IPurchaseHandler purchaseHandler = new PlayBillingWrapper.IPurchaseHandler () {
            @Override public void success() { purchaseExecutor.purchased(GooglePlayPurchase.this); }
            // Failure and user cancel do nothing here, so the executor hears only of success.
            @Override public void failed() { }
            @Override public void canceledByUser() { }
            @Override public String getServiceCode() { return service.getCode(); }
            @Override public Object[] getPurchaseParams() { return purchaseExecutor.getPurchaseParams(); }
        };
        // PlayBillingWrapper.init must have run first, because getInstance returns null until
        // then.
        PlayBillingWrapper.getInstance().purchase(googleProductId, purchaseHandler);
    }

    @Override
    public IPaymentService getPaymentService() {
        return paymentService;
    }

    @Override
    public int getChargedCoins() {
        return chargedCoins;
    }

    @Override
    public String getMainDescriptionText() {
        return L10n.localize("buy_n_dr_with_google", chargedCoins);
    }

    @Override
    public String getSubDescriptionText(int servicePrice) {
        // Example: 100 charged coins for a 70-coin service give the wallet text with 30; when the
        // charged coins are at most the price, null is returned and there is no sub-text.
        return chargedCoins <= servicePrice ? null : L10n.localize("n_dr_will_be_in_wallet", chargedCoins - servicePrice);
    }
}
