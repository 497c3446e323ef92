/*
 * Sets nine fields of an AuthActivity from nine providers. The constructor and create take the
 * providers in one fixed order. injectMembers then calls get on each provider and passes the
 * result to a static setter that assigns the matching field directly. The providers are untyped,
 * so each value is cast to its field's type on the way in.
 */
package drug.vokrug.activity.auth;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.auth.presentation.SocialAuthNavigator;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.system.IHardwareInfoUseCases;

public final class AuthActivity_MembersInjector implements dagger.MembersInjector {
  /**
   * Each provider field backs the AuthActivity field with the matching name.
   */
  private final javax.inject.Provider injectorProvider;

  private final javax.inject.Provider authUseCasesProvider;

  private final javax.inject.Provider configUseCasesProvider;

  private final javax.inject.Provider commonNavigatorProvider;

  private final javax.inject.Provider authNavigatorProvider;

  private final javax.inject.Provider authStatUseCaseProvider;

  private final javax.inject.Provider hardwareInfoProvider;

  private final javax.inject.Provider notificationsUseCasesProvider;

  private final javax.inject.Provider socialAuthNavigatorProvider;

  public AuthActivity_MembersInjector(
      javax.inject.Provider injectorProvider,
      javax.inject.Provider authUseCasesProvider,
      javax.inject.Provider configUseCasesProvider,
      javax.inject.Provider commonNavigatorProvider,
      javax.inject.Provider authNavigatorProvider,
      javax.inject.Provider authStatUseCaseProvider,
      javax.inject.Provider hardwareInfoProvider,
      javax.inject.Provider notificationsUseCasesProvider,
      javax.inject.Provider socialAuthNavigatorProvider) {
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

  /**
   * Only forwards to the constructor. The order must match the constructor's, because all
   * parameters share one type: a swap still compiles but fails with ClassCastException at
   * injection time.
   */
  public static dagger.MembersInjector create(
      javax.inject.Provider injectorProvider,
      javax.inject.Provider authUseCasesProvider,
      javax.inject.Provider configUseCasesProvider,
      javax.inject.Provider commonNavigatorProvider,
      javax.inject.Provider authNavigatorProvider,
      javax.inject.Provider authStatUseCaseProvider,
      javax.inject.Provider hardwareInfoProvider,
      javax.inject.Provider notificationsUseCasesProvider,
      javax.inject.Provider socialAuthNavigatorProvider) {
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

  @Override
  public void injectMembers(Object instance) {
    // A non-AuthActivity argument throws ClassCastException here.
    injectMembers((AuthActivity) instance);
  }

  /**
   * Each provider's get runs once per call, in this order, and whether it returns a new object or
   * a shared one depends on the provider. A value of the wrong type fails its cast and stops the
   * assignments after it.
   */
  public void injectMembers(AuthActivity instance) {
    injectInjector(instance, (dagger.android.DispatchingAndroidInjector) injectorProvider.get());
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
   * The static setters take the instance and value separately, so they can be called without
   * building this injector; each assigns one field, which must be visible from this package.
   */
  public static void injectInjector(AuthActivity instance, dagger.android.DispatchingAndroidInjector injector) {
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
