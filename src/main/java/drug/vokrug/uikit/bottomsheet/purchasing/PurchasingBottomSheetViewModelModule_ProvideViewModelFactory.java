/*
 * Supplies the IPurchasingBottomSheetViewModel for the bottom sheet. get fetches the fragment and
 * a DaggerViewModelFactory for PurchasingBottomSheetViewModelImpl, and the module turns the pair
 * into the view model, which is exposed only through its interface type. This class only forwards
 * and null-checks; creating the implementation is left to the module and the
 * DaggerViewModelFactory.
 */
package drug.vokrug.uikit.bottomsheet.purchasing;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class PurchasingBottomSheetViewModelModule_ProvideViewModelFactory implements Factory<IPurchasingBottomSheetViewModel> {
  private final PurchasingBottomSheetViewModelModule module;
  private final Provider<PurchasingBottomSheet> fragmentProvider;
  /**
   * Provider of the factory that creates the implementation class; the module receives it
   * alongside the fragment.
   */
  private final Provider<DaggerViewModelFactory<PurchasingBottomSheetViewModelImpl>> factoryProvider;

  public PurchasingBottomSheetViewModelModule_ProvideViewModelFactory(
      PurchasingBottomSheetViewModelModule module,
      Provider<PurchasingBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<PurchasingBottomSheetViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static PurchasingBottomSheetViewModelModule_ProvideViewModelFactory create(
      PurchasingBottomSheetViewModelModule module,
      Provider<PurchasingBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<PurchasingBottomSheetViewModelImpl>> factoryProvider) {
    return new PurchasingBottomSheetViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * The static form lets a caller that already holds the fragment and the factory obtain the view
   * model without going through providers.
   */
  public static IPurchasingBottomSheetViewModel provideViewModel(
      PurchasingBottomSheetViewModelModule module, PurchasingBottomSheet fragment,
      DaggerViewModelFactory<PurchasingBottomSheetViewModelImpl> factory) {
    IPurchasingBottomSheetViewModel viewModel = module.provideViewModel(fragment, factory);
    // checkNotNull throws NullPointerException if the module returns null, so the fragment never
    // receives a null view model.
    Preconditions.checkNotNull(viewModel);
    return viewModel;
  }

  @Override
  public IPurchasingBottomSheetViewModel get() {
    // The fragment is resolved before the factory, matching the parameter order of
    // provideViewModel.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }
}
