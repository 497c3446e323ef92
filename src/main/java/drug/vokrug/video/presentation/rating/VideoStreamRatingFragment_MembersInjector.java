/*
 * Dagger members injector for VideoStreamRatingFragment. It fills three members: the view model,
 * the stream navigator and the user use cases. The view model is set through
 * DaggerBaseFragment_MembersInjector.injectViewModel. The other two are assigned directly by this
 * class's static helpers, which needs those fields to be accessible from this package.
 */
package drug.vokrug.video.presentation.rating;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IVideoStreamNavigator;

import javax.inject.Provider;

public final class VideoStreamRatingFragment_MembersInjector implements MembersInjector<VideoStreamRatingFragment> {
  private final Provider<IVideoStreamRatingViewModel> viewModelProvider;

  private final Provider<IVideoStreamNavigator> streamNavigatorProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public VideoStreamRatingFragment_MembersInjector(
      Provider<IVideoStreamRatingViewModel> viewModelProvider,
      Provider<IVideoStreamNavigator> streamNavigatorProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.streamNavigatorProvider = streamNavigatorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  /**
   * Wraps the three providers in a new injector; the providers are not queried until injectMembers
   * runs.
   */
  public static MembersInjector<VideoStreamRatingFragment> create(
      Provider<IVideoStreamRatingViewModel> viewModelProvider,
      Provider<IVideoStreamNavigator> streamNavigatorProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new VideoStreamRatingFragment_MembersInjector(viewModelProvider, streamNavigatorProvider, userUseCasesProvider);
  }

  @Override
  public void injectMembers(VideoStreamRatingFragment instance) {
    // The view model is injected first, then the navigator, then the user use cases. Each provider
    // is queried once per injection.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectStreamNavigator(instance, streamNavigatorProvider.get());
    injectUserUseCases(instance, userUseCasesProvider.get());
  }

  public static void injectStreamNavigator(VideoStreamRatingFragment instance,
      IVideoStreamNavigator streamNavigator) {
    // This is a direct field write, so the field on VideoStreamRatingFragment must be non-private
    // for this package-level access to compile.
    instance.streamNavigator = streamNavigator;
  }

  public static void injectUserUseCases(VideoStreamRatingFragment instance,
      IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }
}
