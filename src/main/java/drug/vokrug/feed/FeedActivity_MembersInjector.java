/*
 * Gives a FeedActivity its fragment injector. Dagger calls injectMembers, which reads a
 * DispatchingAndroidInjector<Fragment> from the stored provider and passes it to the setter that
 * UpdateableActivity_MembersInjector already defines.
 */
package drug.vokrug.feed;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class FeedActivity_MembersInjector implements MembersInjector<FeedActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public FeedActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    // Only the provider is kept here, so nothing is resolved until injectMembers runs.
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<FeedActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new FeedActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(FeedActivity instance) {
    // The provider is read again on every injection, so two activities get whatever the binding
    // yields each time.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
