/*
 * Sends a text note for a device address, first passed through Utils.prepareBtDeviceAddress, as a
 * two-string array with the address first and the text second.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;
import drug.vokrug.utils.Utils;

public class WriteNoteCommand extends Command {
	public WriteNoteCommand(String textNote, String address) {
		super(75, Components.getCommandQueueComponent());
		String prepareAddress = Utils.prepareBtDeviceAddress(address);
		addParam(new String[] {prepareAddress, textNote});
	}	
}
