/*
 * Supplies an ITopFansMessagingViewModel: get() reads the fragment and a DaggerViewModelFactory
 * from their providers and passes both to TopFansMessagingViewModelModule.provideViewModel. The
 * module decides how the factory and fragment combine into a view model; this class only wires the
 * inputs through and rejects a null result.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.streaming.poststreaming.ITopFansMessagingViewModel;
import drug.vokrug.video.presentation.streaming.poststreaming.TopFansMessagingBsFragment;
import drug.vokrug.video.presentation.streaming.poststreaming.TopFansMessagingViewModel;

public final class TopFansMessagingViewModelModule_ProvideViewModelFactory
    implements Factory {
  private final TopFansMessagingViewModelModule module;

  private final Provider fragmentProvider;

  /**
   * Holds the provider for the view model factory; its value is cast to the raw
   * DaggerViewModelFactory in get(), while the static method accepts it as
   * DaggerViewModelFactory<TopFansMessagingViewModel>.
   */
  private final Provider factoryProvider;

  public TopFansMessagingViewModelModule_ProvideViewModelFactory(
      TopFansMessagingViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ITopFansMessagingViewModel get() {
    // The fragment is fetched before the factory, since Java evaluates arguments left to right;
    // both casts are unchecked until run time.
    return provideViewModel(module, (TopFansMessagingBsFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static TopFansMessagingViewModelModule_ProvideViewModelFactory create(
      TopFansMessagingViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    return new TopFansMessagingViewModelModule_ProvideViewModelFactory(
        module, fragmentProvider, factoryProvider);
  }

  public static ITopFansMessagingViewModel provideViewModel(
      TopFansMessagingViewModelModule instance,
      TopFansMessagingBsFragment fragment,
      DaggerViewModelFactory<TopFansMessagingViewModel> factory) {
    ITopFansMessagingViewModel viewModel = instance.provideViewModel(fragment, factory);
    // The module's result passes through dagger.internal.Preconditions.checkNotNullFromProvides before it is handed back as the interface type.
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
