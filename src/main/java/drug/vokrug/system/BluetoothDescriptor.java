/*
 * Adapts BluetoothService's static state to the notification descriptor interface. The text is "!"
 * when Bluetooth is off, otherwise the count of unseen user devices, or empty when that count is
 * zero.
 */
package drug.vokrug.system;

import drug.vokrug.objects.system.IDataDescriptorUsual;

public class BluetoothDescriptor implements IDataDescriptorUsual {

	@Override
	public void markAllNotificationsAsShown() {
		BluetoothService.markAllDevicesAsShown();
	}

	@Override
	public CharSequence getNotificationText() {
		String text = "";
		// The warning takes priority, so no count is shown while Bluetooth is off.
		if (isNotificationWarning()) {
			text = "!";
		} else {
			int count = getNotificationCount();
			if (count > 0) {
				text = String.format("%d", count);
			}
		}
		return text;
	}

	@Override
	public boolean isNotificationWarning() {
		return !BluetoothService.bluetoothSwitchedOn();
	}

	@Override
	public int getNotificationCount() {
		return BluetoothService.getNotShownForUserDeviceCount();
	}

}
