/*
 * Builds a QueueImageServerDataSource from a Context, a plain ImageServerDataSource, the slow
 * cache, the config use cases and the Rx scheduler source. All five are providers resolved only
 * inside get, so each call constructs a fresh instance. ImageRepository_Factory takes this type as
 * its server dependency, so this factory sits between the raw server source and the repository.
 */
package drug.vokrug.image.data;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;

public final class QueueImageServerDataSource_Factory implements Factory<QueueImageServerDataSource> {
  private final Provider<Context> contextProvider;

  /**
   * The underlying server source, which its own factory builds from a ClientComponent.
   */
  private final Provider<ImageServerDataSource> dataSourceProvider;

  /**
   * The same slow cache type the repository receives. Whether both receive one instance depends on
   * provider scoping.
   */
  private final Provider<ImageSlowCacheDataSource> imageSlowCacheDataSourceProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<RxSchedulersImageDataSource> schedulerDataSourceProvider;

  public QueueImageServerDataSource_Factory(Provider<Context> contextProvider,
      Provider<ImageServerDataSource> dataSourceProvider,
      Provider<ImageSlowCacheDataSource> imageSlowCacheDataSourceProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<RxSchedulersImageDataSource> schedulerDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.imageSlowCacheDataSourceProvider = imageSlowCacheDataSourceProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.schedulerDataSourceProvider = schedulerDataSourceProvider;
  }

  @Override
  public QueueImageServerDataSource get() {
    // Resolution follows the parameter list, starting with the Context.
    return newInstance(contextProvider.get(), dataSourceProvider.get(), imageSlowCacheDataSourceProvider.get(), configUseCasesProvider.get(), schedulerDataSourceProvider.get());
  }

  public static QueueImageServerDataSource_Factory create(Provider<Context> contextProvider,
      Provider<ImageServerDataSource> dataSourceProvider,
      Provider<ImageSlowCacheDataSource> imageSlowCacheDataSourceProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<RxSchedulersImageDataSource> schedulerDataSourceProvider) {
    return new QueueImageServerDataSource_Factory(contextProvider, dataSourceProvider, imageSlowCacheDataSourceProvider, configUseCasesProvider, schedulerDataSourceProvider);
  }

  public static QueueImageServerDataSource newInstance(Context context,
      ImageServerDataSource dataSource, ImageSlowCacheDataSource imageSlowCacheDataSource,
      IConfigUseCases configUseCases, RxSchedulersImageDataSource schedulerDataSource) {
    return new QueueImageServerDataSource(context, dataSource, imageSlowCacheDataSource, configUseCases, schedulerDataSource);
  }
}
