/*
 * Dagger factory for StreamFansLocalDataSource: create returns one shared factory held in a lazily
 * loaded holder class, while get and newInstance build a new data source on every call.
 */
package drug.vokrug.video.data.local;

import dagger.internal.Factory;

public final class StreamFansLocalDataSource_Factory implements Factory<StreamFansLocalDataSource> {
  @Override
  public StreamFansLocalDataSource get() {
    return newInstance();
  }

  public static StreamFansLocalDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StreamFansLocalDataSource newInstance() {
    return new StreamFansLocalDataSource();
  }

  private static final class InstanceHolder {
    private static final StreamFansLocalDataSource_Factory INSTANCE = new StreamFansLocalDataSource_Factory();
  }
}
