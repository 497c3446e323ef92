/*
 * Sends a payment verification request (command 114) for a store purchase and handles the server's
 * reply. Each constructor checks the market name and queues the request id, the response and the
 * market as parameters; the longer one also appends an order id and a transaction id. When the
 * answer arrives, parseAnswer updates the current user's balance and VIP flag, may raise a user
 * message, and consumes in-app purchases through the held OpenIabHelper.
 */
package drug.vokrug.utils.payments.impl.play_v3;

import androidx.annotation.NonNull;

import com.ralvilin.util.CollectionWrapper;

import drug.vokrug.app.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.system.MessagesUpdates;
import drug.vokrug.system.Config;
import drug.vokrug.system.command.Command;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.test.Assert;

import org.jetbrains.annotations.NotNull;
import org.onepf.oms.OpenIabHelper;
import org.onepf.oms.appstore.googleUtils.IabHelper;
import org.onepf.oms.appstore.googleUtils.IabResult;
import org.onepf.oms.appstore.googleUtils.Purchase;

public class PaymentVerificationCommand3 extends Command {

    /**
     * Only these four market names pass checkMarketVerification.
     */
    public static final String MARKET_FRIM_PLAY = "frimdroid";
    public static final String MARKET_DGVG_PLAY = "android";
    public static final String MARKET_BAZAAR = "bazaar";
    public static final String DGVG_YANDEX = "dgvg-yandex";

    /**
     * A third reply value equal to this marks the user as VIP.
     */
    public static final Long IS_VIP = new Long(1);
    final OpenIabHelper helper;
	@NonNull
	final Purchase purchase;

	public PaymentVerificationCommand3(String requestId, String response, Purchase purchase, OpenIabHelper helper, String market) {
		super(114);
		checkMarketVerification(market);
		this.purchase = purchase;
		this.helper = helper;
		addParam(new String[]{requestId, response, market});
	}


	/**
	 * A null market throws NullPointerException from the first equals call, before the assertion
	 * is reached.
	 */
	private void checkMarketVerification(String market) {
		Assert.assertTrue(market.equals(MARKET_FRIM_PLAY) || market.equals(MARKET_DGVG_PLAY) || market.equals(MARKET_BAZAAR) || (market.equals(DGVG_YANDEX)));
	}

	public PaymentVerificationCommand3(String requestId, String response, String orderId, @NotNull Long transactionId, Purchase purchase, OpenIabHelper helper, String market) {
		super(114);
		this.purchase = purchase;
		this.helper = helper;
		checkMarketVerification(market);
		addParam(new String[]{requestId, response, market});
		// The order id and transaction id are sent as one extra collection parameter after the
		// three strings.
		CollectionWrapper extended = new CollectionWrapper();
		extended.add(orderId);
		extended.add(transactionId);
		addParam(new CollectionWrapper[]{extended});
	}

	@Override
	protected void parseAnswer(long requestId, Object[] results) {
		// The first result is a Long array holding the status, the new money balance and, when
		// present, a VIP flag.
		Long[] trData = ((Long[]) results[0]);
		int status = (int) ((long) trData[0]);
		CurrentUserInfo currentUser = Components.getCurrentUser();
		currentUser.setMoney(trData[1]);
		if (trData.length > 2) {
			currentUser.setVip(IS_VIP.equals(trData[2]));
		}
		
		MessagesUpdates mu = new MessagesUpdates();
		// Statuses 0 and 4 consume the purchase and, for in-app items, queue message 14 or 17.
		// Statuses 1 to 3 only consume. Any other status changes nothing beyond the balance and
		// the VIP flag.
		switch (status) {
		case 0:
			if ("inapp".equals(purchase.getItemType())) {
				mu.addMessage(14, 0);
			}
			consume();
			break;
		case 1:
		case 2:
		case 3:
			if ("inapp".equals(purchase.getItemType())) {
				consume();
			}
			break;
		case 4:
			if ("inapp".equals(purchase.getItemType())) {
				mu.addMessage(17, 0);
			}
			consume();
			break;
		default:
			break;
		}
		if (!mu.isEmpty()) {
			mu.raiseUpdate();
		}

		// With this config flag on, the method ends here. With it off, statuses 0 and 3 call
		// consume again.
		if (Config.PLAY3_FIX_DOUBLE_CONSUME.getBoolean()) {
			return;
		}
		if (status == 0 || status == 3) {
			consume();
		}
	}

	/**
	 * Only in-app items are consumed. Consumption runs asynchronously, and its outcome is reported
	 * only as a statistics event.
	 */
	private void consume() {
		if ("inapp".equals(purchase.getItemType())) {
			helper.consumeAsync(purchase, new IabHelper.OnConsumeFinishedListener() {
				@Override
				public void onConsumeFinished(Purchase purchase, IabResult result) {
					if (result.isSuccess()) {
						Statistics.systemAction("play3.consume.success");
					} else {
						Statistics.systemAction("play3.consume.error");
					}
				}
			});
		}
	}
}
