/*
 * MembersInjector for PreferenceFragmentActivity that supplies only the fragment
 * DispatchingAndroidInjector, resolved from its provider and passed to the UpdateableActivity
 * helper on each injectMembers call.
 */
package drug.vokrug.activity.settings;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class PreferenceFragmentActivity_MembersInjector implements MembersInjector<PreferenceFragmentActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public PreferenceFragmentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  /**
   * Equivalent to the public constructor, but returns the injector typed as MembersInjector.
   */
  public static MembersInjector<PreferenceFragmentActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new PreferenceFragmentActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(PreferenceFragmentActivity instance) {
    // Each call fetches from the provider again, so repeated injection of one activity asks the
    // binding anew.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
