/*
 * Builds AuthUseCasesImpl instances for Dagger injection from eleven javax.inject.Provider
 * sources, one per dependency. The constructor, or the static create, only stores the providers.
 * Each later get() passes them to provideInstance, which asks every provider for a value and hands
 * the results to a fresh AuthUseCasesImpl. newAuthUseCasesImpl skips providers and takes ready
 * objects. The factory keeps no other state, so each get() yields a new AuthUseCasesImpl; whether
 * its dependencies are shared between calls depends only on what the providers return.
 */
package gs.kama.auth.domain;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.IRegionUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.games.IGamesUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.sms.domain.ISmsRetrieverUseCases;
import drug.vokrug.system.IDeviceInfoUseCases;
import drug.vokrug.system.IHardwareInfoUseCases;

import gs.kama.auth.data.AuthRepository;
import gs.kama.auth.data.RegistrationRepository;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, so it can stand wherever a Provider<AuthUseCasesImpl> is
 * expected; it adds no caching of its own.
 */
public final class AuthUseCasesImpl_Factory implements Factory<AuthUseCasesImpl> {
  /**
   * Each final field holds one unresolved dependency source, and none is read until get() runs, so
   * building the factory creates no repositories or use cases.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<IHardwareInfoUseCases> hardwareInfoUseCasesProvider;

  private final Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider;

  private final Provider<IConfigUseCases> configUsesCasesProvider;

  private final Provider<IRegionUseCases> regionUseCasesProvider;

  private final Provider<IGamesUseCases> gamesUseCasesProvider;

  private final Provider<IPrefsUseCases> preferencesUseCasesProvider;

  private final Provider<ISmsRetrieverUseCases> smsRetrieverUseCasesProvider;

  private final Provider<ClientComponent> clientComponentProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers as given with no null checks; a null provider goes unnoticed here and
   * only throws a NullPointerException when get() reaches it.
   */
  public AuthUseCasesImpl_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<IHardwareInfoUseCases> hardwareInfoUseCasesProvider,
      Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider,
      Provider<IConfigUseCases> configUsesCasesProvider,
      Provider<IRegionUseCases> regionUseCasesProvider,
      Provider<IGamesUseCases> gamesUseCasesProvider,
      Provider<IPrefsUseCases> preferencesUseCasesProvider,
      Provider<ISmsRetrieverUseCases> smsRetrieverUseCasesProvider,
      Provider<ClientComponent> clientComponentProvider, Provider<Context> contextProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.hardwareInfoUseCasesProvider = hardwareInfoUseCasesProvider;
    this.deviceInfoUseCasesProvider = deviceInfoUseCasesProvider;
    this.configUsesCasesProvider = configUsesCasesProvider;
    this.regionUseCasesProvider = regionUseCasesProvider;
    this.gamesUseCasesProvider = gamesUseCasesProvider;
    this.preferencesUseCasesProvider = preferencesUseCasesProvider;
    this.smsRetrieverUseCasesProvider = smsRetrieverUseCasesProvider;
    this.clientComponentProvider = clientComponentProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers, so one static method holds the
   * building logic, and callers with their own providers can reuse it.
   */
  @Override
  public AuthUseCasesImpl get() {
    return provideInstance(authRepositoryProvider, registrationRepositoryProvider, hardwareInfoUseCasesProvider, deviceInfoUseCasesProvider, configUsesCasesProvider, regionUseCasesProvider, gamesUseCasesProvider, preferencesUseCasesProvider, smsRetrieverUseCasesProvider, clientComponentProvider, contextProvider);
  }

  /**
   * Resolves every provider once per call and returns a new AuthUseCasesImpl, never an earlier
   * result.
   */
  public static AuthUseCasesImpl provideInstance(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<IHardwareInfoUseCases> hardwareInfoUseCasesProvider,
      Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider,
      Provider<IConfigUseCases> configUsesCasesProvider,
      Provider<IRegionUseCases> regionUseCasesProvider,
      Provider<IGamesUseCases> gamesUseCasesProvider,
      Provider<IPrefsUseCases> preferencesUseCasesProvider,
      Provider<ISmsRetrieverUseCases> smsRetrieverUseCasesProvider,
      Provider<ClientComponent> clientComponentProvider, Provider<Context> contextProvider) {
    // Java evaluates these arguments left to right, so authRepositoryProvider is queried first and
    // contextProvider last; if one throws, the later providers are never asked and no
    // AuthUseCasesImpl is built.
    return new AuthUseCasesImpl(authRepositoryProvider.get(), registrationRepositoryProvider.get(), hardwareInfoUseCasesProvider.get(), deviceInfoUseCasesProvider.get(), configUsesCasesProvider.get(), regionUseCasesProvider.get(), gamesUseCasesProvider.get(), preferencesUseCasesProvider.get(), smsRetrieverUseCasesProvider.get(), clientComponentProvider.get(), contextProvider.get());
  }

  /**
   * Static equivalent of the constructor; it only wraps the providers, so resolution still waits
   * for get().
   */
  public static AuthUseCasesImpl_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<IHardwareInfoUseCases> hardwareInfoUseCasesProvider,
      Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider,
      Provider<IConfigUseCases> configUsesCasesProvider,
      Provider<IRegionUseCases> regionUseCasesProvider,
      Provider<IGamesUseCases> gamesUseCasesProvider,
      Provider<IPrefsUseCases> preferencesUseCasesProvider,
      Provider<ISmsRetrieverUseCases> smsRetrieverUseCasesProvider,
      Provider<ClientComponent> clientComponentProvider, Provider<Context> contextProvider) {
    return new AuthUseCasesImpl_Factory(authRepositoryProvider, registrationRepositoryProvider, hardwareInfoUseCasesProvider, deviceInfoUseCasesProvider, configUsesCasesProvider, regionUseCasesProvider, gamesUseCasesProvider, preferencesUseCasesProvider, smsRetrieverUseCasesProvider, clientComponentProvider, contextProvider);
  }

  /**
   * Builds from dependencies the caller has already resolved, passing the objects to the
   * constructor unchanged.
   */
  public static AuthUseCasesImpl newAuthUseCasesImpl(AuthRepository authRepository,
      RegistrationRepository registrationRepository,
      IHardwareInfoUseCases hardwareInfoUseCases, IDeviceInfoUseCases deviceInfoUseCases,
      IConfigUseCases configUsesCases, IRegionUseCases regionUseCases,
      IGamesUseCases gamesUseCases, IPrefsUseCases preferencesUseCases,
      ISmsRetrieverUseCases smsRetrieverUseCases, ClientComponent clientComponent,
      Context context) {
    return new AuthUseCasesImpl(authRepository, registrationRepository, hardwareInfoUseCases, deviceInfoUseCases, configUsesCases, regionUseCases, gamesUseCases, preferencesUseCases, smsRetrieverUseCases, clientComponent, context);
  }
}
