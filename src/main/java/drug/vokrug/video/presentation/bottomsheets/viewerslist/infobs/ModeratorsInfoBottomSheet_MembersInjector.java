/*
 * Sets the viewModel field of an existing ModeratorsInfoBottomSheet from a single Provider. Each
 * injectMembers call fetches a value and assigns it through injectViewModel.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs;

import javax.inject.Provider;

public final class ModeratorsInfoBottomSheet_MembersInjector implements dagger.MembersInjector {
  private final Provider viewModelProvider;

  public ModeratorsInfoBottomSheet_MembersInjector(
      Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Entry point for the untyped dagger.MembersInjector interface; the cast fails for any other
    // type.
    injectMembers((ModeratorsInfoBottomSheet) instance);
  }

  public void injectMembers(ModeratorsInfoBottomSheet instance) {
    injectViewModel(instance, (IModeratorsInfoBsViewModel) viewModelProvider.get());
  }

  public static dagger.MembersInjector create(
      Provider viewModelProvider) {
    return new ModeratorsInfoBottomSheet_MembersInjector(viewModelProvider);
  }

  /**
   * Direct assignment with no null check, so viewModel cannot be private.
   */
  public static void injectViewModel(ModeratorsInfoBottomSheet instance,
      IModeratorsInfoBsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
