/*
 * Injects a BaseStreamActivity by resolving the held provider of the fragment-dispatching injector
 * and passing the result to UpdateableActivity_MembersInjector.injectInjector on each
 * injectMembers call.
 */
package drug.vokrug.video;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseStreamActivity_MembersInjector implements MembersInjector<BaseStreamActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public BaseStreamActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<BaseStreamActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new BaseStreamActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(BaseStreamActivity instance) {
    // The provider is resolved on every call rather than at construction, so each injected
    // activity gets whatever the provider supplies at that moment.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
