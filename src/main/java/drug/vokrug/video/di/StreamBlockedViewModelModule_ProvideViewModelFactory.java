/*
 * Builds the IStreamBlockedBottomSheetViewModel binding. get() draws the
 * StreamBlockedInfoBottomSheet and a DaggerViewModelFactory from two providers and lets the
 * module's provideViewModel combine them. The factory parameter is typed for
 * StreamBlockedBottomSheetViewModelImpl, while get() casts to the raw DaggerViewModelFactory, so
 * the provider must be bound to a factory for that implementation.
 */
package drug.vokrug.video.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.bottomsheets.blocked.IStreamBlockedBottomSheetViewModel;
import drug.vokrug.video.presentation.bottomsheets.blocked.StreamBlockedBottomSheetViewModelImpl;
import drug.vokrug.video.presentation.bottomsheets.blocked.StreamBlockedInfoBottomSheet;

public final class StreamBlockedViewModelModule_ProvideViewModelFactory implements Factory {
  private final StreamBlockedViewModelModule module;

  private final Provider fragmentProvider;

  private final Provider factoryProvider;

  public StreamBlockedViewModelModule_ProvideViewModelFactory(StreamBlockedViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IStreamBlockedBottomSheetViewModel get() {
    // Both providers are read on every call, the fragment first and then the factory.
    return provideViewModel(module, (StreamBlockedInfoBottomSheet) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static StreamBlockedViewModelModule_ProvideViewModelFactory create(
      StreamBlockedViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    return new StreamBlockedViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IStreamBlockedBottomSheetViewModel provideViewModel(StreamBlockedViewModelModule instance,
      StreamBlockedInfoBottomSheet fragment,
      DaggerViewModelFactory<StreamBlockedBottomSheetViewModelImpl> factory) {
    IStreamBlockedBottomSheetViewModel result = instance.provideViewModel(fragment, factory);
    // The module's result is checked for null before it is returned, so an injected view model
    // field is never left null.
    dagger.internal.Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
