/*
 * Builds the IVideoStreamingNavigationViewModel for the post-streaming screen by passing a
 * PostStreamingFragment and a DaggerViewModelFactory of VideoStreamingSupervisorViewModelImpl to
 * PostStreamingViewModelModule.provideViewModelInterface. get() resolves both providers on every
 * call and then goes through the static proxy. As a result, each request reaches the module method
 * again rather than reusing an earlier result.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamingFragment;

import javax.inject.Provider;

public final class PostStreamingViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IVideoStreamingNavigationViewModel> {
  private final PostStreamingViewModelModule module;

  private final Provider<PostStreamingFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider;

  /**
   * Only stores the providers; nothing is fetched until get() runs.
   */
  public PostStreamingViewModelModule_ProvideViewModelInterfaceFactory(PostStreamingViewModelModule module, Provider<PostStreamingFragment> fragmentProvider, Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IVideoStreamingNavigationViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IVideoStreamingNavigationViewModel provideInstance(PostStreamingViewModelModule module, Provider<PostStreamingFragment> fragmentProvider, Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider) {
    // The fragment provider is read before the factory provider, and both values are handed to the
    // module method.
    return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static PostStreamingViewModelModule_ProvideViewModelInterfaceFactory create(PostStreamingViewModelModule module, Provider<PostStreamingFragment> fragmentProvider, Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider) {
    return new PostStreamingViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IVideoStreamingNavigationViewModel proxyProvideViewModelInterface(PostStreamingViewModelModule instance, PostStreamingFragment fragment, DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl> factory) {
    // If the module method returns null, this fails with a NullPointerException carrying this
    // message, so no null reaches the injected fragment.
    return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
