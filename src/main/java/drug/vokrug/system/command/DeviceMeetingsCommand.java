/*
 * Builds command 37 for a device: a fixed Long pair, then the MAC after
 * Utils.prepareBtDeviceAddress.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;
import drug.vokrug.utils.Utils;

public class DeviceMeetingsCommand extends Command {

	public DeviceMeetingsCommand(String mac) {
		super(37, Components.getCommandQueueComponent());
		addParam(new Long[] {9L, 0L});
		addParam(Utils.prepareBtDeviceAddress(mac));
	}
}
