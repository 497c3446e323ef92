/*
 * Gives a Feedback activity its fragment injector by taking one value from the provider and
 * passing it to UpdateableActivity_MembersInjector.injectInjector. No other member is set, and
 * create only wraps the provider.
 */
package drug.vokrug.activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class Feedback_MembersInjector implements MembersInjector<Feedback> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public Feedback_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<Feedback> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new Feedback_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(Feedback instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
