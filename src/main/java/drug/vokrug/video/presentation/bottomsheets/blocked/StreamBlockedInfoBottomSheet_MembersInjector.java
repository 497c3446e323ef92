/*
 * Fills the viewModel field of an existing StreamBlockedInfoBottomSheet from a provider, for
 * instances that Dagger does not construct itself.
 */
package drug.vokrug.video.presentation.bottomsheets.blocked;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreamBlockedInfoBottomSheet_MembersInjector implements MembersInjector<StreamBlockedInfoBottomSheet> {
  private final Provider<IStreamBlockedBottomSheetViewModel> viewModelProvider;

  public StreamBlockedInfoBottomSheet_MembersInjector(
      Provider<IStreamBlockedBottomSheetViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<StreamBlockedInfoBottomSheet> create(
      Provider<IStreamBlockedBottomSheetViewModel> viewModelProvider) {
    return new StreamBlockedInfoBottomSheet_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(StreamBlockedInfoBottomSheet instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(StreamBlockedInfoBottomSheet instance,
      IStreamBlockedBottomSheetViewModel viewModel) {
    // This is a plain field assignment, so the field must be visible from this package. Any
    // earlier value is overwritten, and the field stays unset until injection runs.
    instance.viewModel = viewModel;
  }
}
