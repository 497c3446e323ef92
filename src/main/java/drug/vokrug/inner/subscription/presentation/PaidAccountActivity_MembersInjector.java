/*
 * Injects a PaidAccountActivity with the DispatchingAndroidInjector that dagger.android uses to
 * inject fragments. The stored provider is read once per injectMembers call and the result is
 * handed to UpdateableActivity_MembersInjector.injectInjector.
 */
package drug.vokrug.inner.subscription.presentation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class PaidAccountActivity_MembersInjector implements MembersInjector<PaidAccountActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public PaidAccountActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<PaidAccountActivity> create(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new PaidAccountActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(PaidAccountActivity instance) {
    // ProfileAdActivity goes through the same routine, so both activities receive their injector
    // the same way.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
