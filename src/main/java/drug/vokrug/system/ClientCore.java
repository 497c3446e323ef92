package drug.vokrug.system;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ralvilin.net.client.IClient;

import drug.vokrug.annotations.ApplicationScope;
import drug.vokrug.app.DVApplication;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.DeviceInfo;
import drug.vokrug.objects.system.MessagesUpdates;
import drug.vokrug.objects.system.Updates;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.system.component.ActivityTracker;
import drug.vokrug.system.component.AppStateComponent;
import drug.vokrug.utils.AnnouncementBuilder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@ApplicationScope
public class ClientCore implements IClientCore {
	
	private MessageSource updateService;
	
	final DVApplication application;
	private final AppStateComponent stateComponent;
	private final List<IStateListener> stateListeners = new CopyOnWriteArrayList<>();

	/**
	 * 10 * 1000 = 10000, used as both the initial delay and the repeat period.
	 */
	private static final int RATING_CHECK_PERIOD = 10 * 1000;

    @Override
    public void clear() {
    }
    
	/**
	 * The app's ClientCore as the core graph holds it; older code reaches it this way.
	 */
	public static ClientCore getInstance() {
		return Components.getClientCore();
	}

	/**
	 * The server client of the network graph, or null while there is none.
	 */
	public IClient getClient() {
		ClientComponent clientComponent = Components.getClientComponentNullable();
		return clientComponent == null ? null : clientComponent.getClient();
	}

	public ClientCore(DVApplication app, AppStateComponent stateComponent, IDeviceInfoUseCases deviceInfoUseCases) {
		super();
		this.application = app;
		deviceInfoUseCases.update(app);
		this.stateComponent = stateComponent;
	}

	private void scheduleInitTasks() {
		Components.getTimerComponent().schedule(new RatingUpdateTask(this, 0), RATING_CHECK_PERIOD, RATING_CHECK_PERIOD);
	}

	/**
	 * Until initLegacyServices runs, listener and message calls are silently dropped.
	 */
	@Override
	public void addMessageListener(IMessageListener listener) {
		if (updateService == null) {
			return;
		}
		updateService.addMessageListener(listener);
	}

	/**
	 * Throws ClassCastException if the use-case implementation is not a DeviceInfo.
	 */
	@Override
	public DeviceInfo getPhoneInfo() {
		return (DeviceInfo) Components.getDeviceInfoUseCases();
	}

	/**
	 * Calling this again replaces the service, losing listeners added earlier, and schedules
	 * another rating task.
	 */
	public void initLegacyServices() {
		updateService = new UpdateService();
		// Only the constructor's effects matter; the instance is discarded.
		new AnnouncementBuilder();
		scheduleInitTasks();
		// State listeners hear LOGINED on each completed log-in of the network graph's service.
		LoginService loginService = Components.getLoginServiceNullable();
		if (loginService != null) {
			loginService.addOnLoginCompleteListener(() -> notifyStateChanged(CoreState.LOGINED));
		}
	}

	@Override
	public void addStateListener(IStateListener listener) {
		stateListeners.add(listener);
	}

	@Override
	public void removeStateListener(IStateListener listener) {
		stateListeners.remove(listener);
	}

	/**
	 * A listener may remove itself while it is told; the others are still told.
	 */
	private void notifyStateChanged(CoreState state) {
		for (IStateListener listener : stateListeners) {
			listener.stateChanged(state);
		}
	}

	/**
	 * Whether the network graph's client is connected to the server now; false while there is none.
	 */
	public boolean isConnected() {
		ClientComponent clientComponent = Components.getClientComponentNullable();
		return clientComponent != null && clientComponent.isConnected();
	}

	/**
	 * Returns false when the user component or the login service is absent.
	 */
	@Override
	public boolean isLogined() {
		if (Components.getUserComponent() != null) {
			LoginService loginService = Components.getLoginServiceNullable();
			if (loginService != null) {
				return loginService.getLoggedIn();
			}
		}
		return false;
	}


	@Override
	public void removeMessageListener(IMessageListener listener) {
		if (updateService == null) {
			return;
		}
		updateService.removeMessageListener(listener);
	}

	@Override
	public void showMessages(MessagesUpdates updates) {
		if (updateService == null) {
			return;
		}
		updateService.showMessages(updates);
	}

	/**
	 * The activity now in front, or null when there is none (or no tracker yet).
	 */
	public Activity getCurrentActivity() {
		ActivityTracker tracker = Components.getActivityTrackerNullable();
		return tracker == null ? null : tracker.getCurrentActivity();
	}

	/**
	 * Hands an Updates batch to the activity in front, on the main thread, when that activity
	 * takes updates (IUpdatable, as UpdateableActivity does).
	 */
	public void updateUI(final Updates updates) {
		if (updates == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(() -> {
			Activity activity = getCurrentActivity();
			if (activity instanceof IUpdatable && !activity.isFinishing()) {
				((IUpdatable) activity).update(updates);
			}
		});
	}
}
