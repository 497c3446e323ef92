/*
 * Builds a ConfigRepository for Dagger around a ConfigDataSource fetched from the provider on each
 * get(), so every call yields a new repository. Whether the data source itself is shared depends
 * on its provider's scope.
 */
package drug.vokrug.config;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<ConfigDataSource> dataSourceProvider;

  public ConfigRepository_Factory(Provider<ConfigDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ConfigRepository get() {
    return newInstance(dataSourceProvider.get());
  }

  public static ConfigRepository_Factory create(Provider<ConfigDataSource> dataSourceProvider) {
    return new ConfigRepository_Factory(dataSourceProvider);
  }

  public static ConfigRepository newInstance(ConfigDataSource dataSource) {
    return new ConfigRepository(dataSource);
  }
}
