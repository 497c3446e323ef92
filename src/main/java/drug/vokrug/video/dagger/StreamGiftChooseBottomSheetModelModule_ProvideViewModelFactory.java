/*
 * Supplies IStreamGiftBottomSheetViewModel for the StreamGiftChooseBottomSheet by delegating to
 * StreamGiftChooseBottomSheetModelModule.provideViewModel. Data flows from the two providers
 * through get() into the static provideViewModel. That method invokes the module with the fragment
 * and a DaggerViewModelFactory for StreamGiftBottomSheetViewModel, then checks the result for
 * null. Each get() repeats the whole path, so any reuse of one view model across calls depends on
 * the module or on the scope that wraps this factory.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.bottomsheet.IStreamGiftBottomSheetViewModel;
import drug.vokrug.video.presentation.bottomsheet.StreamGiftBottomSheetViewModel;
import drug.vokrug.video.presentation.bottomsheet.StreamGiftChooseBottomSheet;

public final class StreamGiftChooseBottomSheetModelModule_ProvideViewModelFactory implements Factory<IStreamGiftBottomSheetViewModel> {
  private final StreamGiftChooseBottomSheetModelModule module;

  private final Provider<StreamGiftChooseBottomSheet> fragmentProvider;

  /**
   * Parameterised with the concrete StreamGiftBottomSheetViewModel; only the interface type leaves
   * this factory.
   */
  private final Provider<DaggerViewModelFactory<StreamGiftBottomSheetViewModel>> factoryProvider;

  public StreamGiftChooseBottomSheetModelModule_ProvideViewModelFactory(
      StreamGiftChooseBottomSheetModelModule module,
      Provider<StreamGiftChooseBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamGiftBottomSheetViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IStreamGiftBottomSheetViewModel get() {
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static StreamGiftChooseBottomSheetModelModule_ProvideViewModelFactory create(
      StreamGiftChooseBottomSheetModelModule module,
      Provider<StreamGiftChooseBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamGiftBottomSheetViewModel>> factoryProvider) {
    return new StreamGiftChooseBottomSheetModelModule_ProvideViewModelFactory(
        module, fragmentProvider, factoryProvider);
  }

  /**
   * Proxies {@link StreamGiftChooseBottomSheetModelModule#provideViewModel(StreamGiftChooseBottomSheet, DaggerViewModelFactory)}.
   */
  public static IStreamGiftBottomSheetViewModel provideViewModel(
      StreamGiftChooseBottomSheetModelModule instance,
      StreamGiftChooseBottomSheet fragment,
      DaggerViewModelFactory<StreamGiftBottomSheetViewModel> factory) {
    IStreamGiftBottomSheetViewModel model = instance.provideViewModel(fragment, factory);
    // A null from the module triggers NullPointerException here, so callers of get() or of this
    // static method never see null.
    Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
