/*
 * Sends a present to a user once payment succeeds, carrying the present id, message and statistics
 * source. A wallet purchase sends the command without unique, while the other purchase path also
 * passes unique.
 */
package drug.vokrug.activity;

import drug.vokrug.system.command.SendPresentCommand;
import drug.vokrug.utils.UnifyStatistics;
import drug.vokrug.utils.payments.IPurchaseExecutor;

public class PresentPurchaseExecutor extends IPurchaseExecutor {
	private final Long uid;
	private final Long pid;
	private final String msg;
	@UnifyStatistics.AndroidAppGiftSourcesSource
	private final String source;
	public PresentPurchaseExecutor(Long uid, Long pid, String msg, @UnifyStatistics.AndroidAppGiftSourcesSource  String source) {
		this.uid = uid;
		this.pid = pid;
		this.msg = msg;
		this.source = source;
	}
	@Override
	public void purchasedFromWallet(int spent) {
		new SendPresentCommand(uid, pid, msg, source).send();
	}

	@Override
	public void purchased() {
		new SendPresentCommand(uid, pid, msg, unique, source).send();
	}

}
