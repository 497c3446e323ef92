/*
 * Builds anonymous command 236 with a Long pair of provider id and result, then a String pair of
 * token and cell.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class ConfirmVerificationCommand extends Command {

	/**
	 * Expected values of the constructor's result argument.
	 */
	public static Long RESULT_SUCCESS = 0L;
	public static Long RESULT_FAILED = 1L;

	public ConfirmVerificationCommand(Long providerId, Long result, String token, String cell) {
		super(236, Components.getCommandQueueComponent());
		addParam(new Long[] {providerId, result});
		addParam(new String[] {token, cell});
	}

	@Override
	public boolean isAnonymous() {
		return true;
	}

}
