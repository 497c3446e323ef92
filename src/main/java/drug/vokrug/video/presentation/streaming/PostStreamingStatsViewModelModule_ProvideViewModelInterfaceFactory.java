/*
 * Exposes the post-streaming statistics view model as IStreamingStatsViewModel: it resolves a
 * PostStreamingStatsFragment and a DaggerViewModelFactory for StreamingStatsViewModelImpl, then
 * lets PostStreamingStatsViewModelModule.provideViewModelInterface combine them. The path runs
 * get(), then provideInstance, then proxyProvideViewModelInterface, with the providers resolved in
 * the middle step.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamingStatsFragment;

import javax.inject.Provider;

public final class PostStreamingStatsViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IStreamingStatsViewModel> {
    private final PostStreamingStatsViewModelModule module;

    private final Provider<PostStreamingStatsFragment> fragmentProvider;

    /**
     * Factory typed for the concrete StreamingStatsViewModelImpl; the module turns what it builds
     * into the interface type returned here.
     */
    private final Provider<DaggerViewModelFactory<StreamingStatsViewModelImpl>> factoryProvider;

    public PostStreamingStatsViewModelModule_ProvideViewModelInterfaceFactory(PostStreamingStatsViewModelModule module, Provider<PostStreamingStatsFragment> fragmentProvider, Provider<DaggerViewModelFactory<StreamingStatsViewModelImpl>> factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public IStreamingStatsViewModel get() {
        return provideInstance(module, fragmentProvider, factoryProvider);
    }

    public static IStreamingStatsViewModel provideInstance(
            PostStreamingStatsViewModelModule module, Provider<PostStreamingStatsFragment> fragmentProvider, Provider<DaggerViewModelFactory<StreamingStatsViewModelImpl>> factoryProvider) {
        // The fragment is resolved before the factory; both are fetched afresh for every get().
        return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
    }

    public static PostStreamingStatsViewModelModule_ProvideViewModelInterfaceFactory create(PostStreamingStatsViewModelModule module,
            Provider<PostStreamingStatsFragment> fragmentProvider, Provider<DaggerViewModelFactory<StreamingStatsViewModelImpl>> factoryProvider) {
        return new PostStreamingStatsViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
    }

    public static IStreamingStatsViewModel proxyProvideViewModelInterface(
            PostStreamingStatsViewModelModule instance, PostStreamingStatsFragment fragment, DaggerViewModelFactory<StreamingStatsViewModelImpl> factory) {
        // A null from the module method triggers a NullPointerException carrying this message, so
        // the interface is never returned as null.
        return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
