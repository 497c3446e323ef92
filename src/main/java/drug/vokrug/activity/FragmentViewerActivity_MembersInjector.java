/*
 * Sets the fragment injector on a FragmentViewerActivity. injectMembers takes one
 * DispatchingAndroidInjector from the provider per call and passes it to
 * UpdateableActivity_MembersInjector.injectInjector. create builds the injector from that
 * provider.
 */
package drug.vokrug.activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FragmentViewerActivity_MembersInjector implements MembersInjector<FragmentViewerActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public FragmentViewerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<FragmentViewerActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new FragmentViewerActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(FragmentViewerActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
