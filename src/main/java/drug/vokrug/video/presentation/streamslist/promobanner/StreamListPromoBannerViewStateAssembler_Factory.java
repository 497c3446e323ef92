/*
 * Builds StreamListPromoBannerViewStateAssembler instances for Dagger's dependency graph from six
 * injected providers. The constructor, or the equivalent static create, only stores the providers,
 * so nothing is resolved until get() runs. get() pulls one value from each provider and hands them
 * to newInstance, which calls the assembler's constructor. Each get() call makes a new assembler,
 * since the factory keeps no result. Whether the dependencies inside it are shared depends on the
 * providers supplied.
 */
package drug.vokrug.video.presentation.streamslist.promobanner;

import dagger.internal.Factory;

import com.lannetia.subscriptions.domain.ISubscriptionsRepository;

import javax.inject.Provider;

import drug.vokrug.deeplink.IDeepLinkNavigator;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.promobanner.StreamListPromoBannerStatUseCase;
import drug.vokrug.video.domain.promobanner.StreamListPromoBannerUseCase;
import drug.vokrug.videostreams.IVideoStreamUseCases;

/**
 * Implements Dagger's Factory contract, so the graph can ask for the assembler through get() like
 * any other provider.
 */
public final class StreamListPromoBannerViewStateAssembler_Factory implements Factory<StreamListPromoBannerViewStateAssembler> {
    /**
     * There is one provider for each assembler constructor parameter, held in the same order the
     * constructor expects.
     */
    private final Provider<StreamListPromoBannerUseCase> streamListPromoBannerUseCaseProvider;
    private final Provider<StreamListPromoBannerStatUseCase> streamListPromoBannerStatUseCaseProvider;
    private final Provider<IDeepLinkNavigator> deeplinkNavigatorProvider;
    private final Provider<IVideoStreamUseCases> streamUseCasesProvider;
    private final Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider;
    private final Provider<IUserUseCases> userUseCasesProvider;

    /**
     * Stores the providers without calling them, so building the factory is cheap and does not
     * need the dependencies to exist yet.
     */
    public StreamListPromoBannerViewStateAssembler_Factory(Provider<StreamListPromoBannerUseCase> streamListPromoBannerUseCaseProvider, Provider<StreamListPromoBannerStatUseCase> streamListPromoBannerStatUseCaseProvider, Provider<IDeepLinkNavigator> deeplinkNavigatorProvider, Provider<IVideoStreamUseCases> streamUseCasesProvider, Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider, Provider<IUserUseCases> userUseCasesProvider) {
        this.streamListPromoBannerUseCaseProvider = streamListPromoBannerUseCaseProvider;
        this.streamListPromoBannerStatUseCaseProvider = streamListPromoBannerStatUseCaseProvider;
        this.deeplinkNavigatorProvider = deeplinkNavigatorProvider;
        this.streamUseCasesProvider = streamUseCasesProvider;
        this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
        this.userUseCasesProvider = userUseCasesProvider;
    }

    public static StreamListPromoBannerViewStateAssembler_Factory create(Provider<StreamListPromoBannerUseCase> streamListPromoBannerUseCaseProvider, Provider<StreamListPromoBannerStatUseCase> streamListPromoBannerStatUseCaseProvider, Provider<IDeepLinkNavigator> deeplinkNavigatorProvider, Provider<IVideoStreamUseCases> streamUseCasesProvider, Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider, Provider<IUserUseCases> userUseCasesProvider) {
        return new StreamListPromoBannerViewStateAssembler_Factory(streamListPromoBannerUseCaseProvider, streamListPromoBannerStatUseCaseProvider, deeplinkNavigatorProvider, streamUseCasesProvider, subscriptionsRepositoryProvider, userUseCasesProvider);
    }

    /**
     * Constructs the assembler directly from ready-made dependencies, with no provider involved;
     * get() funnels through here so both paths share one construction call.
     */
    public static StreamListPromoBannerViewStateAssembler newInstance(StreamListPromoBannerUseCase streamListPromoBannerUseCase, StreamListPromoBannerStatUseCase streamListPromoBannerStatUseCase, IDeepLinkNavigator deepLinkNavigator, IVideoStreamUseCases streamUseCases, ISubscriptionsRepository subscriptionsRepository, IUserUseCases userUseCases) {
        return new StreamListPromoBannerViewStateAssembler(streamListPromoBannerUseCase, streamListPromoBannerStatUseCase, deepLinkNavigator, streamUseCases, subscriptionsRepository, userUseCases);
    }

    @Override
    public StreamListPromoBannerViewStateAssembler get() {
        // Providers are read left to right in argument order, and each call reads all six afresh
        // before creating the assembler.
        return newInstance(streamListPromoBannerUseCaseProvider.get(), streamListPromoBannerStatUseCaseProvider.get(), deeplinkNavigatorProvider.get(), streamUseCasesProvider.get(), subscriptionsRepositoryProvider.get(), userUseCasesProvider.get());
    }
}
