package drug.vokrug.video.presentation.rating;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;

/**
 * Sets the injectable members of a FansRatingFragment. The view model is injected first, then the
 * navigator.
 */
public final class FansRatingFragment_MembersInjector implements yc.b {
  private final dn.a_2 viewModelProvider;

  private final dn.a_2 videoStreamNavigatorProvider;

  public FansRatingFragment_MembersInjector(
      dn.a_2 viewModelProvider,
      dn.a_2 videoStreamNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.videoStreamNavigatorProvider = videoStreamNavigatorProvider;
  }

  public static yc.b create(
      dn.a_2 viewModelProvider,
      dn.a_2 videoStreamNavigatorProvider) {
    return new FansRatingFragment_MembersInjector(viewModelProvider, videoStreamNavigatorProvider);
  }

  /**
   * Casts without a check, so any object that is not a FansRatingFragment throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((FansRatingFragment) instance);
  }

  public void injectMembers(FansRatingFragment instance) {
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, (IFansRatingViewModel) viewModelProvider.get());
    injectVideoStreamNavigator(instance, (IVideoStreamNavigator) videoStreamNavigatorProvider.get());
  }

  /**
   * Writes the field directly, so videoStreamNavigator must remain reachable from this package.
   */
  public static void injectVideoStreamNavigator(FansRatingFragment instance,
      IVideoStreamNavigator videoStreamNavigator) {
    instance.videoStreamNavigator = videoStreamNavigator;
  }
}
