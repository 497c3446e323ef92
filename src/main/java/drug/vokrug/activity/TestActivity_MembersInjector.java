/*
 * Injects the fragment injector into a TestActivity. injectMembers takes the provider's value and
 * passes it to UpdateableActivity_MembersInjector.injectInjector, the only member set here. create
 * builds the injector from that provider.
 */
package drug.vokrug.activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TestActivity_MembersInjector implements MembersInjector<TestActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public TestActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<TestActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new TestActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(TestActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
