/*
 * Service purchase through OpenIAB. execute launches the store purchase flow for this offer's sku.
 * On success it notifies the handler, lets the executor act, and sends a verification command that
 * carries the service code and the executor's unique id.
 */
package drug.vokrug.utils.payments.impl.play_v3;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.payments.IPaidService;
import drug.vokrug.utils.payments.IPaymentRequestHandler;
import drug.vokrug.utils.payments.IPurchaseExecutor;
import drug.vokrug.utils.payments.impl.PlayServicePurchase;

import java.util.Map;

import org.onepf.oms.OpenIabHelper;
import org.onepf.oms.appstore.googleUtils.IabHelper;
import org.onepf.oms.appstore.googleUtils.IabResult;
import org.onepf.oms.appstore.googleUtils.Purchase;

public class IABServicePurchase extends PlayServicePurchase {

    private final OpenIabHelper helper;
    private final String marketVerificationId;

    public IABServicePurchase(OpenIabHelper helper, String googlePlayServiceSku, int chargedCoins, CurrentUserInfo userInfo, Map<String, Integer> prices, String marketVerificationId) {
        super(googlePlayServiceSku, chargedCoins, prices, userInfo);
        this.helper = helper;
        this.marketVerificationId = marketVerificationId;
    }

    @Override
    public void execute(final IPurchaseExecutor purchaseExecutor, final IPaidService service, FragmentActivity activity, final IPaymentRequestHandler handler) {
        // Uses request code 1. The result comes back only once the host activity's result is
        // forwarded into this same helper.
        helper.launchPurchaseFlow(activity, sku, 1, new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, Purchase info) {
                // The response code is appended directly to the event name.
                Statistics.systemAction("play3.purchase.status" + result.getResponse());
                if (result.isSuccess()) {
                    // Order: the handler first, then the executor's own command, then
                    // verification. Both commands get the same unique id.
                    handler.onSuccess();
                    purchaseExecutor.purchased();
                    PaymentVerificationCommand3 cmd = new PaymentVerificationCommand3(info.getOriginalJson(), info.getSignature(),
                            service.getCode(), purchaseExecutor.unique, info, helper, marketVerificationId);
                    cmd.send();
                } else {
                    // TODO Статистика, CrashCollector.logException
                    handler.onFailed();
                }
            }
        });
    }
}
