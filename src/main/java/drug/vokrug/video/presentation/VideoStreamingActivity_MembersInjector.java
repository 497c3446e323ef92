/*
 * Fills the injected fields of a VideoStreamingActivity that already exists. injectMembers first
 * sets the Android injector through UpdateableActivity's injector helper, then sets the
 * viewModelFactory field. Both values are read from their providers on each injectMembers call.
 * The static inject methods let other code set a single field without building this injector.
 */
package drug.vokrug.video.presentation;

import javax.inject.Provider;
import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.streaming.VideoStreamingSupervisorViewModelImpl;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class VideoStreamingActivity_MembersInjector implements MembersInjector<VideoStreamingActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> viewModelFactoryProvider;

  public VideoStreamingActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> viewModelFactoryProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(VideoStreamingActivity instance) {
    // The injector field belongs to the UpdateableActivity side, so that class's helper sets it.
    // It is set before the view-model factory.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<VideoStreamingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> viewModelFactoryProvider) {
    return new VideoStreamingActivity_MembersInjector(injectorProvider, viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(VideoStreamingActivity instance,
      DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl> viewModelFactory) {
    // This is a direct field write, so viewModelFactory must stay visible from this package and
    // cannot be made private.
    instance.viewModelFactory = viewModelFactory;
  }
}
