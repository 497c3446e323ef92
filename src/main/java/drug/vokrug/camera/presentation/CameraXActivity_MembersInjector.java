/*
 * Dagger members injector for CameraXActivity. Each injectMembers call takes a
 * fragment-dispatching injector from the stored provider and sets it through
 * UpdateableActivity_MembersInjector.injectInjector.
 */
package drug.vokrug.camera.presentation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class CameraXActivity_MembersInjector implements MembersInjector<CameraXActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public CameraXActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<CameraXActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new CameraXActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(CameraXActivity instance) {
    // The provider is asked on every injection rather than once at construction, so nothing from
    // an earlier activity is reused here.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
