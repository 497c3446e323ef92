/*
 * Dagger factory for UpdateNotifierUseCases. create() wraps a provider of the config use cases,
 * and each get() asks that provider for an IConfigUseCases at call time and builds a new
 * UpdateNotifierUseCases from it. newInstance() builds from an instance given directly.
 */
package drug.vokrug.update.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;

public final class UpdateNotifierUseCases_Factory implements Factory {
  private final Provider configUseCasesProvider;

  public UpdateNotifierUseCases_Factory(Provider configUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
  }

  public static UpdateNotifierUseCases_Factory create(
      Provider configUseCasesProvider) {
    return new UpdateNotifierUseCases_Factory(configUseCasesProvider);
  }

  public static UpdateNotifierUseCases newInstance(IConfigUseCases configUseCases) {
    return new UpdateNotifierUseCases(configUseCases);
  }

  @Override
  public UpdateNotifierUseCases get() {
    return newInstance((IConfigUseCases) configUseCasesProvider.get());
  }
}
