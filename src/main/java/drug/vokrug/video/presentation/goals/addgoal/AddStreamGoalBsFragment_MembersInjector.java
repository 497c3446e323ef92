package drug.vokrug.video.presentation.goals.addgoal;

import dn.a_2;

import yc.b;

/**
 * Sets the view model on AddStreamGoalBsFragment.
 */
public final class AddStreamGoalBsFragment_MembersInjector implements b<AddStreamGoalBsFragment> {
  private final a_2<IAddStreamGoalBsViewModel> viewModelProvider;

  public AddStreamGoalBsFragment_MembersInjector(a_2<IAddStreamGoalBsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(AddStreamGoalBsFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static b<AddStreamGoalBsFragment> create(
      a_2<IAddStreamGoalBsViewModel> viewModelProvider) {
    return new AddStreamGoalBsFragment_MembersInjector(viewModelProvider);
  }

  /**
   * Assigns the field directly, so viewModel must stay visible to this package. The value is
   * stored as given.
   */
  public static void injectViewModel(AddStreamGoalBsFragment instance,
      IAddStreamGoalBsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
