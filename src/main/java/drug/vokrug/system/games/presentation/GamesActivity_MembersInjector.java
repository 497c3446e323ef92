/*
 * Dagger members injector for GamesActivity that fills four fields. It sets the dispatching
 * Android injector declared for UpdateableActivity, then a dynamic feature installer, a common
 * navigator and the installed-games notifier service. injectMembers resolves each provider just
 * before assigning its field. The static inject methods let each field be set on its own.
 */
package drug.vokrug.system.games.presentation;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.dfm.IDynamicFeatureInstaller;
import drug.vokrug.system.games.domain.GamesInstalledNotifierReactorService;

import javax.inject.Provider;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

public final class GamesActivity_MembersInjector implements MembersInjector<GamesActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  /**
   * Typed to the concrete service class, not an interface, so the binding must produce exactly
   * GamesInstalledNotifierReactorService.
   */
  private final Provider<GamesInstalledNotifierReactorService> notifierReactorServiceProvider;

  public GamesActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<GamesInstalledNotifierReactorService> notifierReactorServiceProvider) {
    this.injectorProvider = injectorProvider;
    this.dynamicFeatureInstallerProvider = dynamicFeatureInstallerProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.notifierReactorServiceProvider = notifierReactorServiceProvider;
  }

  public static MembersInjector<GamesActivity> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<GamesInstalledNotifierReactorService> notifierReactorServiceProvider) {
    return new GamesActivity_MembersInjector(injectorProvider, dynamicFeatureInstallerProvider, commonNavigatorProvider, notifierReactorServiceProvider);
  }

  @Override
  public void injectMembers(GamesActivity instance) {
    // The inherited field is set first, through UpdateableActivity_MembersInjector's static
    // setter. If that provider throws, none of the activity's own fields are set.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectDynamicFeatureInstaller(instance, dynamicFeatureInstallerProvider.get());
    injectCommonNavigator(instance, commonNavigatorProvider.get());
    // Resolved last, so a failure from an earlier provider leaves this field unset.
    injectNotifierReactorService(instance, notifierReactorServiceProvider.get());
  }

  public static void injectDynamicFeatureInstaller(GamesActivity instance,
      IDynamicFeatureInstaller dynamicFeatureInstaller) {
    instance.dynamicFeatureInstaller=dynamicFeatureInstaller;
  }

  public static void injectCommonNavigator(GamesActivity instance,
      ICommonNavigator commonNavigator) {
    instance.commonNavigator=commonNavigator;
  }

  /**
   * Direct field writes mean the three activity fields must be visible to this package.
   */
  public static void injectNotifierReactorService(GamesActivity instance,
      GamesInstalledNotifierReactorService notifierReactorService) {
    instance.notifierReactorService=notifierReactorService;
  }
}
