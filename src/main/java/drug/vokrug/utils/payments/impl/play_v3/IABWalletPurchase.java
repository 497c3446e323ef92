/*
 * Wallet top-up through OpenIAB. execute launches the store purchase flow for this offer's sku. On
 * success it notifies the handler and sends a verification command with the purchase's JSON and
 * signature; on failure it only notifies the handler.
 */
package drug.vokrug.utils.payments.impl.play_v3;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.payments.IPaymentRequestHandler;
import drug.vokrug.utils.payments.impl.PlayWalletPurchase;

import java.util.Map;

import org.onepf.oms.OpenIabHelper;
import org.onepf.oms.appstore.googleUtils.IabHelper;
import org.onepf.oms.appstore.googleUtils.IabResult;
import org.onepf.oms.appstore.googleUtils.Purchase;

public class IABWalletPurchase extends PlayWalletPurchase {

    final OpenIabHelper helper;
    private final String marketVerificationId;

    public IABWalletPurchase(OpenIabHelper helper, String googlePlayPurchaseSku, int coins, CurrentUserInfo userInfo, Map<String, Integer> prices, String marketVerificationId) {
        super(googlePlayPurchaseSku, coins, userInfo, prices);
        this.helper = helper;
        this.marketVerificationId = marketVerificationId;
    }

    @Override
    public void execute(FragmentActivity fragmentActivity, final IPaymentRequestHandler handler) {
        // Uses request code 1. The result comes back only once the host activity's result is
        // forwarded into this same helper.
        helper.launchPurchaseFlow(fragmentActivity, sku, 1, new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, Purchase info) {
                Statistics.systemAction("play3.purchase.status" + result.getResponse());
                if (result.isSuccess()) {
                    handler.onSuccess();
                    // Has no service code or unique id, and uses the same form of the command as
                    // the re-verification after an inventory query.
                    PaymentVerificationCommand3 cmd = new PaymentVerificationCommand3(info.getOriginalJson(), info.getSignature(),
                            info, helper, marketVerificationId);
                    cmd.send();
                } else {
                    // TODO Статистика, CrashCollector.logException
                    handler.onFailed();
                }
            }
        });
    }

}
