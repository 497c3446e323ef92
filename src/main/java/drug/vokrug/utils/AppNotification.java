/*
 * Keeps one ongoing status notification in step with the client core's state, the unread message
 * count and Bluetooth events. init creates the single instance, which registers itself as a state
 * listener. stateChanged then shows connecting text, cancels on logout or failure, or, on login,
 * subscribes to unread counts and refreshes the text on the main thread from messagesDescriptor
 * and bluetoothDescriptor. Every show or cancel is forwarded to the registered
 * INotificationListener objects. destroy cancels the notification and clears the instance and the
 * listeners.
 */
package drug.vokrug.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import androidx.core.app.NotificationCompat$Builder;
import android.util.Log;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.events.BluetoothEvent;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.BluetoothDescriptor;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.IClientCore$CoreState;
import drug.vokrug.system.IDestroyable;
import drug.vokrug.system.IStateListener;
import drug.vokrug.system.MessagesDescriptor;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.MessageStorageComponent$UnreadMessagesWatcher;
import drug.vokrug.utils.test.Assert;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class AppNotification implements IDestroyable, IStateListener,
		MessageStorageComponent$UnreadMessagesWatcher {

	/**
	 * Set by init and cleared by destroy, so getInstance returns null before init and after
	 * destroy.
	 */
	private static volatile AppNotification instance;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	
	public synchronized static AppNotification getInstance() {
		return instance;
	}
	
	/**
	 * Each call replaces the instance with a new one that registers again as a state listener; the
	 * previous instance is not destroyed here.
	 */
	public synchronized static void init(Context context, boolean disableText) {
		AppNotification.instance = new AppNotification(context, disableText);
	}
	
	/**
	 * Every show and cancel uses this one ID, so each show replaces the earlier notification
	 * instead of adding another.
	 */
	public static int notificationId = 34956;
	
	private final Context context;
	private final NotificationManager notificationManager;
	private final MessagesDescriptor messagesDescriptor;
	private final BluetoothDescriptor bluetoothDescriptor;
	/**
	 * Built once and changed in place on every show; listeners receive this same object.
	 */
	private final Notification notification;
	private final PendingIntent contentIntent;
	
	private AppNotification(Context context, boolean disableText) {
		this.context = context;
		this.context.getApplicationContext();
		this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		this.messagesDescriptor = new MessagesDescriptor();
		this.bluetoothDescriptor = new BluetoothDescriptor();
		
		NotificationCompat$Builder builder = new NotificationCompat$Builder(context);
		builder.a(true);
		if (!disableText) {
			builder.c(context.getString(R.string.app_name));	
		}
		notification = builder.a();
	
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The current time truncated to int serves as the request code, and FLAG_CANCEL_CURRENT
		// replaces any matching earlier pending intent.
		contentIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
		
		// Registration comes after every field is assigned, so any callback reaching stateChanged
		// finds them set.
		ClientCore.getInstance().addStateListener((IStateListener) this);
		
	}

	private void showNotification(String text, int icon, boolean clearable){
		notification.setLatestEventInfo(context, context.getString(R.string.app_name), text, contentIntent);
		
		// A zero or negative icon falls back to a default resource.
		if (icon > 0) {
			notification.icon = icon;
		} else {
			notification.icon = 2130837849;
		}
		
		// The flag is toggled on the shared object, so the latest call decides whether the user
		// can dismiss it; every caller here passes false.
		if (clearable) {
			notification.flags &= ~Notification.FLAG_NO_CLEAR;
		} else {
			notification.flags |= Notification.FLAG_NO_CLEAR;
		}
		
		notificationManager.notify(notificationId, notification);
		notifyListeners(AppNotification$ActionType.SHOWN);
	}
	
	@Override
	public void destroy(IClientCore clientCore) {
		// Listeners hear CANCELED before the list is cleared.
		cancelNotification();
		instance = null;
		listeners.clear();
	}

	private void cancelNotification() {
		notifyListeners(AppNotification$ActionType.CANCELED);
		notificationManager.cancel(notificationId);
	}
	
	@Subscribe
	public void handleBluetoothEvent(BluetoothEvent event) {
		// Bluetooth changes refresh the text only while logged in.
		if(ClientCore.getInstance().getState() == IClientCore$CoreState.LOGINED) {
			updateNotification();
		}
	}

	@Override
	public void stateChanged(IClientCore$CoreState coreState) {
		switch (coreState) {
		
		case ABORTED_CONNECTOR:
		case LOGOUTED:
		case INIT_FAILED:
		case ABORTED_PROD:
			cancelNotification();
			break;
		
		case LOGINED:
			// Read on the calling thread; updateNotification is posted to the main thread, where
			// its assertion holds.
			final CurrentUserInfo info = UserInfoStorage.getCurrentUser2();
			mainHandler.post(new Runnable() {
				
				@Override
				public void run() {
					// Without a current user the unread watcher is not registered, but the
					// notification is still refreshed.
					if (info != null) {
						MessageStorageComponent.get().addUnreadWatcher((MessageStorageComponent$UnreadMessagesWatcher) AppNotification.this);
					}
					updateNotification();	
				}
			});
			break;
		case RESTARTING:
			showNotification(L10n.localize("notification_restarting"), 2130837848, false);
			break;
		case CONNECTED:
			showNotification(L10n.localize("notification_logging_in"), 2130837848, false);
			break;
		}
	}

	/**
	 * Unread messages take priority over devices. With 2 unread and 3 devices it shows the plural
	 * message text and its icon; with 0 unread and 3 devices it shows the device text, and icon 0
	 * selects the default icon.
	 */
	void updateNotification() {
		Assert.assertMainThread();
		int count = messagesDescriptor.getCount();
		int deviceCount = bluetoothDescriptor.getCount();
		int icon;
		String text;
		if (count > 0) {
			text = L10n.localizePlural("notification_text_message", count);
			icon = 2130837847;
		} else if (deviceCount > 0) {
			text = L10n.localizePlural("notification_text_device", deviceCount);
			icon = 0;
		} else {
			text = L10n.localize("notification_text_default");
			icon = 0;
		}		
		showNotification(text, icon, false);
	}

	/**
	 * Static, so the notification can be removed without an instance, using the same fixed ID.
	 */
	public static void removeNotification(Context context) {
		Log.e("AppNotification", "removeNotification...");
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(notificationId);
	}

	@Override
	public void onUnreadCountChanged(int unreadMessagesCount) {
		updateNotification();
	}
	
	private List<INotificationListener> listeners = new ArrayList<INotificationListener>();
	
	public void addListener(INotificationListener listener) {
		listeners.add(listener);
	}
	
	/**
	 * Each listener gets one callback per show or cancel, in the order the listeners were added.
	 */
	private void notifyListeners(AppNotification$ActionType type) {
		for (INotificationListener listener : listeners) {
			switch (type) {
			case CANCELED:
				listener.onNotificationCanceled();
				break;

			case SHOWN:
				listener.onNotificationShown(notification);
				break;
			}
		}
	}	
	
}
