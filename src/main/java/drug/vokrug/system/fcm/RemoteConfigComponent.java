/*
 * Starts a Firebase Remote Config fetch-and-activate as soon as an instance is constructed. When
 * that task completes, it calls onRemoteConfigReady on every listener registered at that moment,
 * whether or not the fetch succeeded. The listener set is guarded by the instance monitor, so
 * registration, removal and notification can happen on different threads. A listener added after
 * completion is not called. Server addresses are read separately through a static method that
 * parses one config string.
 */
package drug.vokrug.system.fcm;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.JsonSyntaxException;
import com.ralvilin.net.transport.ISocketAddress;

import drug.vokrug.annotations.NetworkScope;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.server.data.RemoteConfigParser;
import drug.vokrug.system.component.CoreComponent;
import drug.vokrug.system.component.IRemoteConfigListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

@NetworkScope
public class RemoteConfigComponent extends CoreComponent {

    /**
     * Minimum seconds between fetches: a fetch requested within 60 seconds of the last one is
     * answered from the cache.
     */
    private static final int FIREBASE_PROD_CACHE_EXPIRATION_SEC = 60;
    private static final int FIREBASE_DEV_CACHE_EXPIRATION_SEC = 0;

    /**
     * A HashSet, so registering the same listener twice keeps one entry, and that listener is
     * called once per completion.
     */
    private final Set<IRemoteConfigListener> configListeners = new HashSet<>();

    public RemoteConfigComponent() {
        initFirebaseRemoteConfig();
    }

    private void initFirebaseRemoteConfig() {
        // Exceptions are logged and not rethrown, so construction still succeeds, but no fetch
        // starts and listeners are never notified.
        try {
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(FIREBASE_PROD_CACHE_EXPIRATION_SEC)
                    .build();
            remoteConfig.setConfigSettingsAsync(configSettings);
            // Runs asynchronously, so the constructor returns before any listener is called.
            remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(task -> {
                        notifyListeners(task);
                    });
        } catch (IllegalStateException | NullPointerException e) {
            /* NullPointerException если instance == null */
            CrashCollector.logException(e);
        }
    }

    private void notifyListeners(Task<Boolean> task) {
        // Holds the same lock as register and unregister, so the set cannot change from another
        // thread during the loop.
        synchronized (this) {
            for (IRemoteConfigListener listener : configListeners) {
                listener.onRemoteConfigReady();
            }
        }
    }

    public void registerRemoteConfigListener(@NotNull IRemoteConfigListener listener) {
        synchronized (this) {
            configListeners.add(listener);
        }
    }

    public void unregisterRemoteConfigListener(@NotNull IRemoteConfigListener listener) {
        synchronized (this) {
            configListeners.remove(listener);
        }
    }

    /**
     * Reads the currently activated value, which changes only after a fetchAndActivate completes.
     * A JsonSyntaxException from parsing is logged, and an empty immutable list is returned
     * instead.
     */
    public static List<ISocketAddress> getServerListFromRemoteConfig(String key) {
        try {
            return RemoteConfigParser.getSocketAddressList(FirebaseRemoteConfig.getInstance().getString(key));
        } catch (JsonSyntaxException e) {
            CrashCollector.logException(e);
            return Collections.emptyList();
        }
    }
}
