/*
 * Gives a SingleActivity its fragment injector. injectMembers takes the injector from the Provider
 * and assigns it through the static setter, which other code can also call with an injector it
 * already has.
 */
package drug.vokrug.saa.presentation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SingleActivity_MembersInjector implements MembersInjector<SingleActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public SingleActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<SingleActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new SingleActivity_MembersInjector(injectorProvider);
  }

  /**
   * A fresh get() happens on every injection, so reuse of one injector across activities depends
   * on the binding's scope.
   */
  @Override
  public void injectMembers(SingleActivity instance) {
    injectInjector(instance, injectorProvider.get());
  }

  public static void injectInjector(SingleActivity instance,
      DispatchingAndroidInjector<Fragment> injector) {
    instance.injector = injector;
  }
}
