/*
 * Injects the fragment injector into a FullScreenEdit activity. injectMembers passes one value
 * from the provider to UpdateableActivity_MembersInjector.injectInjector, and that is the only
 * member set. create builds this injector from the provider.
 */
package drug.vokrug.activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FullScreenEdit_MembersInjector implements MembersInjector<FullScreenEdit> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public FullScreenEdit_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<FullScreenEdit> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new FullScreenEdit_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(FullScreenEdit instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
