/*
 * Fills the view model and stream-opening navigator fields of a PostStreamViewerFragment from two
 * providers. injectMembers pulls one value from each provider per call and writes it through the
 * static inject methods, which can also be called directly with ready values.
 */
package drug.vokrug.video;

import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator;

public final class PostStreamViewerFragment_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  private final javax.inject.Provider openStreamNavigatorProvider;

  public PostStreamViewerFragment_MembersInjector(
      javax.inject.Provider viewModelProvider,
      javax.inject.Provider openStreamNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.openStreamNavigatorProvider = openStreamNavigatorProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider viewModelProvider,
      javax.inject.Provider openStreamNavigatorProvider) {
    return new PostStreamViewerFragment_MembersInjector(viewModelProvider, openStreamNavigatorProvider);
  }

  public static void injectOpenStreamNavigator(PostStreamViewerFragment instance,
      IOpenVideoStreamNavigator openStreamNavigator) {
    // Plain field write, so the field must be visible from this package.
    instance.openStreamNavigator = openStreamNavigator;
  }

  public static void injectViewModel(PostStreamViewerFragment instance,
      IPostStreamViewerViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((PostStreamViewerFragment) instance);
  }

  /**
   * Sets the view model first, then the navigator; the Object overload casts and lands here,
   * throwing ClassCastException for any other type.
   */
  public void injectMembers(PostStreamViewerFragment instance) {
    injectViewModel(instance, (IPostStreamViewerViewModel) viewModelProvider.get());
    injectOpenStreamNavigator(instance, (IOpenVideoStreamNavigator) openStreamNavigatorProvider.get());
  }
}
