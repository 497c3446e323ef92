package drug.vokrug.update.domain;

import ad.c_2;

import dn.a_2;

import drug.vokrug.config.IConfigUseCases;

public final class UpdateNotifierUseCases_Factory implements c_2 {
  private final a_2 configUseCasesProvider;

  public UpdateNotifierUseCases_Factory(a_2 configUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
  }

  public static UpdateNotifierUseCases_Factory create(
      a_2 configUseCasesProvider) {
    // Each call wraps the given provider in a new factory; nothing is read from it yet.
    return new UpdateNotifierUseCases_Factory(configUseCasesProvider);
  }

  public static UpdateNotifierUseCases newInstance(IConfigUseCases configUseCases) {
    return new UpdateNotifierUseCases(configUseCases);
  }

  @Override
  public UpdateNotifierUseCases get() {
    // The provider is queried on every get(), so each call builds a new UpdateNotifierUseCases
    // from the config use cases it returns.
    return newInstance((IConfigUseCases) configUseCasesProvider.get());
  }
}
