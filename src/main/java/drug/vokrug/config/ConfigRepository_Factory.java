package drug.vokrug.config;

import ad.c_2;

import dn.a_2;

/**
 * Factory for ConfigRepository. The data source is fetched only when get() runs, and each call
 * yields a new repository.
 */
public final class ConfigRepository_Factory implements c_2<ConfigRepository> {
  private final a_2<ConfigDataSource> dataSourceProvider;

  public ConfigRepository_Factory(a_2<ConfigDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ConfigRepository get() {
    return newInstance(dataSourceProvider.get());
  }

  public static ConfigRepository_Factory create(a_2<ConfigDataSource> dataSourceProvider) {
    return new ConfigRepository_Factory(dataSourceProvider);
  }

  public static ConfigRepository newInstance(ConfigDataSource dataSource) {
    return new ConfigRepository(dataSource);
  }
}
