/*
 * Fills the injectable fields of the fans rating fragment. The view model goes in through the
 * shared base-fragment injector, and the stream navigator is assigned directly. Both are fetched
 * from their providers on every injectMembers call.
 */
package drug.vokrug.video.presentation.rating;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;

public final class FansRatingFragment_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  private final javax.inject.Provider videoStreamNavigatorProvider;

  public FansRatingFragment_MembersInjector(
      javax.inject.Provider viewModelProvider,
      javax.inject.Provider videoStreamNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.videoStreamNavigatorProvider = videoStreamNavigatorProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider viewModelProvider,
      javax.inject.Provider videoStreamNavigatorProvider) {
    return new FansRatingFragment_MembersInjector(viewModelProvider, videoStreamNavigatorProvider);
  }

  public void injectMembers(Object instance) {
    // Casts the untyped argument, so an instance of any other type throws a ClassCastException.
    injectMembers((FansRatingFragment) instance);
  }

  public void injectMembers(FansRatingFragment instance) {
    // The base-class view model field is set before the fragment's own navigator field.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, (IFansRatingViewModel) viewModelProvider.get());
    injectVideoStreamNavigator(instance, (IVideoStreamNavigator) videoStreamNavigatorProvider.get());
  }

  /**
   * Static, so the navigator can be set on its own. The field is written directly and must be
   * visible from this package.
   */
  public static void injectVideoStreamNavigator(FansRatingFragment instance,
      IVideoStreamNavigator videoStreamNavigator) {
    instance.videoStreamNavigator = videoStreamNavigator;
  }
}
