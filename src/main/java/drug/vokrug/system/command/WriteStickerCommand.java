/*
 * Sends a sticker text for a Bluetooth device, with the address normalized the same way as in
 * StickersListCommand, and ignores the reply.
 */
package drug.vokrug.system.command;

import drug.vokrug.objects.system.Updates;
import drug.vokrug.utils.Utils;

public class WriteStickerCommand extends Command {

	public WriteStickerCommand(String sticker, String deviceAddress) {
		super(75);
		// The address comes first, then the sticker text.
		addParam(new String[] {Utils.prepareBtDeviceAddress(deviceAddress), sticker});
	}

	@Override
	protected void parseAnswer(long cid, Object[] data) {
		return;
	}

}
