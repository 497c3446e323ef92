/*
 * Supplies the replenishment bottom sheet view model as IReplenishmentBottomSheetViewModel: get()
 * resolves the fragment and a DaggerViewModelFactory for the concrete
 * ReplenishmentBottomSheetViewModel, then lets the module combine them. Nothing is cached here, so
 * each get() reruns the module method. Whether that yields a shared view model depends on the
 * module and the factory, not on this class.
 */
package drug.vokrug.billing.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.billing.presentation.replenishment.IReplenishmentBottomSheetViewModel;
import drug.vokrug.billing.presentation.replenishment.ReplenishmentBottomSheetViewModel;
import drug.vokrug.billing.presentation.replenishment.views.ReplenishmentBottomSheetFragment;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class ReplenishmentBSViewModelModule_ProvideReplenishmentBSViewModelFactory implements Factory<IReplenishmentBottomSheetViewModel> {
  private final ReplenishmentBSViewModelModule module;

  private final Provider<ReplenishmentBottomSheetFragment> fragmentProvider;

  /**
   * This provider is typed to the concrete view model class, while the value handed out is the
   * interface type.
   */
  private final Provider<DaggerViewModelFactory<ReplenishmentBottomSheetViewModel>> factoryProvider;

  public ReplenishmentBSViewModelModule_ProvideReplenishmentBSViewModelFactory(
      ReplenishmentBSViewModelModule module,
      Provider<ReplenishmentBottomSheetFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<ReplenishmentBottomSheetViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static ReplenishmentBSViewModelModule_ProvideReplenishmentBSViewModelFactory create(
      ReplenishmentBSViewModelModule module,
      Provider<ReplenishmentBottomSheetFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<ReplenishmentBottomSheetViewModel>> factoryProvider) {
    return new ReplenishmentBSViewModelModule_ProvideReplenishmentBSViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IReplenishmentBottomSheetViewModel provideReplenishmentBSViewModel(
      ReplenishmentBSViewModelModule instance, ReplenishmentBottomSheetFragment fragment,
      DaggerViewModelFactory<ReplenishmentBottomSheetViewModel> factory) {
    IReplenishmentBottomSheetViewModel model = instance.provideReplenishmentBSViewModel(fragment, factory);
    // A null from the module fails here with NullPointerException instead of letting a null view
    // model reach the fragment.
    Preconditions.checkNotNull(model);
    return model;
  }

  @Override
  public IReplenishmentBottomSheetViewModel get() {
    // The fragment is resolved before the factory, matching the parameter order of the module
    // method.
    return provideReplenishmentBSViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }
}
