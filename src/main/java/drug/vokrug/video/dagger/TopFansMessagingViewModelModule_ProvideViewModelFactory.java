package drug.vokrug.video.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.streaming.poststreaming.ITopFansMessagingViewModel;
import drug.vokrug.video.presentation.streaming.poststreaming.TopFansMessagingBsFragment;
import drug.vokrug.video.presentation.streaming.poststreaming.TopFansMessagingViewModel;

public final class TopFansMessagingViewModelModule_ProvideViewModelFactory
    implements c_2 {
  private final TopFansMessagingViewModelModule module;

  private final a_2 fragmentProvider;

  private final a_2 factoryProvider;

  public TopFansMessagingViewModelModule_ProvideViewModelFactory(
      TopFansMessagingViewModelModule module,
      a_2 fragmentProvider,
      a_2 factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ITopFansMessagingViewModel get() {
    // The fragment provider is queried before the factory provider on every call, and both casts
    // must succeed before the module is invoked.
    return provideViewModel(module, (TopFansMessagingBsFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static TopFansMessagingViewModelModule_ProvideViewModelFactory create(
      TopFansMessagingViewModelModule module,
      a_2 fragmentProvider,
      a_2 factoryProvider) {
    return new TopFansMessagingViewModelModule_ProvideViewModelFactory(
        module, fragmentProvider, factoryProvider);
  }

  /**
   * The cast in get() cannot check the generic argument, so the provider must supply a factory
   * built for TopFansMessagingViewModel, or the mismatch surfaces only later.
   */
  public static ITopFansMessagingViewModel provideViewModel(
      TopFansMessagingViewModelModule instance,
      TopFansMessagingBsFragment fragment,
      DaggerViewModelFactory<TopFansMessagingViewModel> factory) {
    ITopFansMessagingViewModel viewModel = instance.provideViewModel(fragment, factory);
    // The module's result passes through a.a_2.h before it is handed back as the interface type.
    a.a_2.h(viewModel);
    return viewModel;
  }
}
