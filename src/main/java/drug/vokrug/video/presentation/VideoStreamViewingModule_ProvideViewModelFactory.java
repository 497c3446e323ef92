/*
 * Supplies IVideoStreamViewingViewModel, the view model type that
 * VideoStreamViewingFragment_MembersInjector injects. It does this by passing the fragment and a
 * DaggerViewModelFactory for VideoStreamViewingViewModelImpl to the module's provideViewModel.
 * Both providers are read on every get(), and the result is checked for null. The binding is
 * exposed as the interface, while the factory is typed to the Impl class.
 */
package drug.vokrug.video.presentation;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoStreamViewingModule_ProvideViewModelFactory implements Factory<IVideoStreamViewingViewModel> {
  private final VideoStreamViewingModule module;

  private final Provider<VideoStreamViewingFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<VideoStreamViewingViewModelImpl>> factoryProvider;

  /**
   * Keeps the module instance and two unresolved providers, so nothing is built until get() runs.
   */
  public VideoStreamViewingModule_ProvideViewModelFactory(VideoStreamViewingModule module,
      Provider<VideoStreamViewingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamViewingViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IVideoStreamViewingViewModel get() {
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static VideoStreamViewingModule_ProvideViewModelFactory create(VideoStreamViewingModule module,
      Provider<VideoStreamViewingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamViewingViewModelImpl>> factoryProvider) {
    return new VideoStreamViewingModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null; otherwise returns the module's
   * object unchanged.
   */
  public static IVideoStreamViewingViewModel provideViewModel(VideoStreamViewingModule instance,
      VideoStreamViewingFragment fragment,
      DaggerViewModelFactory<VideoStreamViewingViewModelImpl> factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, factory));
  }
}
