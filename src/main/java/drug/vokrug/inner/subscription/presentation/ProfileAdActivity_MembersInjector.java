/*
 * Supplies a ProfileAdActivity with a DispatchingAndroidInjector for its fragments, as a Dagger
 * MembersInjector. Its only state is the provider; every injectMembers call obtains an injector
 * from it and passes that to UpdateableActivity_MembersInjector.injectInjector.
 */
package drug.vokrug.inner.subscription.presentation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class ProfileAdActivity_MembersInjector implements MembersInjector<ProfileAdActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public ProfileAdActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<ProfileAdActivity> create(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new ProfileAdActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(ProfileAdActivity instance) {
    // Nothing is cached here; the provider's scope decides whether injections share one instance.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
