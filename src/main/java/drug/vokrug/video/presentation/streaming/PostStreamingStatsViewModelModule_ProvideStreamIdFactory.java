/*
 * Yields a stream id for a PostStreamingStatsFragment by passing the fragment from its provider to
 * PostStreamingStatsViewModelModule.provideStreamId. The module returns a primitive long, which
 * get() and provideInstance box into Long to satisfy Factory<Long>.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.internal.Factory;

import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamingStatsFragment;

import javax.inject.Provider;

public final class PostStreamingStatsViewModelModule_ProvideStreamIdFactory implements Factory<Long> {
    private final PostStreamingStatsViewModelModule module;

    private final Provider<PostStreamingStatsFragment> fragmentProvider;

    public PostStreamingStatsViewModelModule_ProvideStreamIdFactory(PostStreamingStatsViewModelModule module, Provider<PostStreamingStatsFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Long get() {
        return provideInstance(module, fragmentProvider);
    }

    public static Long provideInstance(PostStreamingStatsViewModelModule module,
            Provider<PostStreamingStatsFragment> fragmentProvider) {
        return proxyProvideStreamId(module, fragmentProvider.get());
    }

    public static PostStreamingStatsViewModelModule_ProvideStreamIdFactory create(PostStreamingStatsViewModelModule module,
            Provider<PostStreamingStatsFragment> fragmentProvider) {
        return new PostStreamingStatsViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
    }

    /**
     * Returns primitive long, so no null check is needed, unlike the object-returning factories;
     * each call asks the module again rather than reusing an earlier id.
     */
    public static long proxyProvideStreamId(PostStreamingStatsViewModelModule instance,
            PostStreamingStatsFragment fragment) {
        return instance.provideStreamId(fragment);
    }
}
