/*
 * Constructs StreamingStatsViewModelImpl from six dependencies: use cases for video streams,
 * exchange and stream rating, an exchange navigator, text use cases, and the id of the stream
 * whose stats are shown. get() goes through provideInstance, which resolves every provider in
 * constructor order and builds a new view model each time; create only stores providers, and
 * newStreamingStatsViewModelImpl builds from values already in hand.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.internal.Factory;

import drug.vokrug.exchange.IExchangeNavigator;
import drug.vokrug.exchange.IExchangeUseCases;
import drug.vokrug.text.domain.ITextUseCases;
import drug.vokrug.videostreams.IStreamRatingUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class StreamingStatsViewModelImpl_Factory implements Factory<StreamingStatsViewModelImpl> {
    private final Provider<IVideoStreamUseCases> videoStreamUseCasesProvider;

    private final Provider<IExchangeUseCases> exchangeUseCasesProvider;

    private final Provider<IStreamRatingUseCases> streamRatingUseCasesProvider;

    private final Provider<IExchangeNavigator> exchangeNavigatorProvider;

    /**
     * Held under the name textFormatter but typed as ITextUseCases; the constructor takes it in
     * fifth position.
     */
    private final Provider<ITextUseCases> textFormatterProvider;

    /**
     * Supplies the stream id as a boxed Long, while newStreamingStatsViewModelImpl takes it as a
     * primitive long, so one of the two paths converts the value when calling the same
     * constructor.
     */
    private final Provider<Long> streamIdProvider;

    public StreamingStatsViewModelImpl_Factory(Provider<IVideoStreamUseCases> videoStreamUseCasesProvider, Provider<IExchangeUseCases> exchangeUseCasesProvider, Provider<IStreamRatingUseCases> streamRatingUseCasesProvider, Provider<IExchangeNavigator> exchangeNavigatorProvider, Provider<ITextUseCases> textFormatterProvider, Provider<Long> streamIdProvider) {
        this.videoStreamUseCasesProvider = videoStreamUseCasesProvider;
        this.exchangeUseCasesProvider = exchangeUseCasesProvider;
        this.streamRatingUseCasesProvider = streamRatingUseCasesProvider;
        this.exchangeNavigatorProvider = exchangeNavigatorProvider;
        this.textFormatterProvider = textFormatterProvider;
        this.streamIdProvider = streamIdProvider;
    }

    @Override
    public StreamingStatsViewModelImpl get() {
        return provideInstance(videoStreamUseCasesProvider, exchangeUseCasesProvider, streamRatingUseCasesProvider, exchangeNavigatorProvider, textFormatterProvider, streamIdProvider);
    }

    public static StreamingStatsViewModelImpl provideInstance(Provider<IVideoStreamUseCases> videoStreamUseCasesProvider, Provider<IExchangeUseCases> exchangeUseCasesProvider, Provider<IStreamRatingUseCases> streamRatingUseCasesProvider, Provider<IExchangeNavigator> exchangeNavigatorProvider, Provider<ITextUseCases> textFormatterProvider, Provider<Long> streamIdProvider) {
        // Each provider is resolved once per call, left to right; the stream id is fetched last,
        // so a failure in an earlier provider leaves it unread.
        return new StreamingStatsViewModelImpl(videoStreamUseCasesProvider.get(), exchangeUseCasesProvider.get(), streamRatingUseCasesProvider.get(), exchangeNavigatorProvider.get(), textFormatterProvider.get(), streamIdProvider.get());
    }

    public static StreamingStatsViewModelImpl_Factory create(Provider<IVideoStreamUseCases> videoStreamUseCasesProvider, Provider<IExchangeUseCases> exchangeUseCasesProvider, Provider<IStreamRatingUseCases> streamRatingUseCasesProvider, Provider<IExchangeNavigator> exchangeNavigatorProvider, Provider<ITextUseCases> textFormatterProvider, Provider<Long> streamIdProvider) {
        return new StreamingStatsViewModelImpl_Factory(videoStreamUseCasesProvider, exchangeUseCasesProvider, streamRatingUseCasesProvider, exchangeNavigatorProvider, textFormatterProvider, streamIdProvider);
    }

    /**
     * Takes streamId as primitive long, so callers cannot pass a null id on this path.
     */
    public static StreamingStatsViewModelImpl newStreamingStatsViewModelImpl(IVideoStreamUseCases videoStreamUseCases, IExchangeUseCases exchangeUseCases, IStreamRatingUseCases streamRatingUseCases, IExchangeNavigator exchangeNavigator, ITextUseCases textFormatter, long streamId) {
        return new StreamingStatsViewModelImpl(videoStreamUseCases, exchangeUseCases, streamRatingUseCases, exchangeNavigator, textFormatter, streamId);
    }
}
