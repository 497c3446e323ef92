package drug.vokrug.broadcast.data;

import dagger.internal.Factory;

public final class BroadcastTemplatesLocalDataSource_Factory implements Factory<BroadcastTemplatesLocalDataSource> {
  @Override
  public BroadcastTemplatesLocalDataSource get() {
    return newInstance();
  }

  public static BroadcastTemplatesLocalDataSource_Factory create() {
    // Returns the instance held in InstanceHolder rather than a new factory. This factory
    // has no fields, so one instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static BroadcastTemplatesLocalDataSource newInstance() {
    return new BroadcastTemplatesLocalDataSource();
  }

  private static final class InstanceHolder {
    private static final BroadcastTemplatesLocalDataSource_Factory INSTANCE = new BroadcastTemplatesLocalDataSource_Factory();
  }
}
