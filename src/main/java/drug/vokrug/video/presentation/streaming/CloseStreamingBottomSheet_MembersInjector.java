/*
 * Injects CloseStreamingBottomSheet by writing its viewModel field from an
 * ICloseStreamingBSViewModel provider. This happens each time injectMembers runs.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CloseStreamingBottomSheet_MembersInjector implements MembersInjector<CloseStreamingBottomSheet> {
  private final Provider<ICloseStreamingBSViewModel> viewModelProvider;

  public CloseStreamingBottomSheet_MembersInjector(
      Provider<ICloseStreamingBSViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CloseStreamingBottomSheet> create(
      Provider<ICloseStreamingBSViewModel> viewModelProvider) {
    return new CloseStreamingBottomSheet_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CloseStreamingBottomSheet instance) {
    // Asks the provider for a value on every call, so injecting the sheet twice may assign a
    // different view model, depending on how the provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CloseStreamingBottomSheet instance,
      ICloseStreamingBSViewModel viewModel) {
    // Writes the field directly, which requires viewModel to be non-private in
    // CloseStreamingBottomSheet. No null check is done here.
    instance.viewModel = viewModel;
  }
}
