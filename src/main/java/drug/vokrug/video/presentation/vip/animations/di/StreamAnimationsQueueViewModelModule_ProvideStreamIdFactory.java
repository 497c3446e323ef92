/*
 * Supplies the Long stream id that the module's provideStreamId computes from the fragment. On
 * each call, get resolves the fragment from its provider and passes it to the static helper, which
 * delegates to the module. create builds the factory from the same two inputs.
 */
package drug.vokrug.video.presentation.vip.animations.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.presentation.vip.animations.presentation.StreamAnimationsQueueFragment;

public final class StreamAnimationsQueueViewModelModule_ProvideStreamIdFactory implements Factory {
    private final StreamAnimationsQueueViewModelModule module;

    private final Provider fragmentProvider;

    public StreamAnimationsQueueViewModelModule_ProvideStreamIdFactory(StreamAnimationsQueueViewModelModule module, Provider fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Long get() {
        // The raw Provider needs the cast, and the helper's primitive long is boxed to Long.
        return provideStreamId(module, (StreamAnimationsQueueFragment) fragmentProvider.get());
    }

    public static StreamAnimationsQueueViewModelModule_ProvideStreamIdFactory create(StreamAnimationsQueueViewModelModule module, Provider fragmentProvider) {
        return new StreamAnimationsQueueViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
    }

    public static long provideStreamId(StreamAnimationsQueueViewModelModule instance, StreamAnimationsQueueFragment fragment) {
        return instance.provideStreamId(fragment);
    }
}
