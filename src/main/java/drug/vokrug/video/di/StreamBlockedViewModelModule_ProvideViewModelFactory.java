package drug.vokrug.video.di;

import ad.c_2;

import dn.a_2;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.bottomsheets.blocked.IStreamBlockedBottomSheetViewModel;
import drug.vokrug.video.presentation.bottomsheets.blocked.StreamBlockedBottomSheetViewModelImpl;
import drug.vokrug.video.presentation.bottomsheets.blocked.StreamBlockedInfoBottomSheet;

/**
 * Nothing is cached here: each get() reads both providers afresh, so whether callers share a view
 * model depends on those providers and the module.
 */
public final class StreamBlockedViewModelModule_ProvideViewModelFactory implements c_2 {
  private final StreamBlockedViewModelModule module;

  private final a_2 fragmentProvider;

  private final a_2 factoryProvider;

  public StreamBlockedViewModelModule_ProvideViewModelFactory(StreamBlockedViewModelModule module,
      a_2 fragmentProvider,
      a_2 factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IStreamBlockedBottomSheetViewModel get() {
    // The raw DaggerViewModelFactory cast is unchecked, so a factory for another view-model type
    // is not rejected here. A wrong fragment type fails at once with ClassCastException.
    return provideViewModel(module, (StreamBlockedInfoBottomSheet) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static StreamBlockedViewModelModule_ProvideViewModelFactory create(
      StreamBlockedViewModelModule module,
      a_2 fragmentProvider,
      a_2 factoryProvider) {
    return new StreamBlockedViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IStreamBlockedBottomSheetViewModel provideViewModel(StreamBlockedViewModelModule instance,
      StreamBlockedInfoBottomSheet fragment,
      DaggerViewModelFactory<StreamBlockedBottomSheetViewModelImpl> factory) {
    IStreamBlockedBottomSheetViewModel result = instance.provideViewModel(fragment, factory);
    a.a_2.h(result);
    return result;
  }
}
