package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;

import drug.vokrug.events.BluetoothEvent;
import drug.vokrug.objects.business.BTDeviceInfo;
import drug.vokrug.system.BluetoothService;

/**
 * Requests recent Bluetooth meeting history and adds each row, parsed in history mode, to
 * BluetoothService, then posts one BluetoothEvent.
 */
public class LastBtMeetingsCommand extends Command {
	public LastBtMeetingsCommand() {
		super(36);
		addParam(new Long[] {8L, 0L});
	}

	@Override
	protected void parseAnswer(final long cid, final Object[] params) {
		ICollection[] devices = (ICollection[])params[1];
		for (int i=0;i<devices.length;++i) {
			// Null name and type mean missing fields stay null.
			final BTDeviceInfo device = BtFindCommand.getDevice(devices[i], null, null, false);
			BluetoothService.addHistoryDevice(device);
		}
		eventBus.postUI(new BluetoothEvent());
	}
}
