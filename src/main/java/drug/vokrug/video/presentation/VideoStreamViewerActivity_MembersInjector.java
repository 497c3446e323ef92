/*
 * Dagger members injector for VideoStreamViewerActivity. On each injectMembers call it gets a
 * fragment-dispatching AndroidInjector from its provider. It hands that injector to
 * UpdateableActivity_MembersInjector.injectInjector, which sets the only member this class fills.
 */
package drug.vokrug.video.presentation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class VideoStreamViewerActivity_MembersInjector implements MembersInjector<VideoStreamViewerActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public VideoStreamViewerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<VideoStreamViewerActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new VideoStreamViewerActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(VideoStreamViewerActivity instance) {
    // The provider is queried on every call; whether it returns a shared instance depends on that
    // provider's scope.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
