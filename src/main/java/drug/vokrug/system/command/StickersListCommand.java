/*
 * Requests a page of notes for one Bluetooth device and turns each row into a StickerItemInfo.
 * Each note is also added to that device's note list held by BluetoothService.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.objects.business.BTDeviceNote;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.objects.system.StickerItemInfo;
import drug.vokrug.system.BluetoothService;
import drug.vokrug.utils.Utils;

public class StickersListCommand extends ListCommand {

	private final String mac;

	public StickersListCommand(int limit, int offset, String mac) {
		super(76, limit, offset);
		// The address is normalized once, and that same form is both sent and used to look up the
		// device.
		this.mac = Utils.prepareBtDeviceAddress(mac);
		addParam(this.mac);
	}

	@Override
	protected IListItemInfo getOneLII(ICollection listItem) {
		Iterator iter = listItem.iterator();
		// Each row yields the user record first and then the note text.
		UserInfo user = getUser(iter.next());
		BTDeviceNote note = new BTDeviceNote((String) iter.next(), user.getId());
		BluetoothService.getBTDevice(mac).getNotes().add(note);
		return new StickerItemInfo(note);
	}

}
