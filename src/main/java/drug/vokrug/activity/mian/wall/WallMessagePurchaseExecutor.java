/*
 * Sends a paid text message to a region's wall once payment completes. A wallet payment sends no
 * unique value, while purchased() passes the inherited unique value with the command.
 */
package drug.vokrug.activity.mian.wall;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.command.SendMessageToLiveChatCommand;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.utils.emptyness.OptionalOnCommandParseFinished;
import drug.vokrug.utils.payments.IPurchaseExecutor;

public class WallMessagePurchaseExecutor extends IPurchaseExecutor {
	final String message;
	final String regionId;

	public WallMessagePurchaseExecutor(String message, String regionId) {
		this.message = message;
		this.regionId = regionId;
	}

	@Override
	public void purchasedFromWallet(final int costCoins) {
		// On server error code 3 the coins are returned to the current user and a toast is posted
		// on the UI thread. Other errors, and a missing current user, are ignored.
		new SendMessageToLiveChatCommand(message, regionId, null).send(new OptionalOnCommandParseFinished() {
			@Override
			public void serverError(long errCode) {
				final CurrentUserInfo currentUser = Components.getUserStorageComponent().getCurrentUser();
				if (currentUser != null && errCode == 3) {
					currentUser.returnMoney(costCoins);
					ThreadingUtils.runOnUIThread(new Runnable() {
						@Override
						public void run() {
							DialogBuilder.showToastLong("wall_message_error");
						}
					});
				}
			}
		});
	}

	@Override
	public void purchased() {
		new SendMessageToLiveChatCommand(message, regionId, unique).send();
	}
}
