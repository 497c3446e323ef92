package drug.vokrug.activity.auth;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.auth.presentation.SocialAuthNavigator;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.system.IHardwareInfoUseCases;

/**
 * Fills nine AuthActivity fields, one from each provider, each fetched through get() on every
 * injectMembers call.
 */
public final class AuthActivity_MembersInjector implements yc.b {
  private final dn.a_2 injectorProvider;

  private final dn.a_2 authUseCasesProvider;

  private final dn.a_2 configUseCasesProvider;

  private final dn.a_2 commonNavigatorProvider;

  private final dn.a_2 authNavigatorProvider;

  private final dn.a_2 authStatUseCaseProvider;

  private final dn.a_2 hardwareInfoProvider;

  private final dn.a_2 notificationsUseCasesProvider;

  private final dn.a_2 socialAuthNavigatorProvider;

  /**
   * All providers share one type, so swapping two arguments here or in create still compiles. It
   * only fails at the cast in injectMembers with ClassCastException, or with a wrong object
   * landing in a field. Keep the order identical everywhere.
   */
  public AuthActivity_MembersInjector(
      dn.a_2 injectorProvider,
      dn.a_2 authUseCasesProvider,
      dn.a_2 configUseCasesProvider,
      dn.a_2 commonNavigatorProvider,
      dn.a_2 authNavigatorProvider,
      dn.a_2 authStatUseCaseProvider,
      dn.a_2 hardwareInfoProvider,
      dn.a_2 notificationsUseCasesProvider,
      dn.a_2 socialAuthNavigatorProvider) {
    this.injectorProvider = injectorProvider;
    this.authUseCasesProvider = authUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
    this.hardwareInfoProvider = hardwareInfoProvider;
    this.notificationsUseCasesProvider = notificationsUseCasesProvider;
    this.socialAuthNavigatorProvider = socialAuthNavigatorProvider;
  }

  public static yc.b create(
      dn.a_2 injectorProvider,
      dn.a_2 authUseCasesProvider,
      dn.a_2 configUseCasesProvider,
      dn.a_2 commonNavigatorProvider,
      dn.a_2 authNavigatorProvider,
      dn.a_2 authStatUseCaseProvider,
      dn.a_2 hardwareInfoProvider,
      dn.a_2 notificationsUseCasesProvider,
      dn.a_2 socialAuthNavigatorProvider) {
    return new AuthActivity_MembersInjector(
        injectorProvider,
        authUseCasesProvider, 
        configUseCasesProvider, 
        commonNavigatorProvider,
        authNavigatorProvider,
        authStatUseCaseProvider,
        hardwareInfoProvider,
        notificationsUseCasesProvider, 
        socialAuthNavigatorProvider);
  }

  /**
   * Passing anything other than an AuthActivity throws ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((AuthActivity) instance);
  }

  /**
   * Each provider is asked once per call, in this order. Each cast throws if a provider yields
   * another type.
   */
  public void injectMembers(AuthActivity instance) {
    injectInjector(instance, (zc.c_2) injectorProvider.get());
    injectAuthUseCases(instance, (IAuthUseCases) authUseCasesProvider.get());
    injectConfigUseCases(instance, (IConfigUseCases) configUseCasesProvider.get());
    injectCommonNavigator(instance, (ICommonNavigator) commonNavigatorProvider.get());
    injectAuthNavigator(instance, (IAuthNavigator) authNavigatorProvider.get());
    injectAuthStatUseCase(instance, (IAuthStatUseCase) authStatUseCaseProvider.get());
    injectHardwareInfo(instance, (IHardwareInfoUseCases) hardwareInfoProvider.get());
    injectNotificationsUseCases(instance, (INotificationsUseCases) notificationsUseCasesProvider.get());
    injectSocialAuthNavigator(instance, (SocialAuthNavigator) socialAuthNavigatorProvider.get());
  }

  /**
   * The static setters let each field be set on its own, as the fragment injectors do with the
   * setters of other injectors.
   */
  public static void injectInjector(AuthActivity instance, zc.c_2 injector) {
    instance.injector = injector;
  }

  public static void injectAuthUseCases(AuthActivity instance, IAuthUseCases authUseCases) {
    instance.authUseCases = authUseCases;
  }

  public static void injectConfigUseCases(AuthActivity instance, IConfigUseCases configUseCases) {
    instance.configUseCases = configUseCases;
  }

  public static void injectCommonNavigator(AuthActivity instance, ICommonNavigator commonNavigator) {
    instance.commonNavigator = commonNavigator;
  }

  public static void injectAuthNavigator(AuthActivity instance, IAuthNavigator authNavigator) {
    instance.authNavigator = authNavigator;
  }

  public static void injectAuthStatUseCase(AuthActivity instance,
      IAuthStatUseCase authStatUseCase) {
    instance.authStatUseCase = authStatUseCase;
  }

  public static void injectHardwareInfo(AuthActivity instance,
      IHardwareInfoUseCases hardwareInfo) {
    instance.hardwareInfo = hardwareInfo;
  }

  public static void injectNotificationsUseCases(AuthActivity instance,
      INotificationsUseCases notificationsUseCases) {
    instance.notificationsUseCases = notificationsUseCases;
  }

  public static void injectSocialAuthNavigator(AuthActivity instance,
      SocialAuthNavigator socialAuthNavigator) {
    instance.socialAuthNavigator = socialAuthNavigator;
  }
}
