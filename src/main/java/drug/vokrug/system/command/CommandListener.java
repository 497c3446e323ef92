/*
 * Base class for commands the server can push. An unsolicited command and an answer to a sent
 * command both reach unexpectedCommandReceived with the same parameter array, so a subclass
 * handles both in one method.
 */
package drug.vokrug.system.command;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public abstract class CommandListener extends Command implements ICommandListener {
	public CommandListener(Integer cid) {
		super(cid, Components.getCommandQueueComponent());
	}

	@Override
	public void commandReceived(Long id, Object[] receivedParams) {
		unexpectedCommandReceived(receivedParams);
	}

	@Override
	public void parseAnswer(long position, Object[] answerData) {
		unexpectedCommandReceived(answerData);
	}

	public abstract void unexpectedCommandReceived(Object[] receivedParams);

	/**
	 * No handler runs on a timeout, because no data arrived.
	 */
	@Override
	public void timeout() {
	}
}
