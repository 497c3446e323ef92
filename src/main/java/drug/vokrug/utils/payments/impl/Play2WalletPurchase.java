/*
 * Starts a Play Billing purchase for a wallet product and reports the outcome to one handler, with
 * error and cancel both mapped to failure. Unlike the service variant, no executor runs
 * afterwards, and the callback returns null for both the purchase id and the service id.
 */
package drug.vokrug.utils.payments.impl;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.payments.IPaymentRequestHandler;
import drug.vokrug.utils.payments.impl.play.PlayBillingWrapper;

public class Play2WalletPurchase extends PlayWalletPurchase {

	public Play2WalletPurchase(String id, int price, CurrentUserInfo userInfo) {
		super(id, price, userInfo);
	}

	@Override
	public void startPurchase(FragmentActivity activity, final IPaymentRequestHandler handler) {
		PlayBillingWrapper.getInstance().purchase(productId, new PlayBillingWrapper.IPurchaseHandler() {

			@Override
			public void onSuccess() {
				handler.onSuccess();
			}

			@Override
			public void onError() {
				handler.onFailure();
			}

			@Override
			public void onCancel() {
				handler.onFailure();
			}

			@Override
			public Long getPurchaseId() {
				return null;
			}

			@Override
			public String getServiceId() {
				return null;
			}
		});
	}
}
