/*
 * Builds command 125 with the command queue component and one String array holding the new address
 * and device name.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class BtRegisterCommand extends Command {
	public BtRegisterCommand(String newAddress, String deviceName) {
		super(125, Components.getCommandQueueComponent());
		addParam(new String[]{newAddress, deviceName});
	}
}
