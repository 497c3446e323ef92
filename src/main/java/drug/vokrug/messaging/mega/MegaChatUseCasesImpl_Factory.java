/*
 * Builds MegaChatUseCasesImpl for Dagger from a prefs use-cases provider and a config use-cases
 * provider. create wraps the two providers in a factory, each get() resolves both and constructs a
 * new instance through provideInstance, and newMegaChatUseCasesImpl builds one from objects the
 * caller already holds.
 */
package drug.vokrug.messaging.mega;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;

import javax.inject.Provider;

public final class MegaChatUseCasesImpl_Factory implements Factory<MegaChatUseCasesImpl> {
  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public MegaChatUseCasesImpl_Factory(Provider<IPrefsUseCases> prefsUseCasesProvider, Provider<IConfigUseCases> configUseCasesProvider) {  
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public MegaChatUseCasesImpl get() {  
    // Nothing is cached here, so every call yields a separate MegaChatUseCasesImpl.
    return provideInstance(prefsUseCasesProvider, configUseCasesProvider);
  }

  public static MegaChatUseCasesImpl provideInstance(Provider<IPrefsUseCases> prefsUseCasesProvider, Provider<IConfigUseCases> configUseCasesProvider) {  
    // Both providers are resolved at call time, prefs first and then config.
    return new MegaChatUseCasesImpl(prefsUseCasesProvider.get(), configUseCasesProvider.get());
  }

  public static MegaChatUseCasesImpl_Factory create(Provider<IPrefsUseCases> prefsUseCasesProvider, Provider<IConfigUseCases> configUseCasesProvider) {  
    return new MegaChatUseCasesImpl_Factory(prefsUseCasesProvider, configUseCasesProvider);
  }

  public static MegaChatUseCasesImpl newMegaChatUseCasesImpl(IPrefsUseCases prefsUseCases, IConfigUseCases configUseCases) {  
    return new MegaChatUseCasesImpl(prefsUseCases, configUseCases);
  }
}
