/*
 * Supplies the IVideoStreamingNavigationViewModel for a VideoStreamingMainFragment. It passes the
 * fragment and a view-model factory for VideoStreamingSupervisorViewModelImpl to the module's
 * provideViewModelInterface. The module object is held directly, while the fragment and the
 * factory are resolved from providers on each get(). The video fragment's IVideoStreamingViewModel
 * is obtained the same way, from a factory of the same supervisor type.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class VideoStreamingMainFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IVideoStreamingNavigationViewModel> {
  /**
   * Held as a plain instance rather than a Provider because provideViewModelInterface is an
   * instance method that is called on it.
   */
  private final VideoStreamingMainFragmentViewModelModule module;

  private final Provider<VideoStreamingMainFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider;

  public VideoStreamingMainFragmentViewModelModule_ProvideViewModelInterfaceFactory(
      VideoStreamingMainFragmentViewModelModule module,
      Provider<VideoStreamingMainFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Resolves the fragment before the factory on each call; whether the same view model is returned
   * twice is decided by the module method, not here.
   */
  @Override
  public IVideoStreamingNavigationViewModel get() {
    return provideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static VideoStreamingMainFragmentViewModelModule_ProvideViewModelInterfaceFactory create(
      VideoStreamingMainFragmentViewModelModule module,
      Provider<VideoStreamingMainFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider) {
    return new VideoStreamingMainFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IVideoStreamingNavigationViewModel provideViewModelInterface(
      VideoStreamingMainFragmentViewModelModule instance, VideoStreamingMainFragment fragment,
      DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl> factory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelInterface(fragment, factory));
  }
}
