package mvp;

import javax.inject.Inject;

/**
 * The app-wide holder that the core graph hands out beside DataProviderManager. Nothing reads from
 * it yet: the list storages (mvp.list.DefaultListDataStorage) are held by their data providers.
 */
public class StorageManager {

    /**
     * No-argument injectable constructor, so the graph can build and hand it out.
     */
    @Inject
    public StorageManager() {
    }
}
