/*
 * Fills the view-model field of a ReplenishmentBottomSheetFragment after the fragment already
 * exists, for Dagger's members injection. A provider is held from construction, and each
 * injectMembers call asks it for a view model and passes the result to the static setter.
 */
package drug.vokrug.billing.presentation.replenishment.views;

import drug.vokrug.billing.presentation.replenishment.IReplenishmentBottomSheetViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReplenishmentBottomSheetFragment_MembersInjector implements MembersInjector<ReplenishmentBottomSheetFragment> {
  private final Provider<IReplenishmentBottomSheetViewModel> viewModelProvider;

  public ReplenishmentBottomSheetFragment_MembersInjector(
      Provider<IReplenishmentBottomSheetViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ReplenishmentBottomSheetFragment> create(
      Provider<IReplenishmentBottomSheetViewModel> viewModelProvider) {
    return new ReplenishmentBottomSheetFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ReplenishmentBottomSheetFragment instance) {
    // Asks the provider on every call, so injecting two fragments makes two separate get calls.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ReplenishmentBottomSheetFragment instance,
      IReplenishmentBottomSheetViewModel viewModel) {
    // Writes the field directly rather than through a setter; until this runs, the fragment's
    // viewModel keeps whatever value it had before.
    instance.viewModel = viewModel;
  }
}
