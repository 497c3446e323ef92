/*
 * Builds the Bluetooth people-nearby list. It holds rows for previously seen devices and for
 * currently visible devices, plus extra rows: category dividers, a searching note, an empty-list
 * stub, or a button that switches Bluetooth on. getListFromData gathers these rows without
 * ordering them, and because needToSortAlways is true, the comparator orders them on every
 * refresh. Tags on the informational rows (-1, 0, 1, 2) decide where they land: the visible
 * divider goes above all devices, and the tag 2 divider sits between visible devices and the rest.
 * The size counts both device lists, and the notification warning stays on while Bluetooth is off.
 */
package drug.vokrug.system.storage;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.ListActivity;
import drug.vokrug.objects.business.BTDeviceInfo;
import drug.vokrug.objects.system.ButtonInfoItem;
import drug.vokrug.objects.system.CategoryDividerItemInfo;
import drug.vokrug.objects.system.DeviceListItemInfo;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.objects.system.InformationalItemInfo;
import drug.vokrug.objects.system.Updates;
import drug.vokrug.system.BluetoothService;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.command.SendSettingToServerCommand;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.Utils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class DevicesLIIStorage extends LIIStorage<DeviceListItemInfo> {

	/**
	 * Orders mixed rows as follows: informational rows tagged -1, 0 or 1 come before every device,
	 * then visible devices, then the tag 2 divider, then devices that are not visible. Two
	 * informational rows defer to InformationalItemInfo.compare, and any other pair of types
	 * compares equal.
	 */
	private final Comparator<IListItemInfo> comparator = new Comparator<IListItemInfo>() {
		@Override
		public int compare(IListItemInfo obj1, IListItemInfo obj2) {
			if (obj1 instanceof DeviceListItemInfo
					&& obj2 instanceof DeviceListItemInfo) {
				return compare((DeviceListItemInfo) obj1,
						(DeviceListItemInfo) obj2);
			} else if (obj1 instanceof InformationalItemInfo
					&& obj2 instanceof InformationalItemInfo) {
				return InformationalItemInfo.compare(
						(InformationalItemInfo) obj1,
						(InformationalItemInfo) obj2);
			} else if (obj1 instanceof DeviceListItemInfo
					&& obj2 instanceof InformationalItemInfo) {
				return compare((DeviceListItemInfo) obj1,
						(InformationalItemInfo) obj2);
			} else if (obj1 instanceof InformationalItemInfo
					&& obj2 instanceof DeviceListItemInfo) {
				// Reuses the device-first helper and negates its result, so swapping the two
				// arguments flips the sign.
				return compare((DeviceListItemInfo) obj2,
						(InformationalItemInfo) obj1)
						* (-1);
			} else {
				return 0;
			}
		}

		private int compare(DeviceListItemInfo deviceItem,
				InformationalItemInfo infoItem) {
			// Tag -1 is the empty stub, 0 the visible divider and 1 the searching note; all three
			// sort before any device.
			if (infoItem.getTag() == -1
					|| infoItem.getTag() == 0
					|| infoItem.getTag() == 1) {
				return 1;
			}
			// A visible device goes above the tag 2 divider, and a device that is not visible goes
			// below it.
			if (BluetoothService.isVisbleDevice(deviceItem.getBTDeviceInfo())) {
				return -1;
			} else if (infoItem.getTag() != 2) {
				return -1;
			} else {
				return 1;
			}
		}

		// Visible devices come first, then user devices. Remaining ties are broken by time, with
		// item2 passed first, which reverses Utils.compare's order. First-visibility time is used
		// when both devices are visible, and last-visibility time when neither is.
		private int compare(DeviceListItemInfo item1, DeviceListItemInfo item2) {
			if (BluetoothService.isVisbleDevice(item1.getBTDeviceInfo())
					&& !BluetoothService.isVisbleDevice(item2
							.getBTDeviceInfo())) {
				return -1;
			} else if (BluetoothService.isVisbleDevice(item2.getBTDeviceInfo())
					&& !BluetoothService.isVisbleDevice(item1
							.getBTDeviceInfo())) {
				return 1;
			} else if (item1.getBTDeviceInfo().isUserDevice()
					&& !item2.getBTDeviceInfo().isUserDevice()) {
				return -1;
			} else if (item2.getBTDeviceInfo().isUserDevice()
					&& !item1.getBTDeviceInfo().isUserDevice()) {
				return 1;
			} else {
				if (BluetoothService.isVisbleDevice(item1.getBTDeviceInfo())) {
					return Utils.compare(item2.getBTDeviceInfo()
							.getServerTimeOfFirstVisibility(), item1
							.getBTDeviceInfo()
							.getServerTimeOfFirstVisibility());
				} else if (!BluetoothService.isVisbleDevice(item1
						.getBTDeviceInfo())) {
					return Utils.compare(item2.getBTDeviceInfo()
							.getServerTimeOfLastVisibility(), item1
							.getBTDeviceInfo().getServerTimeOfLastVisibility());
				} else {
					return 0;
				}
			}
		}
	};

	/**
	 * Localized rows are cached after first use, but only when their key has a translation.
	 */
	private InformationalItemInfo visibleDevicesInfoItem;
	private InformationalItemInfo invisibleDevicesInfoItem;
	private InformationalItemInfo devicesEmptyListLII;
	private InformationalItemInfo searchingDevicesInfoItem;

	@Override
	protected boolean needToSortAlways() {
		return true;
	}

	@Override
	protected List<IListItemInfo> getListFromData(final ListActivity a) {
		List<IListItemInfo> res = new ArrayList<IListItemInfo>();
		Iterator<BTDeviceInfo> iterator;
		boolean invisibleDevicesAreExists = false;
		boolean visibleDevicesAreExists = false;
		// History devices are added first, and any history entry sets the flag that adds the tag 2
		// divider.
		iterator = BluetoothService.getHistoryDevices().iterator();
		for (BTDeviceInfo d; iterator.hasNext();) {
			d = iterator.next();
			res.add(new DeviceListItemInfo(d));
			invisibleDevicesAreExists = true;
		}
		if (invisibleDevicesAreExists) {
			res.add(getInvisibleDevicesInfoItem());
		}
		// With Bluetooth on, the visible devices are added, followed by one choice of header. If
		// some devices are visible, the visible divider is added. If only history exists and the
		// first search is still running, the divider and the searching note are added; once that
		// search has finished, nothing is added. If both lists are empty, the empty stub is added.
		if (BluetoothService.bluetoothSwitchedOn()) {
			if (!BluetoothService.isVisibleListEmpty()) {
				visibleDevicesAreExists = true;
			}
			iterator = BluetoothService.getVisibleDevices().iterator();
			for (BTDeviceInfo d; iterator.hasNext();) {
				d = iterator.next();
				res.add(new DeviceListItemInfo(d));
			}
			if (visibleDevicesAreExists || invisibleDevicesAreExists) {
				if (visibleDevicesAreExists) {
					res.add(getVisibleDevicesInfoItem());
				} else if (!BluetoothService.isFisrtSearchFinished()) {
					res.add(getVisibleDevicesInfoItem());
					res.add(getSearchingDevicesInfoItem());
				}
			} else {
				res.add(getDevicesEmptyListLII());
			}
		} else {
			// With Bluetooth off, no visible devices are listed; instead, a switch-on button is
			// inflated against the activity.
			Button b = (Button) LayoutInflater.from(a).inflate(
					R.layout.switch_on_bluetooth_button, null);
			b.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Turns Bluetooth on, sends a setting command to the server and asks for a UI
					// refresh with flags 4096 and 2048.
					BluetoothService.switchOnBt(false, a);
					new SendSettingToServerCommand(Integer.valueOf(3), 66)
							.send();
					ClientCore.getInstance().updateUI(
							new Updates().addNonUserUpdate(4096)
									.addNonUserUpdate(2048));
				}
			});
			res.add(new ButtonInfoItem(L10n.localize("please_swich_on_bluetooth"), -1,
					MessageBuilder.BuildType.ALL, b));
		}
		return res;
	}

	@Override
	protected Comparator<IListItemInfo> getComparator() {
		return comparator;
	}

	@Override
	protected Command requestCommand(int limit, int offset) {
		return null;
	}

	@Override
	protected long getStorageSize() {
		// Counts only the two device lists, leaving out the divider, note, stub and button rows.
		return BluetoothService.getHistoryDevices().size()
				+ BluetoothService.getVisibleDevices().size();
	}

	/**
	 * Each row getter follows the same pattern. The localized row is cached only when its key
	 * exists; otherwise a fresh row showing the raw key is returned, and the lookup is repeated on
	 * the next call.
	 */
	private InformationalItemInfo getVisibleDevicesInfoItem() {
		if (visibleDevicesInfoItem != null) {
			return visibleDevicesInfoItem;
		}
		if (L10n.contains("people_near_you_in_this_moment")) {
			visibleDevicesInfoItem = new CategoryDividerItemInfo(
					L10n.localize("people_near_you_in_this_moment"), 0);
			return visibleDevicesInfoItem;
		}
		return new CategoryDividerItemInfo(
				"people_near_you_in_this_moment", 0);
	}

	private InformationalItemInfo getInvisibleDevicesInfoItem() {
		if (invisibleDevicesInfoItem != null) {
			return invisibleDevicesInfoItem;
		}
		if (L10n.contains("people_wich_were_near_you")) {
			invisibleDevicesInfoItem = new CategoryDividerItemInfo(
					L10n.localize("people_wich_were_near_you"), 2);
			return invisibleDevicesInfoItem;
		}
		return new CategoryDividerItemInfo(
				"people_wich_were_near_you", 2);
	}

	private InformationalItemInfo getSearchingDevicesInfoItem() {
		if (searchingDevicesInfoItem != null) {
			return searchingDevicesInfoItem;
		}
		if (L10n.contains("searching_bluetooth")) {
			searchingDevicesInfoItem = new InformationalItemInfo(
					L10n.localize("searching_bluetooth"), 1);
			return searchingDevicesInfoItem;
		}
		return new InformationalItemInfo(
				"searching_bluetooth", 1);
	}

	private InformationalItemInfo getDevicesEmptyListLII() {
		if (devicesEmptyListLII != null) {
			return devicesEmptyListLII;
		}
		if (L10n.contains("people_near_you_stub")) {
			devicesEmptyListLII = new InformationalItemInfo(
					L10n.localize("people_near_you_stub"), -1);
			return devicesEmptyListLII;
		}
		return new InformationalItemInfo("people_near_you_stub", -1);
	}

	@Override
	public boolean isNotificationWarning() {
		// The warning matches the branch in getListFromData that shows the switch-on button.
		return !BluetoothService.bluetoothSwitchedOn();
	}

	@Override
	public void markAllNotificationsAsShown() {
		BluetoothService.markAllDevicesAsShown();
	}
}
