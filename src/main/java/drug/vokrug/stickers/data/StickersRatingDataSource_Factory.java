/*
 * Dagger factory that builds a StickersRatingDataSource around an IDBWrapper. create() wraps a
 * provider in a new factory. Each get() resolves the provider and makes a new data source.
 */
package drug.vokrug.stickers.data;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.dbwrapper.IDBWrapper;

public final class StickersRatingDataSource_Factory implements Factory<StickersRatingDataSource> {
  private final Provider<IDBWrapper> dbWrapperProvider;

  public StickersRatingDataSource_Factory(Provider<IDBWrapper> dbWrapperProvider) {
    this.dbWrapperProvider = dbWrapperProvider;
  }

  @Override
  public StickersRatingDataSource get() {
    // The provider is asked on every call, so whether the wrapper is shared depends on how that
    // provider is scoped.
    return newInstance(dbWrapperProvider.get());
  }

  public static StickersRatingDataSource_Factory create(
      Provider<IDBWrapper> dbWrapperProvider) {
    return new StickersRatingDataSource_Factory(dbWrapperProvider);
  }

  public static StickersRatingDataSource newInstance(IDBWrapper dbWrapper) {
    return new StickersRatingDataSource(dbWrapper);
  }
}
