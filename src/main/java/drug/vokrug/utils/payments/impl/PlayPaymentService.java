/*
 * Offers the given wallet and service purchases as a Google Play payment service, shown under a
 * name key. It counts as available only when the billing wrapper exists and is available, the
 * checkout config flag is on, and the static switch is enabled.
 */
package drug.vokrug.utils.payments.impl;

import drug.vokrug.system.Config;
import drug.vokrug.utils.payments.IPaymentService;
import drug.vokrug.utils.payments.IServicePurchase;
import drug.vokrug.utils.payments.IWalletPurchase;
import drug.vokrug.utils.payments.impl.play.PlayBillingWrapper;

import java.util.List;

public class PlayPaymentService extends IPaymentService{

	/**
	 * Static and volatile, so a setEnabled call on one thread is seen by every instance's
	 * availability check; false until it is set.
	 */
	private static volatile boolean enabled=false;
	public PlayPaymentService(List<IServicePurchase> servicePurchases, List<IWalletPurchase> walletPurchases) {
		super("billing_google_play_name", walletPurchases, servicePurchases);
	}

	@Override
	public boolean isPaymentAvailable() {
		return (PlayBillingWrapper.getInstance()!=null && PlayBillingWrapper.getInstance().isAvailable()) & Config.getBoolean(Config.CHECKOUT_ENABLED) & enabled;
	}

	public static void setEnabled(boolean enabled) {
		PlayPaymentService.enabled = enabled;
	}

}
