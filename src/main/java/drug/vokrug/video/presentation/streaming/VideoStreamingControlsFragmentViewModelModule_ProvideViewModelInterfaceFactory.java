/*
 * Supplies the IVideoStreamingControlsViewModel binding for VideoStreamingControlsFragment. Each
 * get() resolves the fragment and a DaggerViewModelFactory. The static provideViewModelInterface
 * passes both to the module and rejects a null result.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import javax.inject.Provider;

public final class VideoStreamingControlsFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IVideoStreamingControlsViewModel> {
  private final VideoStreamingControlsFragmentViewModelModule module;

  private final Provider<VideoStreamingControlsFragment> fragmentProvider;

  /**
   * This factory is typed for VideoStreamingSupervisorViewModelImpl, not for a class named after
   * the controls view model. The module returns the result under the
   * IVideoStreamingControlsViewModel interface.
   */
  private final Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider;

  public VideoStreamingControlsFragmentViewModelModule_ProvideViewModelInterfaceFactory(
      VideoStreamingControlsFragmentViewModelModule module,
      Provider<VideoStreamingControlsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IVideoStreamingControlsViewModel get() {
    return provideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static VideoStreamingControlsFragmentViewModelModule_ProvideViewModelInterfaceFactory create(
      VideoStreamingControlsFragmentViewModelModule module,
      Provider<VideoStreamingControlsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider) {
    return new VideoStreamingControlsFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IVideoStreamingControlsViewModel provideViewModelInterface(
      VideoStreamingControlsFragmentViewModelModule instance,
      VideoStreamingControlsFragment fragment,
      DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl> factory) {
    // checkNotNullFromProvides turns a null from the module into an immediate
    // NullPointerException. The view model handed to
    // VideoStreamingControlsFragment_MembersInjector is therefore non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelInterface(fragment, factory));
  }
}
