/*
 * Fills the injectable fields of a GamesActivity from four providers held since construction.
 * injectMembers takes one value from each provider and assigns it. It sets the fragment injector
 * first, through the UpdateableActivity injector's static helper, and then the three fields
 * declared for GamesActivity, through the static helpers below. The providers are read only when
 * injectMembers runs, so each injection receives whatever the providers return at that moment.
 */
package drug.vokrug.system.games;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.dfm.IDynamicFeatureInstaller;
import drug.vokrug.system.auth.AuthStorage;

import javax.inject.Provider;

public final class GamesActivity_MembersInjector implements MembersInjector<GamesActivity> {
  /**
   * Supplies the fragment-dispatching injector, which is stored through the parent activity's
   * injector rather than through a helper in this class.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  private final Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<AuthStorage> authStorageProvider;

  public GamesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<AuthStorage> authStorageProvider) {
    this.injectorProvider = injectorProvider;
    this.dynamicFeatureInstallerProvider = dynamicFeatureInstallerProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.authStorageProvider = authStorageProvider;
  }

  /**
   * Static factory with the same effect as the constructor, so component code can obtain the
   * injector without calling new.
   */
  public static MembersInjector<GamesActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<AuthStorage> authStorageProvider) {
    return new GamesActivity_MembersInjector(
        injectorProvider, dynamicFeatureInstallerProvider, commonNavigatorProvider, authStorageProvider);
  }

  @Override
  public void injectMembers(GamesActivity instance) {
    // The inherited field is set before the GamesActivity fields, and each provider's get() is
    // called exactly once per injection.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectDynamicFeatureInstaller(instance, dynamicFeatureInstallerProvider.get());
    injectCommonNavigator(instance, commonNavigatorProvider.get());
    injectAuthStorage(instance, authStorageProvider.get());
  }

  /**
   * These helpers write the field directly, so the field must be reachable from this package;
   * being static, they need no injector instance.
   */
  public static void injectDynamicFeatureInstaller(
      GamesActivity instance, IDynamicFeatureInstaller dynamicFeatureInstaller) {
    instance.dynamicFeatureInstaller = dynamicFeatureInstaller;
  }

  public static void injectCommonNavigator(
      GamesActivity instance, ICommonNavigator commonNavigator) {
    instance.commonNavigator = commonNavigator;
  }

  public static void injectAuthStorage(
      GamesActivity instance, AuthStorage authStorage) {
    instance.authStorage = authStorage;
  }
}
