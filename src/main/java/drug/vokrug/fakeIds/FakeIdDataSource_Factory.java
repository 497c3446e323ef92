/*
 * Supplies FakeIdDataSource objects to Dagger through a stateless factory; get and newInstance
 * each build a fresh instance, while create hands back one shared factory object.
 */
package drug.vokrug.fakeIds;

import dagger.internal.Factory;

public final class FakeIdDataSource_Factory implements Factory<FakeIdDataSource> {
  @Override
  public FakeIdDataSource get() {
    return newInstance();
  }

  public static FakeIdDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeIdDataSource newInstance() {
    return new FakeIdDataSource();
  }

  private static final class InstanceHolder {
    private static final FakeIdDataSource_Factory INSTANCE = new FakeIdDataSource_Factory();
  }
}
