package drug.vokrug.video.presentation.paid;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import fl.a_2;

import pc.c_2;

import java.util.Objects;

/**
 * Supplies the paid-fragment view model by handing the fragment and the view model factory to the
 * module on every get.
 */
public final class PaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory implements c_2<IVideoStreamPaidFragmentViewModel> {
  private final PaidsFragmentViewModelModule module;

  private final a_2<VideoStreamPaidFragment> fragmentProvider;

  private final a_2<DaggerViewModelFactory<VideoStreamPaidFragmentViewModelImpl>> factoryProvider;

  public PaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory(
      PaidsFragmentViewModelModule module, a_2<VideoStreamPaidFragment> fragmentProvider,
      a_2<DaggerViewModelFactory<VideoStreamPaidFragmentViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static PaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory create(
      PaidsFragmentViewModelModule module, a_2<VideoStreamPaidFragment> fragmentProvider,
      a_2<DaggerViewModelFactory<VideoStreamPaidFragmentViewModelImpl>> factoryProvider) {
    return new PaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * A null from the module is rejected here with a NullPointerException, so injection fails at
   * once instead of leaving a null view model in the fragment.
   */
  public static IVideoStreamPaidFragmentViewModel provideViewModelInterface(
      PaidsFragmentViewModelModule instance, VideoStreamPaidFragment fragment,
      DaggerViewModelFactory<VideoStreamPaidFragmentViewModelImpl> factory) {
    IVideoStreamPaidFragmentViewModel model = instance.provideViewModelInterface(fragment, factory);
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

  @Override
  public IVideoStreamPaidFragmentViewModel get() {
    return provideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }
}
