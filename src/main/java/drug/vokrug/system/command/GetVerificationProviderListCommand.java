/*
 * Builds anonymous command 237 with the type, then a String pair of region code and cell;
 * isAnonymous always returns true.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class GetVerificationProviderListCommand extends Command {

	public GetVerificationProviderListCommand(Long type, String regionCode, String cell) {
		super(237, Components.getCommandQueueComponent());
		addParam(type);
		addParam(new String[] {regionCode, cell});
	}

	@Override
	public boolean isAnonymous() {
		return true;
	}

}
