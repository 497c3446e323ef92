/*
 * Fills the two injectable fields of PostStreamStreamerFragment, its view model and its navigation
 * command provider, from providers captured at construction. injectMembers draws one value from
 * each provider and writes it through the static field setters, which can also be called alone to
 * set a single field.
 */
package drug.vokrug.video.presentation.streaming.poststreaming;

import javax.inject.Provider;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;
import dagger.MembersInjector;

public final class PostStreamStreamerFragment_MembersInjector implements MembersInjector<PostStreamStreamerFragment> {
  private final Provider<IPostStreamStreamerViewModel> viewModelProvider;

  private final Provider<INavigationCommandProvider> commandsProvider;

  public PostStreamStreamerFragment_MembersInjector(
      Provider<IPostStreamStreamerViewModel> viewModelProvider,
      Provider<INavigationCommandProvider> commandsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.commandsProvider = commandsProvider;
  }

  public static MembersInjector<PostStreamStreamerFragment> create(
      Provider<IPostStreamStreamerViewModel> viewModelProvider,
      Provider<INavigationCommandProvider> commandsProvider) {
    return new PostStreamStreamerFragment_MembersInjector(viewModelProvider, commandsProvider);
  }

  @Override
  public void injectMembers(PostStreamStreamerFragment instance) {
    // The view model is obtained and assigned before the command provider is requested, so if the
    // second provider throws, the fragment is left with its view model already set.
    injectViewModel(instance, viewModelProvider.get());
    injectCommandsProvider(instance, commandsProvider.get());
  }

  public static void injectViewModel(PostStreamStreamerFragment instance,
      IPostStreamStreamerViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectCommandsProvider(PostStreamStreamerFragment instance,
      INavigationCommandProvider commandsProvider) {
    instance.commandsProvider = commandsProvider;
  }
}
