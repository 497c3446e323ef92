/*
 * Sends a Bluetooth device's address, name and type to the server and turns the answer into a
 * BTDeviceInfo registered with BluetoothService, then posts UI events. The static getDevice parser
 * reads a fixed answer layout: a string array (address, then optional name and type), a long array
 * of counts, mid and last-visibility time, and then either a notes count or a user description.
 * LastBtMeetingsCommand reuses the same parser for history rows.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.events.BluetoothEvent;
import drug.vokrug.events.IEvent;
import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.objects.business.BTDeviceInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.BluetoothService;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.Utils;

public class BtFindCommand extends Command {
	private final String deviceName;
	private final String deviceType;

	final EventBus eventBus;
	
	public BtFindCommand(String address, String deviceName, String deviceType, EventBus eventBus) {
		super(4);
		this.eventBus = eventBus;
		// Only the address is normalized before sending. The raw name and type are kept in fields
		// so they can fill in when the server answer leaves them out. Null name or type go out as
		// empty strings through addParam(String[]).
		addParam(new String[]{Utils.prepareBtDeviceAddress(address), deviceName, deviceType});
		this.deviceName = deviceName;
		this.deviceType = deviceType;
	}

	@Override
	protected void parseAnswer(final long cid, Object[] params) {
		// A BluetoothEvent is always posted, and a TabNotificationEvent is added only when
		// addVisibleDeviceInfo returns true.
		IEvent[] events = BluetoothService.addVisibleDeviceInfo(getDevice(params[0], deviceName, deviceType, true)) ? 
				new IEvent[]{new BluetoothEvent(), new TabNotificationEvent()} : 
				new IEvent[]{new BluetoothEvent()};
		eventBus.postUI(events);
	}
	
	public static BTDeviceInfo getDevice(final Object param, final String deviceName, final String deviceType, boolean currentVisibility) {
		ICollection info = (ICollection)param;
		Iterator it = info.iterator();
				
		final BTDeviceInfo device = new BTDeviceInfo();
		// The array length decides the fallbacks: a one-element array gives the device the
		// caller's name and type, which are null when called from history.
		String[] cStrings = (String[])it.next();
		device.setDeviceAddress(cStrings[0]);
		if (cStrings.length > 1) {
			device.setDeviceName(cStrings[1]);
		} else {
			device.setDeviceName(deviceName);
		}
		if (cStrings.length > 2) {
			device.setDeviceType(cStrings[2]);
		} else {
			device.setDeviceType(deviceType);
		}
		// Elements 0 to 2 are always read; element 3 is read only for history rows.
		Long[] cLongs = (Long[])it.next();
		device.setTotalMeetingsCount(cLongs[0].intValue());
		device.setWithUserMeetingsCount(cLongs[1].intValue());
		device.setMid(cLongs[2]);
		
		// For a live sighting the last visibility is the current server time. For history rows it
		// comes from the server and the device is also marked as shown.
		if (currentVisibility) {
			device.setServerTimeOfLastVisibility(TimeUtils.getCurrentServerTime());
		} else {
			device.setServerTimeOfLastVisibility(cLongs[3]);
			device.setShownForUser(true);
		}
		
		// A Long here is the count of notes on the device. Anything else is parsed as a user whose
		// id becomes the owner.
		Object obj = it.next();
		if (obj instanceof Long) {
			device.setNotesOnDeviceCount(((Long)obj).intValue());
		} else {
			UserInfo user = UserInfoFactory.getInstance().getUser(obj);
			device.setOwnerId(user.getId());
		}
		return device;
	}
}
