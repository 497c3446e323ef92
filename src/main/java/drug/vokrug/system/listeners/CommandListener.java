/*
 * Lets a subclass turn a received command's data into an Updates object, then hands that object to
 * the client core to refresh the UI.
 */
package drug.vokrug.system.listeners;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.objects.system.Updates;
import drug.vokrug.system.ClientCore;

public abstract class CommandListener implements ICommandListener {

	@Override
	public void timeout() {
	}

	@Override
	public void commandReceived(Long cid, Object[] data) {
		// Any exception from the subclass or from the UI refresh is swallowed, so a failing
		// command simply produces no refresh.
		try {
			ClientCore.getInstance().updateUI(commandReceived(data));
		} catch (Exception e) {
		}
	}

	public abstract Updates commandReceived(Object[] data);

}
