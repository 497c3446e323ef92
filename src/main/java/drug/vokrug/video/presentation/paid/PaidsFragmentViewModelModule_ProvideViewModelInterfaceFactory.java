/*
 * Supplies the view model interface for the paid fragment. It passes the fragment and a
 * DaggerViewModelFactory for VideoStreamPaidFragmentViewModelImpl to the module's
 * provideViewModelInterface and returns that method's result.
 */
package drug.vokrug.video.presentation.paid;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

import java.util.Objects;

public final class PaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IVideoStreamPaidFragmentViewModel> {
  private final PaidsFragmentViewModelModule module;

  private final Provider<VideoStreamPaidFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<VideoStreamPaidFragmentViewModelImpl>> factoryProvider;

  public PaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory(
      PaidsFragmentViewModelModule module, Provider<VideoStreamPaidFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamPaidFragmentViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static PaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory create(
      PaidsFragmentViewModelModule module, Provider<VideoStreamPaidFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamPaidFragmentViewModelImpl>> factoryProvider) {
    return new PaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IVideoStreamPaidFragmentViewModel provideViewModelInterface(
      PaidsFragmentViewModelModule instance, VideoStreamPaidFragment fragment,
      DaggerViewModelFactory<VideoStreamPaidFragmentViewModelImpl> factory) {
    IVideoStreamPaidFragmentViewModel model = instance.provideViewModelInterface(fragment, factory);
    // A null from the module fails here with a NullPointerException carrying this message. The
    // problem then surfaces while the dependency graph is being resolved rather than later when
    // the fragment uses its view model.
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

  @Override
  public IVideoStreamPaidFragmentViewModel get() {
    // Both arguments are resolved from their providers on every get, in order: fragment first,
    // then factory. Nothing is cached by this class.
    return provideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }
}
