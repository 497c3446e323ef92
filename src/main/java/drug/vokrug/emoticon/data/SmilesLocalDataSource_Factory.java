package drug.vokrug.emoticon.data;

import ad.c_2;

import dn.a_2;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;

public final class SmilesLocalDataSource_Factory implements c_2 {
  private final a_2 configUseCasesProvider;

  private final a_2 prefsProvider;

  public SmilesLocalDataSource_Factory(a_2 configUseCasesProvider,
      a_2 prefsProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Config is fetched before prefs on every call, and a new data source is built each time. A
   * value of the wrong type throws ClassCastException.
   */
  @Override
  public SmilesLocalDataSource get() {
    return newInstance((IConfigUseCases) configUseCasesProvider.get(),
        (IPrefsUseCases) prefsProvider.get());
  }

  public static SmilesLocalDataSource_Factory create(
      a_2 configUseCasesProvider, a_2 prefsProvider) {
    return new SmilesLocalDataSource_Factory(configUseCasesProvider, prefsProvider);
  }

  public static SmilesLocalDataSource newInstance(IConfigUseCases configUseCases,
      IPrefsUseCases prefs) {
    return new SmilesLocalDataSource(configUseCases, prefs);
  }
}
