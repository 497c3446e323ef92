/*
 * Supplies the streamer fans view model to Dagger from two inputs, the StreamerFansListBottomSheet
 * fragment and a DaggerViewModelFactory of StreamerFansViewModelImpl. get() pulls fresh values
 * from both providers on every call and passes them, with the stored module, to the static
 * provideViewModel. That method delegates to the module method of the same name and rejects a null
 * result.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.bottomsheet.StreamerFansListBottomSheet;

public final class StreamerFansViewModelModule_ProvideViewModelFactory implements Factory<IStreamerFansViewModel> {
  /**
   * The module instance whose provideViewModel does the construction; the same instance is reused
   * for every get().
   */
  private final StreamerFansViewModelModule module;

  private final Provider<StreamerFansListBottomSheet> fragmentProvider;

  private final Provider<DaggerViewModelFactory<StreamerFansViewModelImpl>> factoryProvider;

  public StreamerFansViewModelModule_ProvideViewModelFactory(StreamerFansViewModelModule module,
      Provider<StreamerFansListBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamerFansViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IStreamerFansViewModel get() {
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static StreamerFansViewModelModule_ProvideViewModelFactory create(
      StreamerFansViewModelModule module,
      Provider<StreamerFansListBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamerFansViewModelImpl>> factoryProvider) {
    return new StreamerFansViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IStreamerFansViewModel provideViewModel(StreamerFansViewModelModule instance,
      StreamerFansListBottomSheet fragment,
      DaggerViewModelFactory<StreamerFansViewModelImpl> factory) {
    IStreamerFansViewModel model = instance.provideViewModel(fragment, factory);
    // Dagger's Preconditions.checkNotNull throws NullPointerException here, so a null from the
    // module fails during injection instead of being handed to the consumer.
    Preconditions.checkNotNull(model);
    return model;
  }
}
