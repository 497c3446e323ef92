package drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs;

import dn.a_2;

/**
 * Sets the single viewModel field of ModeratorsInfoBottomSheet.
 */
public final class ModeratorsInfoBottomSheet_MembersInjector implements yc.b {
  private final a_2 viewModelProvider;

  public ModeratorsInfoBottomSheet_MembersInjector(
      a_2 viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any argument that is not a ModeratorsInfoBottomSheet throws ClassCastException here.
    injectMembers((ModeratorsInfoBottomSheet) instance);
  }

  public void injectMembers(ModeratorsInfoBottomSheet instance) {
    injectViewModel(instance, (IModeratorsInfoBsViewModel) viewModelProvider.get());
  }

  public static yc.b create(
      a_2 viewModelProvider) {
    return new ModeratorsInfoBottomSheet_MembersInjector(viewModelProvider);
  }

  /**
   * Direct field write, so viewModel must stay accessible from this package.
   */
  public static void injectViewModel(ModeratorsInfoBottomSheet instance,
      IModeratorsInfoBsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
