package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.objects.business.BTDeviceNote;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.objects.system.NoteItemInfo;
import drug.vokrug.system.BluetoothService;
import drug.vokrug.utils.Utils;

/**
 * Pages the notes left on one Bluetooth device by its address. Each row holds a user and then a
 * text; the note is added to the device's note list and wrapped for display.
 */
public class NotesListCommand extends ListCommand {
	private final String mac;
	
	public NotesListCommand(final int offset, final int limit, final String mac) {
		super(76, offset, limit);
		// Normalized once, then used both as the parameter and for the device lookup.
		this.mac = Utils.prepareBtDeviceAddress(mac);
		addParam(this.mac);
	}

	@Override
	protected IListItemInfo getOneLII(final ICollection col) {
		Iterator it = col.iterator();
		
		UserInfo user = getUser(it.next());
		final BTDeviceNote note = new BTDeviceNote((String)it.next(), user.getId());
		// Parsing has a side effect: each row appends to the device's note list.
		BluetoothService.getBTDevice(mac).getNotes().add(note);
		return new NoteItemInfo(note);
	}
}
