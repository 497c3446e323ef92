/*
 * Fills TopFansMessagingBsFragment's viewModel field with a value from the
 * ITopFansMessagingViewModel provider passed at construction. injectViewModel is the only field
 * setter and can be used on its own.
 */
package drug.vokrug.video.presentation.streaming.poststreaming;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class TopFansMessagingBsFragment_MembersInjector implements MembersInjector<TopFansMessagingBsFragment> {
  private final Provider<ITopFansMessagingViewModel> viewModelProvider;

  public TopFansMessagingBsFragment_MembersInjector(
      Provider<ITopFansMessagingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TopFansMessagingBsFragment> create(
      Provider<ITopFansMessagingViewModel> viewModelProvider) {
    return new TopFansMessagingBsFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TopFansMessagingBsFragment instance) {
    // The provider is queried on every injectMembers call, so injecting the same fragment twice
    // replaces its view model with whatever the provider returns the second time.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TopFansMessagingBsFragment instance,
      ITopFansMessagingViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
