/*
 * Sends a purchased template message to a region's wall. Wallet payments pass 0 as the unique
 * value, and other purchases pass the inherited unique value. Every response of the command,
 * including success and timeout, is only logged.
 */
package drug.vokrug.activity.mian.wall;

import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplate;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.command.SendTemplateToLiveChatCommand;
import drug.vokrug.utils.payments.IPurchaseExecutor;

import timber.log.Timber;

public class WallTemplatePurchaseExecutor extends IPurchaseExecutor {
	final LiveTemplate message;
	final String regionId;

	public WallTemplatePurchaseExecutor(LiveTemplate message, String regionId) {
		this.message = message;
		this.regionId = regionId;
	}

	@Override
	public void purchasedFromWallet(final int costCoins) {
		sendMessage(0L);
	}

	@Override
	public void purchased() {
		sendMessage(unique);
	}

	private void sendMessage(Long unique) {
		new SendTemplateToLiveChatCommand(message, regionId, unique).send(new Command.OnParseFinished() {
			@Override
			public void onParseFinished(long commandId, Object[] r) {
				Timber.e("serverError err");
			}

			@Override
			public void timeout() {
				Timber.e("timeout");
			}

			@Override
			public void serverError(long errCode) {
				Timber.e("err" + errCode);
			}
		});
	}
}
