/*
 * Fills a StreamCategoriesFragment with its dependencies: first the view model, through the base
 * fragment's injector, then a video stream navigator, a navigation command provider and a rate-us
 * navigator. Each call to injectMembers asks every provider for a value once, so whether fragments
 * share these objects depends on how the providers are scoped. The static inject methods write
 * straight into the fragment's fields, so those fields must stay visible within this package.
 */
package drug.vokrug.video.presentation;

import com.lannetia.rateus.presentation.IRateUsNavigator;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class StreamCategoriesFragment_MembersInjector implements MembersInjector<StreamCategoriesFragment> {
  private final Provider<IStreamCategoriesViewModel> viewModelProvider;

  private final Provider<IVideoStreamNavigator> videoStreamNavigatorProvider;

  private final Provider<INavigationCommandProvider> commandProvider;

  private final Provider<IRateUsNavigator> rateUsNavigatorProvider;

  /**
   * Keeps the providers without calling them, so nothing is resolved until injectMembers runs.
   */
  public StreamCategoriesFragment_MembersInjector(
      Provider<IStreamCategoriesViewModel> viewModelProvider,
      Provider<IVideoStreamNavigator> videoStreamNavigatorProvider,
      Provider<INavigationCommandProvider> commandProvider,
      Provider<IRateUsNavigator> rateUsNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.videoStreamNavigatorProvider = videoStreamNavigatorProvider;
    this.commandProvider = commandProvider;
    this.rateUsNavigatorProvider = rateUsNavigatorProvider;
  }

  public static MembersInjector<StreamCategoriesFragment> create(
      Provider<IStreamCategoriesViewModel> viewModelProvider,
      Provider<IVideoStreamNavigator> videoStreamNavigatorProvider,
      Provider<INavigationCommandProvider> commandProvider,
      Provider<IRateUsNavigator> rateUsNavigatorProvider) {
    return new StreamCategoriesFragment_MembersInjector(
        viewModelProvider,
        videoStreamNavigatorProvider,
        commandProvider,
        rateUsNavigatorProvider);
  }

  /**
   * Sets the inherited view model first, through DaggerBaseFragment's injector, then the three
   * fields declared for this fragment. Each value is stored as the provider returns it, since no
   * null check is made here.
   */
  @Override
  public void injectMembers(StreamCategoriesFragment instance) {
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectVideoStreamNavigator(instance, videoStreamNavigatorProvider.get());
    injectCommandProvider(instance, commandProvider.get());
    injectRateUsNavigator(instance, rateUsNavigatorProvider.get());
  }

  /**
   * These are plain field assignments, so renaming any of these fields or making it private stops
   * this class from compiling.
   */
  public static void injectVideoStreamNavigator(StreamCategoriesFragment instance,
      IVideoStreamNavigator videoStreamNavigator) {
    instance.videoStreamNavigator = videoStreamNavigator;
  }

  public static void injectCommandProvider(StreamCategoriesFragment instance,
      INavigationCommandProvider commandProvider) {
    instance.commandProvider = commandProvider;
  }

  public static void injectRateUsNavigator(StreamCategoriesFragment instance,
      IRateUsNavigator rateUsNavigator) {
    instance.rateUsNavigator = rateUsNavigator;
  }
}
