/*
 * Sends command 113 with the old and new passwords in one String array; the constants name the
 * response codes, where 0 means success.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class ChangePassCommand extends Command {

	public static final int RESPONSE_OK									= 0;
	public static final int RESPONSE_INVALID_OLD_PASSWORD				= 1;
	public static final int RESPONSE_PASSWORD_TOO_SIMPLE				= 2;
	public static final int RESPONSE_PASSWORD_ALREAY_CHANGED_TODAY		= 3;

	public ChangePassCommand(String oldPass, String newPass) {
		super(113, Components.getCommandQueueComponent());
		addParam(new String[]{oldPass, newPass});
	}
}
