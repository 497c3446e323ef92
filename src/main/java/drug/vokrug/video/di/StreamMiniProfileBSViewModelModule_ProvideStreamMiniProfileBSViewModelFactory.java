/*
 * Supplies the IStreamMiniProfileBSViewModel binding. get() takes the StreamMiniProfileBSFragment
 * and a DaggerViewModelFactory typed for StreamMiniProfileBSViewModel from two providers, and the
 * module's provideStreamMiniProfileBSViewModel produces the view model from them. Nothing is
 * stored between calls except the module and the two providers.
 */
package drug.vokrug.video.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.bottomsheets.miniprofile.IStreamMiniProfileBSViewModel;
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBSFragment;
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBSViewModel;

public final class StreamMiniProfileBSViewModelModule_ProvideStreamMiniProfileBSViewModelFactory implements Factory {
  private final StreamMiniProfileBSViewModelModule module;

  private final Provider fragmentProvider;

  private final Provider factoryProvider;

  public StreamMiniProfileBSViewModelModule_ProvideStreamMiniProfileBSViewModelFactory(
      StreamMiniProfileBSViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IStreamMiniProfileBSViewModel get() {
    // Both providers are queried on each get(), the fragment first and then the factory. The casts
    // throw ClassCastException if a provider yields another type.
    return provideStreamMiniProfileBSViewModel(module, (StreamMiniProfileBSFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static StreamMiniProfileBSViewModelModule_ProvideStreamMiniProfileBSViewModelFactory create(
      StreamMiniProfileBSViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    return new StreamMiniProfileBSViewModelModule_ProvideStreamMiniProfileBSViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IStreamMiniProfileBSViewModel provideStreamMiniProfileBSViewModel(
      StreamMiniProfileBSViewModelModule instance, StreamMiniProfileBSFragment fragment,
      DaggerViewModelFactory<StreamMiniProfileBSViewModel> factory) {
    IStreamMiniProfileBSViewModel result = instance.provideStreamMiniProfileBSViewModel(fragment, factory);
    // A null view model from the module is rejected here, so consumers can rely on a non-null
    // result.
    dagger.internal.Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
