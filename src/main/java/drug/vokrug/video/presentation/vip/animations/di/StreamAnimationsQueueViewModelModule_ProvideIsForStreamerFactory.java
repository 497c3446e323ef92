/*
 * Supplies the Boolean that the module's provideIsForStreamer computes from the fragment. On each
 * call, get resolves the fragment from its provider and passes it, with the module, to the static
 * helper, which delegates to the module. create builds the factory from the same two inputs.
 */
package drug.vokrug.video.presentation.vip.animations.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.presentation.vip.animations.presentation.StreamAnimationsQueueFragment;

public final class StreamAnimationsQueueViewModelModule_ProvideIsForStreamerFactory implements Factory {
    private final StreamAnimationsQueueViewModelModule module;

    private final Provider fragmentProvider;

    public StreamAnimationsQueueViewModelModule_ProvideIsForStreamerFactory(StreamAnimationsQueueViewModelModule module, Provider fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Boolean get() {
        // The raw Provider needs the cast, and the helper's primitive result is boxed to Boolean.
        return provideIsForStreamer(module, (StreamAnimationsQueueFragment) fragmentProvider.get());
    }

    public static StreamAnimationsQueueViewModelModule_ProvideIsForStreamerFactory create(StreamAnimationsQueueViewModelModule module, Provider fragmentProvider) {
        return new StreamAnimationsQueueViewModelModule_ProvideIsForStreamerFactory(module, fragmentProvider);
    }

    public static boolean provideIsForStreamer(StreamAnimationsQueueViewModelModule instance, StreamAnimationsQueueFragment fragment) {
        return instance.provideIsForStreamer(fragment);
    }
}
