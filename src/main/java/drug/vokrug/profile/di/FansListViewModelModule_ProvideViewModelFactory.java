/*
 * Supplies the fans list bottom sheet view model interface. get() fetches a FansListBottomSheet
 * and a DaggerViewModelFactory for FansListBottomSheetViewModelImpl from its two providers and
 * passes them to the module's provideViewModel. The module's result must not be null. The static
 * methods let the same provision run without an instance of this class.
 */
package drug.vokrug.profile.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.profile.presentation.fans.FansListBottomSheet;
import drug.vokrug.profile.presentation.fans.FansListBottomSheetViewModelImpl;
import drug.vokrug.profile.presentation.fans.IFansListBottomSheetViewModel;

public final class FansListViewModelModule_ProvideViewModelFactory implements Factory {
  private final FansListViewModelModule module;

  /**
   * Raw type, so it must yield a FansListBottomSheet, or the cast in get() throws
   * ClassCastException.
   */
  private final Provider fragmentProvider;

  private final Provider factoryProvider;

  public FansListViewModelModule_ProvideViewModelFactory(FansListViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static FansListViewModelModule_ProvideViewModelFactory create(
      FansListViewModelModule module, Provider fragmentProvider,
      Provider factoryProvider) {
    return new FansListViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IFansListBottomSheetViewModel provideViewModel(FansListViewModelModule instance,
      FansListBottomSheet fragment,
      DaggerViewModelFactory<FansListBottomSheetViewModelImpl> factory) {
    IFansListBottomSheetViewModel model = instance.provideViewModel(fragment, factory);
    // Rejects a null model with NullPointerException before it is handed out.
    dagger.internal.Preconditions.checkNotNullFromProvides(model);
    return model;
  }

  @Override
  public IFansListBottomSheetViewModel get() {
    return provideViewModel(module, (FansListBottomSheet) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }
}
