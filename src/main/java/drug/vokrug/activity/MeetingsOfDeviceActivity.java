/*
 * Shows the Bluetooth meetings of one device, found by the address passed through launch, as a
 * fixed three-section list. onCreate sends one DeviceMeetingsCommand. Its listener fills
 * firstMeeting and lastMeetings, or puts error items there on timeout, then posts a GodEvent on
 * the UI thread. handleGodEvent turns that event into performUpdateUi, so the storage rebuilds the
 * list from those fields. Until the reply arrives, each empty section shows a downloading item,
 * and the header name and image are looked up from BluetoothService by the same address each time
 * they are asked for.
 */
package drug.vokrug.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.ralvilin.net.client.ICommandListener;
import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;
import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.dagger.Components;
import drug.vokrug.events.GodEvent;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.objects.business.BTDeviceInfo;
import drug.vokrug.ScreenDensity;
import drug.vokrug.objects.business.DeviceInfo;
import drug.vokrug.objects.system.CategoryDividerItemInfo;
import drug.vokrug.objects.system.DeviceMeetingListItemInfo;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.objects.system.InformationalItemInfo;
import drug.vokrug.objects.system.ListItemInfo;
import drug.vokrug.system.BluetoothService;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.command.DeviceMeetingsCommand;
import drug.vokrug.system.storage.LIIStorage;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.image.BitmapUtils;
import drug.vokrug.utils.image.DevicesImagesStorage;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MeetingsOfDeviceActivity extends ListActivity {

	/**
	 * Read from the launching intent in onCreate; every device lookup in this class goes through
	 * it.
	 */
	private String btAddress;

	private static final String BT_DEVICE_ADDRESS = "btDeviceAddress";

	private static final int MEETINGS_LIMIT = 9;

	/**
	 * Мои встречи с девайсом
	 */
	private static final InformationalItemInfo myMeetingIII = new CategoryDividerItemInfo(L10n.localize("information_list_item_my_meetings_with_device"), 0);
	private ListItemInfo myMeeting;

	/**
	 * Последние встречи с девайсом
	 */
	private static final InformationalItemInfo lastMeetingsIII = new CategoryDividerItemInfo(L10n.localize("information_list_item_last_meetings"), 1);
	private final List<ListItemInfo> lastMeetings = new ArrayList<ListItemInfo>();

	/**
	 * Первая встреча с девайсом
	 */
	private static final InformationalItemInfo firstMeetingIII = new CategoryDividerItemInfo(L10n.localize("information_list_item_first_meeting"), 2);
	private ListItemInfo firstMeeting = null;

	/**
	 * Builds the whole list from this activity's fields rather than by paging: it returns no
	 * comparator, never asks to sort and supplies no request command.
	 */
	private final LIIStorage<ListItemInfo> storage = new LIIStorage<ListItemInfo>(){
		@Override
		protected List<IListItemInfo> getListFromData(ListActivity activity) {
			// The order is fixed: divider, own meeting row, divider, recent meetings or a
			// downloading item, divider, first meeting or a downloading item.
			List<IListItemInfo> result = new ArrayList<IListItemInfo>();
			result.add(myMeetingIII);
			result.add(myMeeting);
			result.add(lastMeetingsIII);
			if (lastMeetings.size() > 0) {
				result.addAll(lastMeetings);
			} else {
				result.add(getDownloadingIII());
			}
			result.add(firstMeetingIII);
			if (firstMeeting != null) {
				result.add(firstMeeting);
			} else {
				result.add(getDownloadingIII());
			}
			return result;
		}

		@Override
		protected Comparator<IListItemInfo> getComparator() {
			return null;
		}

		@Override
		protected boolean needToSortAlways() {
			return false;
		}

		@Override
		protected Command requestCommand(int offset, int limit) {
			return null;
		}

	};

	/**
	 * поставить стандартную задачу на перезапрос данных
	 */
	@Subscribe
	public void handleGodEvent(GodEvent event){
		// Receives the GodEvent posted by the command listener in onCreate, so the list is redrawn
		// after the meeting fields change.
		performUpdateUi();
	}

	public static void launch(Activity activity, String deviceAddress) {
		Intent intent = new Intent(activity, MeetingsOfDeviceActivity.class);
		intent.putExtra(BT_DEVICE_ADDRESS, deviceAddress);
		activity.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// btAddress is read before super.onCreate, so it is already set before any override below
		// that uses it can run.
		btAddress = getIntent().getStringExtra(BT_DEVICE_ADDRESS);

		super.onCreate(savedInstanceState);

		// Its texts query the device on every call, so the meetings count and last-seen time are
		// current whenever the row is drawn.
		myMeeting = new ListItemInfo(Components.getCurrentUser().getId()) {
			@Override
			public CharSequence getMainText(Context context) {
				return L10n.localizePlural("your_meetings_with_device",
						BluetoothService.getBTDevice(btAddress).getWithUserMeetingsCount(),
						StringUtils.getTime(
								BluetoothService.getBTDevice(btAddress).getServerTimeOfLastVisibility(), true));
			}

			@Override
			public CharSequence getAfterNickText(Context context) {
				return StringUtils.getSexAgePair(Components.getCurrentUser());
			}
		};

		new DeviceMeetingsCommand(btAddress).send(new ICommandListener() {

			@Override
			public void commandReceived(Long tag, Object[] arg) {
				// arg[1] holds one collection per meeting. Element 0 becomes the first meeting and
				// the rest go to lastMeetings, so three entries give one first meeting and two
				// recent ones. An empty array leaves firstMeeting null, so that section keeps its
				// downloading item.
				ICollection[] meetings = (ICollection[]) arg[1];
				if (meetings.length > 0) {
					ICollection firstMeetingFields = meetings[0];
					// Fields are read in order: the user object, an unused field, then the
					// timestamp as a Long.
					Iterator iter = firstMeetingFields.iterator();
					Long uid = UserInfoFactory.getInstance().getUser(iter.next()).getId();
					iter.next(); // не используется
					Long timestamp = (Long) iter.next();
					firstMeeting = new DeviceMeetingListItemInfo(uid, timestamp);
				}

				for (int i = 1; i < meetings.length; i++) {
					ICollection meetingFields = meetings[i];
					Iterator iter = meetingFields.iterator();
					Long uid = UserInfoFactory.getInstance().getUser(iter.next()).getId();
					iter.next(); // не используется
					Long timestamp = (Long) iter.next();
					lastMeetings.add(new DeviceMeetingListItemInfo(uid, timestamp));
				}

				// Posted through the UI bus so the list is rebuilt on the main thread after the
				// fields are filled.
				EventBus.instance.postUI(new GodEvent());
			}

			@Override
			public void timeout() {
				// On timeout both sections get an error item in place of the downloading one, so
				// the screen stops waiting.
				firstMeeting = new InformationalItemInfo(L10n.localize("server_doesnt_respond_try_again_later"), 0);
				lastMeetings.clear();
				lastMeetings.add(new InformationalItemInfo(L10n.localize("server_doesnt_respond_try_again_later"), 1));
				EventBus.instance.postUI(new GodEvent());
			}
		});

	}

	@Override
	protected CharSequence getHeaderText() {
		return BluetoothService.getBTDevice(btAddress).getDeviceName();
	}

	@Override
	protected Bitmap getHeaderImage() {
		return getHeaderImage(this, BluetoothService.getBTDevice(btAddress));
	}

	/**
	 * Scales the device avatar to a square whose side depends on screen density: 90 px for XHDPI
	 * and XXHDPI, 60 for HDPI, 28 for LDPI, and 40 for MDPI or any other value. On an HDPI phone
	 * the result is 60 by 60.
	 */
	public static Bitmap getHeaderImage(Context context, BTDeviceInfo btDevice) {
		int realWidth = 0;
		int realHeight = 0;
		ScreenDensity screenDensity = Components.getClientCore().getPhoneInfo()
				.getScreenDensity();
		switch (screenDensity) {
			case XXHDPI:
			case XHDPI:
				realWidth = 90;
				realHeight = 90;
				break;
			case HDPI:
				realWidth = 60;
				realHeight = 60;
				break;
			case LDPI:
				realWidth = 28;
				realHeight = 28;
				break;
			case MDPI:
			default:
				realWidth = 40;
				realHeight = 40;
				break;
		}
		return BitmapUtils.scaleBitmap(DevicesImagesStorage.getDeviceAva(btDevice), realWidth, realHeight);
	}

	@Override
	protected ListParams getListsParams() {
		// A single plain list backed by the storage above.
		return new ListParams(ListType.LIST, storage, "");
	}

}
