/*
 * Supplies LoginService instances for dependency injection. The constructor, or the static create,
 * stores twenty-one raw providers, one per LoginService dependency. Each get call fetches one
 * value from every provider, casts it to the parameter type and hands all twenty-one to
 * newInstance, which calls the LoginService constructor. All providers share the raw Provider
 * type, so the compiler cannot catch a swapped pair, and the positional order in create, the
 * constructor and get must match newInstance's parameter list exactly.
 */
package drug.vokrug.system;

import android.content.Context;

import dagger.internal.Factory;
import com.lannetia.auth.data.PhoneChangeRepository;
import com.lannetia.onboarding.data.IOnboardingServerDataSource;
import com.lannetia.statistics.domain.IAppsFlyerRepository;

import javax.inject.Provider;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.messaging.chat.domain.ISupportUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.AppStateComponent;
import drug.vokrug.system.component.badges.BadgesComponent;

/**
 * Each field pairs with one LoginService constructor parameter. Several names differ from the type
 * they supply, so the casts in get are the reliable map.
 */
public final class LoginService_Factory implements Factory {
  /**
   * Supplies the Android Context, fetched in get and cast to Context.
   */
  private final Provider contextProvider;

  /**
   * Supplies the AppStateComponent passed as stateComponent.
   */
  private final Provider stateProvider;

  /**
   * Supplies the UserStateComponent; that type has no import, so it lives in this package.
   */
  private final Provider userStateComponentProvider;

  private final Provider badgesComponentProvider;

  private final Provider authStorageProvider;

  /**
   * Supplies the MetaTracker. Like IHardwareInfoUseCases, IThemesUseCases and IDeviceInfoUseCases,
   * it has no import and so comes from this package.
   */
  private final Provider metaTrackerProvider;

  private final Provider prefsUseCasesProvider;

  /**
   * Supplies IHardwareInfoUseCases, not a HardwareInfo instance.
   */
  private final Provider hardwareInfoUseCasesProvider;

  private final Provider timeUseCasesProvider;

  private final Provider themesUseCasesProvider;

  private final Provider authUseCasesProvider;

  private final Provider deviceInfoUseCasesProvider;

  private final Provider authStatUseCaseProvider;

  private final Provider configUseCasesProvider;

  private final Provider supportUseCasesProvider;

  private final Provider locationUseCasesProvider;

  private final Provider appsFlyerRepositoryProvider;

  /**
   * Cast to IOnboardingServerDataSource, so any implementation of that interface is accepted.
   */
  private final Provider onboardingServerDataSourceImplProvider;

  /**
   * Supplies the ClientComponent passed as clientComponent.
   */
  private final Provider clientProvider;

  /**
   * Supplies IRegionUseCases.
   */
  private final Provider regionsProvider;

  private final Provider phoneChangeRepoProvider;

  /**
   * Stores the providers without calling any of them; nothing is resolved until get runs.
   */
  public LoginService_Factory(Provider contextProvider, Provider stateProvider,
      Provider userStateComponentProvider, Provider badgesComponentProvider,
      Provider authStorageProvider, Provider metaTrackerProvider,
      Provider prefsUseCasesProvider, Provider hardwareInfoUseCasesProvider,
      Provider timeUseCasesProvider, Provider themesUseCasesProvider,
      Provider authUseCasesProvider, Provider deviceInfoUseCasesProvider,
      Provider authStatUseCaseProvider, Provider configUseCasesProvider,
      Provider supportUseCasesProvider, Provider locationUseCasesProvider,
      Provider appsFlyerRepositoryProvider, Provider onboardingServerDataSourceImplProvider,
      Provider clientProvider, Provider regionsProvider, Provider phoneChangeRepoProvider) {
    // Assignments follow the parameter list one to one; a provider stored in the wrong field would
    // be fetched and cast for the wrong parameter in get.
    this.contextProvider = contextProvider;
    this.stateProvider = stateProvider;
    this.userStateComponentProvider = userStateComponentProvider;
    this.badgesComponentProvider = badgesComponentProvider;
    this.authStorageProvider = authStorageProvider;
    this.metaTrackerProvider = metaTrackerProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.hardwareInfoUseCasesProvider = hardwareInfoUseCasesProvider;
    this.timeUseCasesProvider = timeUseCasesProvider;
    this.themesUseCasesProvider = themesUseCasesProvider;
    this.authUseCasesProvider = authUseCasesProvider;
    this.deviceInfoUseCasesProvider = deviceInfoUseCasesProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.supportUseCasesProvider = supportUseCasesProvider;
    this.locationUseCasesProvider = locationUseCasesProvider;
    this.appsFlyerRepositoryProvider = appsFlyerRepositoryProvider;
    this.onboardingServerDataSourceImplProvider = onboardingServerDataSourceImplProvider;
    this.clientProvider = clientProvider;
    this.regionsProvider = regionsProvider;
    this.phoneChangeRepoProvider = phoneChangeRepoProvider;
  }

  /**
   * Same as the constructor; parameters pass straight through in the same order.
   */
  public static LoginService_Factory create(Provider contextProvider, Provider stateProvider,
      Provider userStateComponentProvider, Provider badgesComponentProvider,
      Provider authStorageProvider, Provider metaTrackerProvider,
      Provider prefsUseCasesProvider, Provider hardwareInfoUseCasesProvider,
      Provider timeUseCasesProvider, Provider themesUseCasesProvider,
      Provider authUseCasesProvider, Provider deviceInfoUseCasesProvider,
      Provider authStatUseCaseProvider, Provider configUseCasesProvider,
      Provider supportUseCasesProvider, Provider locationUseCasesProvider,
      Provider appsFlyerRepositoryProvider, Provider onboardingServerDataSourceImplProvider,
      Provider clientProvider, Provider regionsProvider, Provider phoneChangeRepoProvider) {
    // Returns a new factory on each call; nothing is cached.
    return new LoginService_Factory(contextProvider, stateProvider, userStateComponentProvider, badgesComponentProvider, authStorageProvider, metaTrackerProvider, prefsUseCasesProvider, hardwareInfoUseCasesProvider, timeUseCasesProvider, themesUseCasesProvider, authUseCasesProvider, deviceInfoUseCasesProvider, authStatUseCaseProvider, configUseCasesProvider, supportUseCasesProvider, locationUseCasesProvider, appsFlyerRepositoryProvider, onboardingServerDataSourceImplProvider, clientProvider, regionsProvider, phoneChangeRepoProvider);
  }

  /**
   * Lets callers build a LoginService from ready dependencies without any providers. The
   * parameters are typed, so here the compiler checks each one.
   */
  public static LoginService newInstance(Context context, AppStateComponent stateComponent,
      UserStateComponent userStateComponent, BadgesComponent badgesComponent,
      AuthStorage authStorage, MetaTracker metaTracker, IPrefsUseCases prefsUseCases,
      IHardwareInfoUseCases hardwareInfoUseCases, IDateTimeUseCases timeUseCases,
      IThemesUseCases themesUseCases, IAuthUseCases authUseCases,
      IDeviceInfoUseCases deviceInfoUseCases, IAuthStatUseCase authStatUseCase,
      IConfigUseCases configUseCases, ISupportUseCases supportUseCases,
      ILocationUseCases locationUseCases, IAppsFlyerRepository appsFlyerRepository,
      IOnboardingServerDataSource onboardingServerDataSource, ClientComponent clientComponent,
      IRegionUseCases regionUseCases, PhoneChangeRepository phoneChangeRepository) {
    // The order here is the constructor's parameter order; newInstance does nothing but forward.
    return new LoginService(context, stateComponent, userStateComponent, badgesComponent, authStorage, metaTracker, prefsUseCases, hardwareInfoUseCases, timeUseCases, themesUseCases, authUseCases, deviceInfoUseCases, authStatUseCase, configUseCases, supportUseCases, locationUseCases, appsFlyerRepository, onboardingServerDataSource, clientComponent, regionUseCases, phoneChangeRepository);
  }

  @Override
  public LoginService get() {
    // Each call fetches all twenty-one values anew and builds a separate LoginService; whether
    // dependencies are shared between calls depends on how each provider caches. A provider
    // returning the wrong type fails here with ClassCastException before the constructor runs, and
    // a null value is passed through unchecked.
    return newInstance((Context) contextProvider.get(), (AppStateComponent) stateProvider.get(), (UserStateComponent) userStateComponentProvider.get(), (BadgesComponent) badgesComponentProvider.get(), (AuthStorage) authStorageProvider.get(), (MetaTracker) metaTrackerProvider.get(), (IPrefsUseCases) prefsUseCasesProvider.get(), (IHardwareInfoUseCases) hardwareInfoUseCasesProvider.get(), (IDateTimeUseCases) timeUseCasesProvider.get(), (IThemesUseCases) themesUseCasesProvider.get(), (IAuthUseCases) authUseCasesProvider.get(), (IDeviceInfoUseCases) deviceInfoUseCasesProvider.get(), (IAuthStatUseCase) authStatUseCaseProvider.get(), (IConfigUseCases) configUseCasesProvider.get(), (ISupportUseCases) supportUseCasesProvider.get(), (ILocationUseCases) locationUseCasesProvider.get(), (IAppsFlyerRepository) appsFlyerRepositoryProvider.get(), (IOnboardingServerDataSource) onboardingServerDataSourceImplProvider.get(), (ClientComponent) clientProvider.get(), (IRegionUseCases) regionsProvider.get(), (PhoneChangeRepository) phoneChangeRepoProvider.get());
  }
}
