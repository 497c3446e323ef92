/*
 * Gives a FeedPostActivity its DispatchingAndroidInjector<Fragment>. injectMembers resolves the
 * stored provider and hands the result to the injectInjector setter from
 * UpdateableActivity_MembersInjector, the same path FeedActivity's injector uses.
 */
package drug.vokrug.feed;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class FeedPostActivity_MembersInjector implements MembersInjector<FeedPostActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public FeedPostActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    // The constructor stores the provider without calling it, which defers resolving the
    // dispatcher until an activity is actually injected.
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<FeedPostActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new FeedPostActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(FeedPostActivity instance) {
    // The provider is resolved once per injectMembers call and never cached in this class.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
