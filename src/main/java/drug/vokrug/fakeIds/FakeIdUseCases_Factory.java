/*
 * Builds FakeIdUseCases for Dagger by pulling a FakeIdDataSource from the stored provider on each
 * get call and passing it to the use cases constructor.
 */
package drug.vokrug.fakeIds;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FakeIdUseCases_Factory implements Factory<FakeIdUseCases> {
  private final Provider dataSourceProvider;

  public FakeIdUseCases_Factory(Provider dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FakeIdUseCases get() {
    // The provider is raw, so its result is cast and must be a FakeIdDataSource, or a
    // ClassCastException follows.
    return newInstance((FakeIdDataSource) dataSourceProvider.get());
  }

  public static FakeIdUseCases_Factory create(Provider dataSourceProvider) {
    return new FakeIdUseCases_Factory(dataSourceProvider);
  }

  public static FakeIdUseCases newInstance(FakeIdDataSource iDataSource) {
    return new FakeIdUseCases(iDataSource);
  }
}
