/*
 * Supplies RxSchedulersImageDataSource, which takes no dependencies, so one stateless factory can
 * serve every caller.
 */
package drug.vokrug.image.data;

import dagger.internal.Factory;

public final class RxSchedulersImageDataSource_Factory implements Factory<RxSchedulersImageDataSource> {
  @Override
  public RxSchedulersImageDataSource get() {
    return newInstance();
  }

  public static RxSchedulersImageDataSource_Factory create() {
    // Returns the shared holder instance instead of allocating a new factory. The holder class is
    // loaded lazily, on the first call to create.
    return InstanceHolder.INSTANCE;
  }

  public static RxSchedulersImageDataSource newInstance() {
    return new RxSchedulersImageDataSource();
  }

  private static final class InstanceHolder {
    private static final RxSchedulersImageDataSource_Factory INSTANCE = new RxSchedulersImageDataSource_Factory();
  }
}
