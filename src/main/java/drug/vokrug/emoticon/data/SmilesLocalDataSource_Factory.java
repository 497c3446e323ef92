/*
 * Dagger factory for SmilesLocalDataSource, which takes config and preference use cases. The two
 * providers are stored at construction; get resolves both on every call and passes them to
 * newInstance in constructor order, and create offers the same construction as a static method.
 */
package drug.vokrug.emoticon.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;

public final class SmilesLocalDataSource_Factory implements Factory {
  private final Provider configUseCasesProvider;

  private final Provider prefsProvider;

  public SmilesLocalDataSource_Factory(Provider configUseCasesProvider,
      Provider prefsProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SmilesLocalDataSource get() {
    // Config is resolved before prefs; both casts are needed because the providers are raw types.
    return newInstance((IConfigUseCases) configUseCasesProvider.get(),
        (IPrefsUseCases) prefsProvider.get());
  }

  public static SmilesLocalDataSource_Factory create(
      Provider configUseCasesProvider, Provider prefsProvider) {
    return new SmilesLocalDataSource_Factory(configUseCasesProvider, prefsProvider);
  }

  public static SmilesLocalDataSource newInstance(IConfigUseCases configUseCases,
      IPrefsUseCases prefs) {
    return new SmilesLocalDataSource(configUseCases, prefs);
  }
}
