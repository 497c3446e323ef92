package drug.vokrug.video.presentation.goals.info;

import dn.a_2;

import yc.b;

/**
 * Sets the view model on FirstGoalInfoBottomSheetFragment.
 */
public final class FirstGoalInfoBottomSheetFragment_MembersInjector implements b<FirstGoalInfoBottomSheetFragment> {
  private final a_2<IFirstGoalInfoBottomSheetViewModel> viewModelProvider;

  public FirstGoalInfoBottomSheetFragment_MembersInjector(a_2<IFirstGoalInfoBottomSheetViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(FirstGoalInfoBottomSheetFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static b<FirstGoalInfoBottomSheetFragment> create(
      a_2<IFirstGoalInfoBottomSheetViewModel> viewModelProvider) {
    return new FirstGoalInfoBottomSheetFragment_MembersInjector(viewModelProvider);
  }

  /**
   * Assigns the field directly, so viewModel must stay visible to this package. The value is
   * stored as given.
   */
  public static void injectViewModel(FirstGoalInfoBottomSheetFragment instance,
      IFirstGoalInfoBottomSheetViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
