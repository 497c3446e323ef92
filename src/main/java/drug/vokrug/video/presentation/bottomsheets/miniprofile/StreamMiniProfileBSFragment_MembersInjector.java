/*
 * Injects three fields into an already created StreamMiniProfileBSFragment: its mini-profile view
 * model, a viewers-list view model and the stream navigator. injectMembers resolves one provider
 * per field and hands each value to a static inject method. Callers can also use those methods to
 * set a single field by hand.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile;

import javax.inject.Provider;

import drug.vokrug.video.presentation.bottomsheets.viewerslist.IStreamUsersViewModel;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;

import dagger.MembersInjector;

public final class StreamMiniProfileBSFragment_MembersInjector implements MembersInjector<StreamMiniProfileBSFragment> {
  private final Provider<IStreamMiniProfileBSViewModel> viewModelProvider;

  private final Provider<IStreamUsersViewModel> streamUsersViewModelProvider;

  private final Provider<IVideoStreamNavigator> navigatorProvider;

  public StreamMiniProfileBSFragment_MembersInjector(
      Provider<IStreamMiniProfileBSViewModel> viewModelProvider,
      Provider<IStreamUsersViewModel> streamUsersViewModelProvider,
      Provider<IVideoStreamNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.streamUsersViewModelProvider = streamUsersViewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<StreamMiniProfileBSFragment> create(
      Provider<IStreamMiniProfileBSViewModel> viewModelProvider,
      Provider<IStreamUsersViewModel> streamUsersViewModelProvider,
      Provider<IVideoStreamNavigator> navigatorProvider) {
    return new StreamMiniProfileBSFragment_MembersInjector(viewModelProvider, streamUsersViewModelProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(StreamMiniProfileBSFragment instance) {
    // Fields are set in a fixed order: view model, users view model, then navigator. If a provider
    // throws, the fields after it keep their previous values.
    injectViewModel(instance, viewModelProvider.get());
    injectStreamUsersViewModel(instance, streamUsersViewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Each inject method writes the field directly, so the fragment fields must be visible from this
   * package. A second injection replaces the objects set earlier.
   */
  public static void injectViewModel(StreamMiniProfileBSFragment instance,
      IStreamMiniProfileBSViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectStreamUsersViewModel(StreamMiniProfileBSFragment instance,
      IStreamUsersViewModel streamUsersViewModel) {
    instance.streamUsersViewModel = streamUsersViewModel;
  }

  public static void injectNavigator(StreamMiniProfileBSFragment instance,
      IVideoStreamNavigator navigator) {
    instance.navigator = navigator;
  }
}
