/*
 * Supplies the IVideoStreamingViewModel for a VideoStreamingFragment. It hands the fragment and a
 * view-model factory for VideoStreamingSupervisorViewModelImpl to the module's
 * provideViewModelInterface. The module instance is held directly, while the other two inputs are
 * resolved from providers on each get().
 */
package drug.vokrug.video.presentation.streaming;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class VideoStreamingViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IVideoStreamingViewModel> {
  /**
   * Held as a plain instance because the provision method is called on it.
   */
  private final VideoStreamingViewModelModule module;

  private final Provider<VideoStreamingFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider;

  public VideoStreamingViewModelModule_ProvideViewModelInterfaceFactory(
      VideoStreamingViewModelModule module, Provider<VideoStreamingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Resolves the fragment before the factory on every call; reuse of an existing view model, if
   * any, is left to the module method.
   */
  @Override
  public IVideoStreamingViewModel get() {
    return provideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static VideoStreamingViewModelModule_ProvideViewModelInterfaceFactory create(
      VideoStreamingViewModelModule module, Provider<VideoStreamingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider) {
    return new VideoStreamingViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IVideoStreamingViewModel provideViewModelInterface(
      VideoStreamingViewModelModule instance, VideoStreamingFragment fragment,
      DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl> factory) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelInterface(fragment, factory));
  }
}
