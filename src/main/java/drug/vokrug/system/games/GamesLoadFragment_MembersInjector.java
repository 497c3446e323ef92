/*
 * Sets the dynamic feature installer on a GamesLoadFragment, reading it from the held provider
 * each time injectMembers runs. The static helper does the assignment and can also be called on
 * its own with an installer already in hand.
 */
package drug.vokrug.system.games;

import dagger.MembersInjector;

import drug.vokrug.dfm.IDynamicFeatureInstaller;

import javax.inject.Provider;

public final class GamesLoadFragment_MembersInjector implements MembersInjector<GamesLoadFragment> {
  private final Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider;

  public GamesLoadFragment_MembersInjector(
      Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider) {
    this.dynamicFeatureInstallerProvider = dynamicFeatureInstallerProvider;
  }

  public static MembersInjector<GamesLoadFragment> create(
      Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider) {
    return new GamesLoadFragment_MembersInjector(dynamicFeatureInstallerProvider);
  }

  @Override
  public void injectMembers(GamesLoadFragment instance) {
    // Only this one field is injected, with no call to a parent injector, unlike the activity
    // injector in this package.
    injectDynamicFeatureInstaller(instance, dynamicFeatureInstallerProvider.get());
  }

  public static void injectDynamicFeatureInstaller(
      GamesLoadFragment instance, IDynamicFeatureInstaller dynamicFeatureInstaller) {
    instance.dynamicFeatureInstaller = dynamicFeatureInstaller;
  }
}
