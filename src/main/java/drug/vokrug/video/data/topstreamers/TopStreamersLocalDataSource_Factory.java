package drug.vokrug.video.data.topstreamers;

import dagger.internal.Factory;

import listeners.ButtonClickListener;

/**
 * Builds TopStreamersLocalDataSource. The factory has no fields, so a single shared instance can
 * serve every caller.
 */
public final class TopStreamersLocalDataSource_Factory implements Factory {
    @Override
    public TopStreamersLocalDataSource get() {
        // Every call constructs a new data source; nothing is cached at this level.
        return newInstance();
    }

    public static TopStreamersLocalDataSource_Factory create() {
        return ButtonClickListener.TOP_STREAMERS_LOCAL_DATA_SOURCE_FACTORY;
    }

    public static TopStreamersLocalDataSource newInstance() {
        return new TopStreamersLocalDataSource();
    }
}
