/*
 * Fills the injectable fields of a VideoStreamingMainFragment. The view model goes in through the
 * shared base-fragment injector, and the deep-link use cases go in through this class's own static
 * setter.
 */
package drug.vokrug.video.presentation.streaming;

import javax.inject.Provider;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import dagger.MembersInjector;

public final class VideoStreamingMainFragment_MembersInjector implements MembersInjector<VideoStreamingMainFragment> {
  private final Provider<IVideoStreamingNavigationViewModel> viewModelProvider;

  private final Provider<IDeepLinkUseCases> deepLinkUseCasesProvider;

  public VideoStreamingMainFragment_MembersInjector(
      Provider<IVideoStreamingNavigationViewModel> viewModelProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
  }

  /**
   * Resolves the view model provider before the deep-link provider and sets both fields on every
   * call, replacing values from any earlier injection.
   */
  @Override
  public void injectMembers(VideoStreamingMainFragment instance) {
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectDeepLinkUseCases(instance, deepLinkUseCasesProvider.get());
  }

  public static MembersInjector<VideoStreamingMainFragment> create(
      Provider<IVideoStreamingNavigationViewModel> viewModelProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    return new VideoStreamingMainFragment_MembersInjector(viewModelProvider, deepLinkUseCasesProvider);
  }

  /**
   * Assigns the field directly, so deepLinkUseCases must stay visible to this package; being
   * static, it can run without a MembersInjector instance.
   */
  public static void injectDeepLinkUseCases(VideoStreamingMainFragment instance,
      IDeepLinkUseCases deepLinkUseCases) {
    instance.deepLinkUseCases = deepLinkUseCases;
  }
}
