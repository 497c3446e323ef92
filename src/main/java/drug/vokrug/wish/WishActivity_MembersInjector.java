/*
 * Fills in a WishActivity's injected members. The only one it sets is the fragment injector
 * inherited from UpdateableActivity, which is passed to the base class's injector.
 */
package drug.vokrug.wish;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class WishActivity_MembersInjector implements MembersInjector<WishActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public WishActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<WishActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new WishActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(WishActivity instance) {
    // The provider is queried on every call, so each activity receives whatever instance the
    // provider returns at that moment.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
