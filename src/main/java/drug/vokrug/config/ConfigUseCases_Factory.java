package drug.vokrug.config;

import ad.c_2;

import dn.a_2;

/**
 * Depends on the IConfigRepository interface rather than ConfigRepository, so any binding of that
 * interface is accepted.
 */
public final class ConfigUseCases_Factory implements c_2<ConfigUseCases> {
  private final a_2<IConfigRepository> repoProvider;

  public ConfigUseCases_Factory(a_2<IConfigRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ConfigUseCases get() {
    // Returns a new ConfigUseCases on every call.
    return newInstance(repoProvider.get());
  }

  public static ConfigUseCases_Factory create(a_2<IConfigRepository> repoProvider) {
    return new ConfigUseCases_Factory(repoProvider);
  }

  public static ConfigUseCases newInstance(IConfigRepository repo) {
    return new ConfigUseCases(repo);
  }
}
