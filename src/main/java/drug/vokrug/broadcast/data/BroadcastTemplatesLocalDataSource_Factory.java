package drug.vokrug.broadcast.data;

import dagger.internal.Factory;

import te.BindingAnimatorListener;

public final class BroadcastTemplatesLocalDataSource_Factory implements Factory<BroadcastTemplatesLocalDataSource> {
  @Override
  public BroadcastTemplatesLocalDataSource get() {
    return newInstance();
  }

  public static BroadcastTemplatesLocalDataSource_Factory create() {
    // Returns the instance held in BindingAnimatorListener rather than a new factory. This factory
    // has no fields, so one instance serves every caller.
    return BindingAnimatorListener.localDataSourceFactory;
  }

  public static BroadcastTemplatesLocalDataSource newInstance() {
    return new BroadcastTemplatesLocalDataSource();
  }
}
