/*
 * Builds command 138 with a String pair of client number and text, then smsType; AoC_TYPE and
 * MT_TYPE are the values defined for smsType.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class SmsLogCommand extends Command {
	public static final long AoC_TYPE = 1;
	public static final long MT_TYPE = 0;

	public SmsLogCommand(String clientNumber, String text, long smsType) {
		super(138, Components.getCommandQueueComponent());
		addParam(new String[]{clientNumber, text});
		addParam(Long.valueOf(smsType));
	}
}
