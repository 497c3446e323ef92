/*
 * Supplies the screen's view model through the module's provideViewModel, which receives the
 * fragment and a DaggerViewModelFactory. Both are resolved from their providers on every get. get,
 * create and the static helper together form the path: create builds the factory, and get hands
 * the resolved inputs to the helper. The helper rejects a null result before returning it.
 */
package drug.vokrug.video.presentation.vip.animations.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.vip.animations.presentation.IStreamAnimationsQueueViewModel;
import drug.vokrug.video.presentation.vip.animations.presentation.StreamAnimationsQueueFragment;
import drug.vokrug.video.presentation.vip.animations.presentation.StreamAnimationsQueueViewModel;

public final class StreamAnimationsQueueViewModelModule_ProvideViewModelFactory implements Factory {
    private final StreamAnimationsQueueViewModelModule module;

    private final Provider fragmentProvider;

    private final Provider factoryProvider;

    public StreamAnimationsQueueViewModelModule_ProvideViewModelFactory(StreamAnimationsQueueViewModelModule module, Provider fragmentProvider, Provider factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public IStreamAnimationsQueueViewModel get() {
        // Both providers are raw, so their values are cast to the fragment and view-model factory
        // types that the helper expects.
        return provideViewModel(module, (StreamAnimationsQueueFragment) fragmentProvider.get(), (DaggerViewModelFactory) factoryProvider.get());
    }

    public static StreamAnimationsQueueViewModelModule_ProvideViewModelFactory create(StreamAnimationsQueueViewModelModule module, Provider fragmentProvider, Provider factoryProvider) {
        return new StreamAnimationsQueueViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
    }

    public static IStreamAnimationsQueueViewModel provideViewModel(StreamAnimationsQueueViewModelModule instance, StreamAnimationsQueueFragment fragment, DaggerViewModelFactory<StreamAnimationsQueueViewModel> factory) {
        IStreamAnimationsQueueViewModel model = instance.provideViewModel(fragment, factory);
        // Preconditions.checkNotNull throws a NullPointerException if the module returns null, so
        // a null fails here instead of being injected.
        Preconditions.checkNotNull(model);
        return model;
    }
}
