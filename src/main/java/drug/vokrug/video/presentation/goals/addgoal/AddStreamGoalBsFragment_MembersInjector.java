/*
 * Sets the view model of an AddStreamGoalBsFragment: injectMembers reads the provider once per
 * call and writes the result through the static injectViewModel, which code can also call
 * directly.
 */
package drug.vokrug.video.presentation.goals.addgoal;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AddStreamGoalBsFragment_MembersInjector implements MembersInjector<AddStreamGoalBsFragment> {
  private final Provider<IAddStreamGoalBsViewModel> viewModelProvider;

  public AddStreamGoalBsFragment_MembersInjector(Provider<IAddStreamGoalBsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(AddStreamGoalBsFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static MembersInjector<AddStreamGoalBsFragment> create(
      Provider<IAddStreamGoalBsViewModel> viewModelProvider) {
    return new AddStreamGoalBsFragment_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(AddStreamGoalBsFragment instance,
      IAddStreamGoalBsViewModel viewModel) {
    // Plain assignment with no null check; the value replaces any earlier one.
    instance.viewModel = viewModel;
  }
}
