/*
 * Sets the view model of a FirstGoalInfoBottomSheetFragment: injectMembers reads one
 * IFirstGoalInfoBottomSheetViewModel from the provider and assigns it through the static
 * injectViewModel, which code can also call on its own.
 */
package drug.vokrug.video.presentation.goals.info;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FirstGoalInfoBottomSheetFragment_MembersInjector implements MembersInjector<FirstGoalInfoBottomSheetFragment> {
  private final Provider<IFirstGoalInfoBottomSheetViewModel> viewModelProvider;

  public FirstGoalInfoBottomSheetFragment_MembersInjector(Provider<IFirstGoalInfoBottomSheetViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(FirstGoalInfoBottomSheetFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static MembersInjector<FirstGoalInfoBottomSheetFragment> create(
      Provider<IFirstGoalInfoBottomSheetViewModel> viewModelProvider) {
    return new FirstGoalInfoBottomSheetFragment_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(FirstGoalInfoBottomSheetFragment instance,
      IFirstGoalInfoBottomSheetViewModel viewModel) {
    // Plain field write with no null check; calling it again overwrites the earlier view model.
    instance.viewModel = viewModel;
  }
}
