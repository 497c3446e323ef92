/*
 * Sends the confirmation code for a phone change as command 228 on the shared command queue, and
 * names the result codes its answer can carry.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class ChangePhoneAcceptCommand extends Command {

	public static final int RESPONSE_SUCCESS          = 0;
	public static final int RESPONSE_OCCUPIED         = 3;
	/**
	 * The same number means region blocked in ChangePhoneRequestCommand, so read each code against
	 * the command that produced it.
	 */
	public static final int RESPONSE_INVALID_PASSWORD = 6;
	public static final int RESPONSE_INVALID_CODE     = 7;

	public ChangePhoneAcceptCommand(String code) {
		super(228, Components.getCommandQueueComponent());
		addParam(code);
	}
}
