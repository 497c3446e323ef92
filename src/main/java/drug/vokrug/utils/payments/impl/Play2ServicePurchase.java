/*
 * Starts a Play Billing purchase for a paid service and routes the result back. On success the
 * request handler is told first, then the purchase executor runs; error and cancel both report
 * failure and never reach the executor. The billing callback also reads the executor's purchase id
 * and the service's id, which ties the billing purchase to that service.
 */
package drug.vokrug.utils.payments.impl;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.payments.IPaidService;
import drug.vokrug.utils.payments.IPaymentRequestHandler;
import drug.vokrug.utils.payments.IPurchaseExecutor;
import drug.vokrug.utils.payments.impl.play.PlayBillingWrapper;

public class Play2ServicePurchase extends PlayServicePurchase {

	public Play2ServicePurchase(String id, int price, CurrentUserInfo userInfo) {
		super(id, price, userInfo);
	}

	@Override
	public void startPurchase(final IPurchaseExecutor purchaseExecutor, final IPaidService paidService, FragmentActivity activity, final IPaymentRequestHandler purchaseActionHandler) {
		PlayBillingWrapper.getInstance().purchase(productId, new PlayBillingWrapper.IPurchaseHandler() {

			@Override
			public void onSuccess() {
				purchaseActionHandler.onSuccess();
				// Runs only after the handler has heard of success, so the executor never runs for
				// a failed or cancelled purchase.
				purchaseExecutor.execute();
			}

			@Override
			public void onError() {
				purchaseActionHandler.onFailure();
			}

			@Override
			public void onCancel() {
				purchaseActionHandler.onFailure();
			}

			@Override
			public Long getPurchaseId() {
				return purchaseExecutor.purchaseId;
			}

			@Override
			public String getServiceId() {
				return paidService.getId();
			}
		});
	}

}
