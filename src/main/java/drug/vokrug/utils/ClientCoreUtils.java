/*
 * Static helpers that use the app's component graph only when it exists. Each lookup goes through
 * a nullable accessor and returns null, or does nothing, when the graph is absent.
 * getStatManagerIfPresent chains a test-mode check, then a client lookup, then the stat manager.
 * trimCache asks the memory manager to trim its caches.
 */
package drug.vokrug.utils;

import android.content.Context;

import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.IStatManager;

import drug.vokrug.dagger.Components;
import drug.vokrug.image.IMemoryManager;
import drug.vokrug.system.component.AppClientComponent;

public class ClientCoreUtils {

    private static IClient getClientIfPresent() {
        AppClientComponent appClientComponent = Components.getAppClientComponentNullable();
        if (appClientComponent == null) return null;
        return appClientComponent.getClientComponent().getClient();
    }

    /**
     * Frees the in-memory image caches after running out of memory; does nothing before the core
     * graph exists.
     */
    public static void trimCache(Context context) {
        IMemoryManager memoryManager = Components.getIMemoryManagerNullable();
        if (memoryManager != null) {
            memoryManager.trimCaches();
        }
    }

    static IStatManager getStatManagerIfPresent() {
        // Under tests this always returns null, even when a client exists, so callers must handle
        // null in both cases.
        if (TestsUtils.isTest()) return null;
        IClient client = getClientIfPresent();
        if (client == null) return null;
        return client.getStatManager();
    }
}
