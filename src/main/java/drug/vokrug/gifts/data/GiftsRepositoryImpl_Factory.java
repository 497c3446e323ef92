/*
 * Builds GiftsRepositoryImpl for Dagger: every get call takes a GiftsServerDataSource from the
 * stored provider and constructs a new repository around it, while newInstance does the same from
 * a source passed in directly.
 */
package drug.vokrug.gifts.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftsRepositoryImpl_Factory implements Factory<GiftsRepositoryImpl> {
  private final Provider serverDataSourceProvider;

  public GiftsRepositoryImpl_Factory(Provider serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public GiftsRepositoryImpl get() {
    return newInstance((GiftsServerDataSource) serverDataSourceProvider.get());
  }

  public static GiftsRepositoryImpl_Factory create(Provider serverDataSourceProvider) {
    return new GiftsRepositoryImpl_Factory(serverDataSourceProvider);
  }

  public static GiftsRepositoryImpl newInstance(GiftsServerDataSource serverDataSource) {
    return new GiftsRepositoryImpl(serverDataSource);
  }
}
