/*
 * Dagger members injector for BlackListActivity. create wraps a provider, and each injectMembers
 * call takes a fresh DispatchingAndroidInjector for fragments from that provider and stores it in
 * the activity.
 */
package drug.vokrug.activity.blacklist;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class BlackListActivity_MembersInjector implements MembersInjector<BlackListActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public BlackListActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<BlackListActivity> create(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new BlackListActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(BlackListActivity instance) {
    // Delegates to UpdateableActivity's injector, whose static method sets the field.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
