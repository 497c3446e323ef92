/*
 * Injects VipActivity's dispatching fragment injector. Each injectMembers call takes a fresh value
 * from the provider and stores it through the injector of the UpdateableActivity superclass.
 */
package drug.vokrug.activity.vip;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class VipActivity_MembersInjector implements MembersInjector<VipActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public VipActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<VipActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new VipActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(VipActivity instance) {
    // The field belongs to UpdateableActivity, so the superclass's static injector method sets it.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
