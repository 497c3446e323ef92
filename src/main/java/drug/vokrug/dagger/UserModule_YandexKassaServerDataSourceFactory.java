/*
 * Supplies IYandexKassaServerDataSource: a YandexKassaServerDataSource fetched from
 * dataSourceProvider is passed to UserModule's yandexKassaServerDataSource and returned once it is
 * confirmed non-null. get, provideInstance and proxyYandexKassaServerDataSource run in that order
 * on every request, with no caching. How often a data source is created is therefore decided by
 * the provider and the module, not by this factory.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.billing.data.IYandexKassaServerDataSource;
import drug.vokrug.billing.data.YandexKassaServerDataSource;

import javax.inject.Provider;

public final class UserModule_YandexKassaServerDataSourceFactory implements Factory<IYandexKassaServerDataSource> {
  private final UserModule module;

  /**
   * Not read during construction; the first read happens when get or provideInstance is called.
   */
  private final Provider<YandexKassaServerDataSource> dataSourceProvider;

  public UserModule_YandexKassaServerDataSourceFactory(UserModule module,
      Provider<YandexKassaServerDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public IYandexKassaServerDataSource get() {
    return provideInstance(module, dataSourceProvider);
  }

  public static IYandexKassaServerDataSource provideInstance(UserModule module,
      Provider<YandexKassaServerDataSource> dataSourceProvider) {
    return proxyYandexKassaServerDataSource(module, dataSourceProvider.get());
  }

  public static UserModule_YandexKassaServerDataSourceFactory create(UserModule module,
      Provider<YandexKassaServerDataSource> dataSourceProvider) {
    return new UserModule_YandexKassaServerDataSourceFactory(module, dataSourceProvider);
  }

  /**
   * Rejects a null return from the module with a NullPointerException carrying the message below.
   */
  public static IYandexKassaServerDataSource proxyYandexKassaServerDataSource(UserModule instance,
      YandexKassaServerDataSource dataSource) {
    return Preconditions.checkNotNull(instance.yandexKassaServerDataSource(dataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
