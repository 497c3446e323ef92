/*
 * Dagger MembersInjector for WallRulesActivity, holding one provider of the fragment
 * DispatchingAndroidInjector; each injectMembers call fetches a value from it and passes it to
 * UpdateableActivity's injector helper.
 */
package drug.vokrug.activity.mian.wall;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class WallRulesActivity_MembersInjector implements MembersInjector<WallRulesActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public WallRulesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<WallRulesActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new WallRulesActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(WallRulesActivity instance) {
    // get() runs on every injection, so whether activities share one injector depends on the
    // binding's scope.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
