/*
 * Fills the dependencies of a BestFansRatingFragment. The constructor and create only store the
 * two providers. Nothing is resolved until injectMembers runs, which then pulls one value from
 * each provider. The view model is set through the base fragment's injector, and the stream
 * navigator is written straight into the fragment's field.
 */
package drug.vokrug.video.presentation.rating;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BestFansRatingFragment_MembersInjector implements MembersInjector<BestFansRatingFragment> {
  private final Provider<IBestFansViewModel> viewModelProvider;

  private final Provider<IVideoStreamNavigator> streamNavigatorProvider;

  public BestFansRatingFragment_MembersInjector(
      Provider<IBestFansViewModel> viewModelProvider,
      Provider<IVideoStreamNavigator> streamNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.streamNavigatorProvider = streamNavigatorProvider;
  }

  public static MembersInjector<BestFansRatingFragment> create(
      Provider<IBestFansViewModel> viewModelProvider,
      Provider<IVideoStreamNavigator> streamNavigatorProvider) {
    return new BestFansRatingFragment_MembersInjector(viewModelProvider, streamNavigatorProvider);
  }

  /**
   * Assigns the field directly, so streamNavigator on the fragment has to be visible from this
   * package. Being static, it can set the navigator alone without an injector instance.
   */
  public static void injectStreamNavigator(BestFansRatingFragment instance,
      IVideoStreamNavigator streamNavigator) {
    instance.streamNavigator = streamNavigator;
  }

  @Override
  public void injectMembers(BestFansRatingFragment instance) {
    // The view model goes in first through the base class injector, then the navigator. Each get()
    // may return a new or shared object depending on the provider's scope.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectStreamNavigator(instance, streamNavigatorProvider.get());
  }
}
