/*
 * Supplies ConfigUseCases backed by an IConfigRepository taken from the provider on each get().
 * The dependency is declared as the interface, so the graph decides which repository
 * implementation is bound.
 */
package drug.vokrug.config;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigUseCases_Factory implements Factory<ConfigUseCases> {
  private final Provider<IConfigRepository> repoProvider;

  public ConfigUseCases_Factory(Provider<IConfigRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ConfigUseCases get() {
    return newInstance(repoProvider.get());
  }

  public static ConfigUseCases_Factory create(Provider<IConfigRepository> repoProvider) {
    return new ConfigUseCases_Factory(repoProvider);
  }

  public static ConfigUseCases newInstance(IConfigRepository repo) {
    return new ConfigUseCases(repo);
  }
}
