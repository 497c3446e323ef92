/*
 * Runs Bluetooth discovery of nearby devices and keeps three static tables keyed by device
 * address: devices just found and awaiting a server lookup, devices the server has described that
 * are currently visible, and devices that have dropped out of sight. An instance must be
 * constructed first, because it stores the Context needed to read preferences and to register and
 * unregister the receiver. Found broadcasts go to deviceWasFound, which sends a lookup, and
 * addVisibleDeviceInfo promotes a described device from pending to visible. A background loop
 * rescans on a period derived from the user's setting, moves stale visible devices to history and
 * posts UI events each round.
 */
package drug.vokrug.system;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.events.BluetoothEvent;
import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.objects.business.BTDeviceInfo;
import drug.vokrug.system.command.BluetoothSettingCommand;
import drug.vokrug.system.command.BtFindCommand;
import drug.vokrug.system.command.BtRegisterCommand;
import drug.vokrug.utils.Lists;
import drug.vokrug.utils.Maps;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.uikit.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class BluetoothService {

	public static final String CRASH_STATS_BT_KEY = "BlueToothTurnedOn";
	
	/**
	 * Preset values of the stored setting. Any nonzero value enables scanning, and getSettings
	 * turns it into a period of (109 - value) seconds, so 33, 66 and 100 give 76, 43 and 9
	 * seconds.
	 */
	public static final int STATE_ECONOMICAL_VALUE = 33;
    public static final int STATE_STANDARD_VALUE = 66;
    public static final int STATE_INTESIVE_VALUE = 100;
    public static final int STATE_OFF_VALUE = 0;

    public static final long LAST_BLUETOOTH_MEETINGS_LIMIT = 8;

	/**
	 * True from startBt until switchOffBt. switchOnBt checks it to skip a second start.
	 */
	private static boolean switchedOn = false;
	/**
	 * Null on devices without Bluetooth, which is why the public entry points check it.
	 */
	private static final BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
	private static Context context;
	private static Thread btThread;
	/**
	 * Sleep between scan rounds in milliseconds. Only getSettings sets it, and only when the
	 * setting is nonzero.
	 */
	private static int btFrequency;
	private static boolean btSettingOn;
	private static final EventBus eventBus = EventBus.instance;

	/**
	 * Compound operations below synchronize on these maps; Hashtable itself locks each single
	 * call.
	 */
	private static Map<String, BTDeviceInfo> visibleDevicesInfoStorage = new Hashtable<String, BTDeviceInfo>();
	private static Map<String, BTDeviceInfo> historyDevicesInfoStorage = new Hashtable<String, BTDeviceInfo>();

	/**
	 * Devices found by discovery but not yet described by the server. An entry leaves this map
	 * when addVisibleDeviceInfo promotes it.
	 */
	private static Map<String, BTDeviceInfo> newDevicesInfoStorage = new Hashtable<String, BTDeviceInfo>();

	//*******************************************************
	// This BroadcastReceiver listens to the Discovery events.
	private static BroadcastReceiver receiver = new BroadcastReceiver() {
		// Any failure while reading the found device is swallowed, so a bad broadcast is dropped
		// rather than thrown from onReceive.
		public void onReceive(Context context, Intent intent) {
			try {
				String action = intent.getAction();
				if (BluetoothDevice.ACTION_FOUND.equals(action)) {
					BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
					deviceWasFound(Utils.getBtDeviceAddress(device), device.getName(), Utils.getDeviceType(device));
				}
			} catch (Exception e) {}
		}
	};

	/**
	 * Stores the Context in a static field shared by every static method, then loads the setting.
	 */
	public BluetoothService(Context context) {
		BluetoothService.context = context;
		getSettings();
	}

	/**
	 * Проверяет наличие Bluetooth на устройстве
	 */
	public static boolean bluetoothExistsOnDevice() {
		return btAdapter != null;
	}

	/**
	 * Bluetooth включен по настройкам устройства?
	 */
	public static boolean bluetoothSwitchedOn() {
		return switchedOn;
	}

	/**
	 * Bluetooth включен по настройкам клиента?
	 */
	public static boolean isBtSettingOn() {
		return btSettingOn;
	}

	/**
	 * Resumes scanning silently after login, and only when the setting is on and the adapter is
	 * already enabled. No dialog is shown and no registration command is sent.
	 */
	public static void startBtOnLogin() {
		if(!btSettingOn || btAdapter == null || !btAdapter.isEnabled()) {
			return;
		}
		startBt(false);
	}

	private static void enableBtAndGoOn(final Activity activity) {
		if (!btAdapter.isEnabled()) {
			// Enabling is asynchronous, so a non-cancelable progress dialog covers the wait while
			// a worker thread does it.
			final ProgressDialog pd = new ProgressDialog(activity);

			pd.setMessage(L10n.localize("circle_progress_text_on_bt_enabling"));
			pd.setCancelable(false);
			pd.show();

			new Thread(new Runnable() {
				@Override
				public void run() {
					// If the enable request is refused, the dialog is closed and nothing starts.
					if (!btAdapter.enable()) {
						pd.dismiss();
						return;
					}
					// Polls every 100 ms until the adapter reports enabled, then starts with a new
					// registration.
					while (!btAdapter.isEnabled()) {
						ThreadingUtils.sleepQuietly(100);
					}
					startBt(true);
					pd.dismiss();
				}
			}).start();
		} else {
			startBt(true);
		}
	}

	private static void startBt(boolean newRegistration) {
		// Order matters: the setting is loaded or created before the thread starts, because btWork
		// sleeps for btFrequency.
		switchedOn = true;
		if(!btSettingOn) {
			// With the setting off, a default value is written, sent to the server and then
			// re-read.
			setupDefaultBtSetting();
		} else {
			getSettings();
		}

		startBtAdapter();
		startBtThread();

		eventBus.postUI(new BluetoothEvent());
		// Only an explicit switch-on registers this device's address and name with the server.
		// startBtOnLogin and updateBTState pass false.
		if (newRegistration)
			new BtRegisterCommand(Utils.prepareBtDeviceAddress(btAdapter.getAddress()), btAdapter.getName()).send();
		CrashCollector.setBool(CRASH_STATS_BT_KEY, switchedOn);
	}

	private static void startBtAdapter() {
		// Register the BroadcastReceiver
		context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
		// Discovery failures are ignored, and btWork tries again on its next round.
		try{
			btAdapter.startDiscovery();
		} catch(Throwable th) {
			// NOP
		}
	}

	private static void startBtThread() {
		// A live loop is reused, so repeated starts do not run two scanners.
		if(btThread == null || !btThread.isAlive()) {
			btThread = new Thread(new Runnable() {
				@Override
				public void run() {
					btWork();
				}
			}, "Bluetooth Service");
			btThread.start();
		}
	}

	/**
	 * Включает Bluetooth на устройстве.
	 * activity - активити из которой подается запрос на включение BT
	 */
	public static void switchOnBt(boolean needToAsk, final Activity activity) {
		// Не на всех устройств работает этот сервис
		if(btAdapter == null || switchedOn) return;

		// The user is asked first only if the adapter is off and asking was requested. Otherwise
		// the adapter is enabled directly, or scanning starts at once if it is already on.
		if(!btAdapter.isEnabled() && needToAsk) {
			askForSwitchingOnBt(activity);
		} else {
			enableBtAndGoOn(activity);
		}
	}

	private static void setupDefaultBtSetting() {
		// Takes the default from resources and stores it locally with commit, so the next read
		// sees it. It then reports the value to the server.
		int defaultValue = context.getResources().getInteger(R.integer.default_local_bt_setting);
		PreferenceManager.getDefaultSharedPreferences(context)
				.edit()
				.putInt(context.getString(R.string.bluetooth), defaultValue)
				.commit();
		new BluetoothSettingCommand(defaultValue).send();
		getSettings();
	}

	public static void switchOffBt() {
		try {
			// Unregistering a receiver that was never registered throws, so the error is
			// swallowed.
			context.unregisterReceiver(receiver);
		} catch (Exception e) { }

		if(btAdapter != null) {
			btAdapter.cancelDiscovery();
		}
		// The interrupt makes btWork's sleep throw, which ends the loop.
		if(btThread != null && !btThread.isInterrupted()) {
			btThread.interrupt();
		}
		switchedOn = false;
		CrashCollector.setBool(CRASH_STATS_BT_KEY, false);
	}

	/**
	 * Обработка изменения настройки Bluetooth
	 */
	public static void afterSettingChange(Activity activity) {
		if(btAdapter == null) return;

		// Re-reads the changed setting, then starts scanning (asking the user if needed) or stops
		// it.
		getSettings();

		if(btSettingOn) {
			switchOnBt(true, activity);
		} else {
			switchOffBt();
		}
	}

	private static void getSettings() {
		// 50 is used when nothing is stored, which gives a 59-second period.
		int setting = PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getString(R.string.bluetooth), 50);
		if(setting == STATE_OFF_VALUE) {
			btSettingOn = false;
		} else { // Can discover
			btSettingOn = true;
			// Example: setting 33 gives (109 - 33) * 1000 = 76000 ms between rounds.
			btFrequency = (109-setting) * 1000;
		}
	}

	private static void askForSwitchingOnBt(final Activity activity) {
		if (btAdapter != null && btAdapter.isEnabled())
			return;

		// The dialog is shown on the given activity cast to FragmentActivity, so callers must pass
		// one.
		new ConfirmDialog()
			.setText(L10n.localize("you_need_swith_on_bt"))
			.setPositiveText(L10n.localize("yes"))
			.setPositiveAction(() -> enableBtAndGoOn(activity))
			.setNegativeText(L10n.localize("no"))
			.show((FragmentActivity)activity);
	}

	/*
	 * Для работы с устройствами BT
	 */

	protected static void destroy() {
		// Clears the tables before stopping, and drops the thread reference so a later start
		// creates a new one.
		clear();
		switchOffBt();
		btThread = null;
	}

	private static void btWork() {

		while(true) {
			try {
				// Waits a full period before scanning; when started from startBt, startBtAdapter
				// has just begun a discovery.
				Thread.sleep(btFrequency);
				if(btAdapter != null) {
					if (btSettingOn && !btAdapter.isDiscovering()) {
						try {
							btAdapter.startDiscovery();
						} catch (Throwable th) {
							// NOP
						}
					}

					// Blocks until the current discovery finishes, so staleness is judged after
					// fresh sightings have been recorded.
					while (btAdapter.isDiscovering()) {
						Thread.sleep(500);
					}
				}

				synchronized (visibleDevicesInfoStorage) {
					// Candidates are gathered first, because removing from the map while iterating
					// its values could throw.
					List<BTDeviceInfo> forMoveList = new ArrayList<BTDeviceInfo>();

					for(BTDeviceInfo device : visibleDevicesInfoStorage.values()){
						// A device counts as gone once it has not been seen for the configured
						// visibility timeout, measured in server time.
						if(TimeUtils.getCurrentServerTime() - device.getServerTimeOfLastVisibility() >= getTimeOfVisibility()) {
							forMoveList.add(device);
						}
					}

					for(BTDeviceInfo device : forMoveList) {
						// Moved devices are marked shown, so they no longer count as unseen.
						device.setShownForUser(true);
						addHistoryDevice(device);
						visibleDevicesInfoStorage.remove(device.getDeviceAddress());
					}
				}

				// Posted every round, even when nothing moved, so UI counts refresh.
				eventBus.postUI(new BluetoothEvent(), new TabNotificationEvent());

			} catch (InterruptedException e) {
				// The interrupt from switchOffBt ends the thread. Every other error is ignored and
				// the loop carries on.
				return;
			} catch (Throwable e) {
				//NOP
			}
		}
	}

	private static long getTimeOfVisibility() {
		return Config.getLongValue(Config.DEVICE_VISIBILITY_TIMEOUT);
	}

	/**
	 * A visible entry takes precedence over history for the same address. Returns null if the
	 * address is in neither.
	 */
	public static BTDeviceInfo getBTDevice(String macAddress) {
		BTDeviceInfo found = visibleDevicesInfoStorage.get(macAddress);
		if(found == null) {
			found = historyDevicesInfoStorage.get(macAddress);
		}
		return found;
	}

	/**
	 * Counts over getVisibleDevices, so each other user contributes at most one device and the
	 * current user's devices are excluded.
	 */
	public static int getNotShownForUserDeviceCount() {
		int count = 0;
		for(BTDeviceInfo item: getVisibleDevices())
			if(item.isUserDevice() && !item.isShownForUser())
				count++;
		return count;
	}

	public static void markAllDevicesAsShown() {
		for (BTDeviceInfo device : visibleDevicesInfoStorage.values())
			device.setShownForUser(true);
	}

	/**
	 * Получаем список видимых сейчас устройств: все неюзерские устройства
	 * и по одному (самому раннему по времени обнаружения) устройству
	 * на каждого пользователя, кроме текущего.
	 */
	public static List<BTDeviceInfo> getVisibleDevices() {
		List<BTDeviceInfo> resultList = new ArrayList<BTDeviceInfo>();
		List<Long> foundUsersList = new ArrayList<Long>();

		// Seeding the current user's id makes their devices look already handled, so they are
		// skipped.
		if(Components.getCurrentUser() != null) {
			foundUsersList.add(Components.getCurrentUser().getId()); //не заносим устр-во нашего юзера
		}
		
		synchronized (visibleDevicesInfoStorage) {
			for(BTDeviceInfo item: visibleDevicesInfoStorage.values()){
				// Devices without a user owner are always listed.
				if(!item.isUserDevice()){
					resultList.add(item);
				} else if(!foundUsersList.contains(item.getOwnerId())){
					//ищем первое по времени сканирование
					BTDeviceInfo forAdd = null;
					// Scans all visible devices of the same owner and keeps the one first seen
					// earliest. Example: owner 7 with devices first seen at 100 and 50 yields the
					// one seen at 50.
					for(BTDeviceInfo device : visibleDevicesInfoStorage.values()){
						if(device.isUserDevice() && 
								device.getOwnerId() == item.getOwnerId() && (forAdd == null ||
								forAdd.getServerTimeOfFirstVisibility() > device.getServerTimeOfFirstVisibility())) {
							
							forAdd = device;
						}
					}
					resultList.add(forAdd);
					// Recording the owner makes the outer loop skip that user's other devices.
					foundUsersList.add(forAdd.getOwnerId());
				}
			}
		}

		return resultList;
	}
	
	public static List<BTDeviceInfo> getHistoryDevices() {
		List<BTDeviceInfo> resultList = new ArrayList<BTDeviceInfo>();
		// Returns a snapshot list, so callers can iterate it while the map changes.
		resultList.addAll(historyDevicesInfoStorage.values());
		return resultList;
	}

	/**
	 * Выполняется если Bluetooth обнаружил устройство.
	 * Метод обновляет данные о удоствах и должен инициировать запрос на сервер
	 * для поиска Владельца этого устройства, если мы не имеем об этом инфы
	 */
	public static void deviceWasFound(String deviceAddress, String deviceName, String deviceType) {

		//на мобилках серверное и клиентское время могут не совпадать!
		long currentServerTime = TimeUtils.getCurrentServerTime();

		// Handles three cases: a new address, one already pending a lookup, or one already
		// visible.
		if (!visibleDevicesInfoStorage.containsKey(deviceAddress)) {
			BTDeviceInfo device = newDevicesInfoStorage.get(deviceAddress);
			// First sighting: the device is recorded as pending with its first-seen time, and the
			// server is asked who owns it.
			if (device == null) {
				device = new BTDeviceInfo();
				device.setDeviceAddress(deviceAddress);
				device.setDeviceType(deviceType);
				device.setDeviceName(deviceName);
				device.setServerTimeOfFirstVisibility(currentServerTime);
				newDevicesInfoStorage.put(deviceAddress, device);

				new BtFindCommand(deviceAddress, deviceName, deviceType, eventBus).send();
			} else {
				// A pending device seen again gets a new lookup only after the configured pending
				// time. Example: pending time 60000, first seen at 1000 and now at 30000 gives
				// 29000, so the sighting is only counted as ignored.
				long allowedDoubleMeetTime = Config.getLongValue(Config.BT_PENDING_TIME);
				if (Math.abs(currentServerTime - device.getServerTimeOfFirstVisibility()) >= allowedDoubleMeetTime) {
					// Resetting the time restarts the wait before another repeat lookup.
					device.setServerTimeOfFirstVisibility(currentServerTime);
					new BtFindCommand(deviceAddress, deviceName, deviceType, eventBus).send();
					Statistics.trackAction("system.action", "bt double meet");
				} else {
					Statistics.trackAction("system.action", "bt double meet ignored");
				}
			}
		} else {
			// Already visible: only the last-seen time moves, which keeps btWork from moving the
			// device to history.
			BTDeviceInfo btDeviceInfo = visibleDevicesInfoStorage.get(deviceAddress);
			btDeviceInfo.setServerTimeOfLastVisibility(currentServerTime);
		}
	}

	public static void addHistoryDevice(BTDeviceInfo device) {
		// поиск в списке
		synchronized (historyDevicesInfoStorage) {
			// An address already in history keeps its original object and only takes the newer
			// last-seen time.
			BTDeviceInfo dbDevice = historyDevicesInfoStorage.get(device.getDeviceAddress());
			//если его еще нет в списке истории, то добавляем его
			if(dbDevice == null) {
				historyDevicesInfoStorage.put(device.getDeviceAddress(), device);
			} else {
				//если он уже был там, достаточно обновить время
				dbDevice.setServerTimeOfLastVisibility(device.getServerTimeOfLastVisibility());
			}
		}
	}

	/**
	 * Возвращает флаг о том, нужно ли оповестить пользователя
	 */
	public static boolean addVisibleDeviceInfo(BTDeviceInfo deviceInfo) {
		// Returns true only when the address was not visible before.
		boolean shouldNotify = false;
		synchronized (visibleDevicesInfoStorage) {
			BTDeviceInfo existedDevice = visibleDevicesInfoStorage.get(deviceInfo.getDeviceAddress());

			if(existedDevice == null) {
				shouldNotify = true;

				// из нового списка достаем модель, чтобы перенести инфу
				BTDeviceInfo savedNewDevice = newDevicesInfoStorage.remove(deviceInfo.getDeviceAddress());
				if(savedNewDevice != null) {
					deviceInfo.setDeviceName(savedNewDevice.getDeviceName());
					deviceInfo.setDeviceType(savedNewDevice.getDeviceType());
				}

				// First-seen time is reset to now on promotion, replacing any value the incoming
				// object carried.
				deviceInfo.setServerTimeOfFirstVisibility(TimeUtils.getCurrentServerTime());
				visibleDevicesInfoStorage.put(deviceInfo.getDeviceAddress(), deviceInfo);
			} else { // если он уж в списке, то его надо лишь обновить
				// For a known device only server-supplied fields are copied. Name, type,
				// first-seen time and the shown flag stay as they were.
				existedDevice.setNotesOnDeviceCount(deviceInfo.getNotesOnDeviceCount());
				existedDevice.setOwnerId(deviceInfo.getOwnerId());
				existedDevice.setServerTimeOfLastVisibility(deviceInfo.getServerTimeOfLastVisibility());
				existedDevice.setMid(deviceInfo.getMid());
				existedDevice.setTotalMeetingsCount(deviceInfo.getTotalMeetingsCount());
				existedDevice.setWithUserMeetingsCount(deviceInfo.getWithUserMeetingsCount());
			}
			return shouldNotify;
		}
	}

	public static boolean isVisibleMac(String mac) {
		return visibleDevicesInfoStorage.containsKey(mac);
	}

	public static boolean isVisbleDevice(BTDeviceInfo deviceInfo) {
		// Matches by value equality, unlike isVisibleMac, which checks the address key.
		return visibleDevicesInfoStorage.containsValue(deviceInfo);
	}

	public static void clear() {
		historyDevicesInfoStorage.clear();
		visibleDevicesInfoStorage.clear();
		newDevicesInfoStorage.clear();
	}

	public static List<BTDeviceInfo> getFilteredByUserDevices(){
		// Works on history only. Devices without an owner pass through, and for each owner only
		// the device seen most recently is kept.
		List<BTDeviceInfo> allList = getHistoryDevices();
		List<BTDeviceInfo> resultList = Lists.newArrayList();

		Map<Long, List<BTDeviceInfo>> userDevices = Maps.newHashMap();

		for (BTDeviceInfo device : allList){
			Long ownerId = device.getOwnerId();
			if(ownerId != null) {
				if (!userDevices.containsKey(ownerId)) {
					userDevices.put(ownerId, new ArrayList<BTDeviceInfo>(3));
				}

				userDevices.get(ownerId).add(device);
			} else {
				resultList.add(device);
			}
		}

		for (List<BTDeviceInfo> deviceList : userDevices.values()){
			long timeOfLastVisibility = 0;
			BTDeviceInfo resultDevice = null;

			for(BTDeviceInfo device : deviceList) {
				// Example: an owner's devices last seen at 200 and 300 keep the one seen at 300.
				if (device.getServerTimeOfLastVisibility() > timeOfLastVisibility) {
					timeOfLastVisibility = device.getServerTimeOfLastVisibility();
					resultDevice = device;
				}
			}

			resultList.add(resultDevice);
		}

		return resultList;
	}

	/**
	 * Syncs with the adapter's current state: starts without registration if the adapter is
	 * enabled and the setting is on, and stops if the adapter is disabled.
	 */
	public static void updateBTState() {
		BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
		if (defaultAdapter != null) {
			if (defaultAdapter.isEnabled()) {
				if (btSettingOn) {
					startBt(false);
				}
			} else {
				switchOffBt();
			}
		}
	}

}
