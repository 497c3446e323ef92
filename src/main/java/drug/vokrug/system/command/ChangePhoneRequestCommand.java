/*
 * Starts a phone change by sending command 227 with the current number, the new number and an init
 * vector, and names the result codes its answer can carry.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class ChangePhoneRequestCommand extends Command {

	public static final int RESPONSE_SUCCESS            = 0;
	public static final int RESPONSE_INVALID_CURRENT_PHONE = 1;
	public static final int RESPONSE_INVALID_FORMAT     = 2;
	public static final int RESPONSE_OCCUPIED           = 3;
	public static final int RESPONSE_DAY_LIMIT_EXCEED   = 4;
	public static final int RESPONSE_MONTH_LIMIT_EXCEED = 5;
	public static final int RESPONSE_REGION_BLOCKED     = 6;

	public ChangePhoneRequestCommand(String oldPhoneNumber, String newPhoneNumber, String initVector) {
		super(227, Components.getCommandQueueComponent());
		// All three values go as one string-array parameter, so their positions in the array are
		// the order that is sent.
		addParam(new String[] {oldPhoneNumber, newPhoneNumber, initVector});
	}
}
