/*
 * Assembles TopStreamersViewModel instances from eight providers: two id values plus repository,
 * user, rich text, rating, gift navigation and withdrawal dependencies. The constructor and create
 * just keep the providers. get() resolves them all, unboxes the two ids and passes everything to
 * newInstance, which calls the view model's constructor. Every get() call returns a new view
 * model.
 */
package drug.vokrug.video.presentation.topstreamers;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.lannetia.withdrawal_api.domain.WithdrawalUseCase;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.topstreamers.ITopStreamersRepository;
import drug.vokrug.videostreams.IStreamRatingUseCases;
import drug.vokrug.videostreams.IVideoStreamGiftsNavigator;

/**
 * Satisfies Factory so Dagger can hand out TopStreamersViewModel wherever it is requested.
 */
public final class TopStreamersViewModel_Factory implements Factory<TopStreamersViewModel> {
    /**
     * Both ids are Provider<Long>, so a null result throws NullPointerException during unboxing in
     * get(). Because the types match, exchanging the streamer id and stream id positions compiles
     * without error.
     */
    private final Provider<Long> streamerIdProvider;
    private final Provider<Long> streamIdProvider;
    private final Provider<ITopStreamersRepository> topStreamersRepositoryProvider;
    private final Provider<IUserUseCases> userUseCasesProvider;
    private final Provider<IRichTextInteractor> richTextInteractorProvider;
    private final Provider<IStreamRatingUseCases> streamRatingUseCasesProvider;
    private final Provider<IVideoStreamGiftsNavigator> streamGiftsNavigatorProvider;
    private final Provider<WithdrawalUseCase> withdrawalUseCaseProvider;

    /**
     * Captures the providers only; no dependency is created or checked at this point.
     */
    public TopStreamersViewModel_Factory(Provider<Long> streamerIdProvider, Provider<Long> streamIdProvider, Provider<ITopStreamersRepository> topStreamersRepositoryProvider, Provider<IUserUseCases> userUseCasesProvider, Provider<IRichTextInteractor> richTextInteractorProvider, Provider<IStreamRatingUseCases> streamRatingUseCasesProvider, Provider<IVideoStreamGiftsNavigator> streamGiftsNavigatorProvider, Provider<WithdrawalUseCase> withdrawalUseCaseProvider) {
        this.streamerIdProvider = streamerIdProvider;
        this.streamIdProvider = streamIdProvider;
        this.topStreamersRepositoryProvider = topStreamersRepositoryProvider;
        this.userUseCasesProvider = userUseCasesProvider;
        this.richTextInteractorProvider = richTextInteractorProvider;
        this.streamRatingUseCasesProvider = streamRatingUseCasesProvider;
        this.streamGiftsNavigatorProvider = streamGiftsNavigatorProvider;
        this.withdrawalUseCaseProvider = withdrawalUseCaseProvider;
    }

    /**
     * Returns a new factory on each call, wrapping the given providers in constructor order.
     */
    public static TopStreamersViewModel_Factory create(Provider<Long> streamerIdProvider, Provider<Long> streamIdProvider, Provider<ITopStreamersRepository> topStreamersRepositoryProvider, Provider<IUserUseCases> userUseCasesProvider, Provider<IRichTextInteractor> richTextInteractorProvider, Provider<IStreamRatingUseCases> streamRatingUseCasesProvider, Provider<IVideoStreamGiftsNavigator> streamGiftsNavigatorProvider, Provider<WithdrawalUseCase> withdrawalUseCaseProvider) {
        return new TopStreamersViewModel_Factory(streamerIdProvider, streamIdProvider, topStreamersRepositoryProvider, userUseCasesProvider, richTextInteractorProvider, streamRatingUseCasesProvider, streamGiftsNavigatorProvider, withdrawalUseCaseProvider);
    }

    /**
     * Direct construction path taking resolved values; with newInstance(10L, 20L, ...), 10 becomes
     * streamerId and 20 becomes streamId.
     */
    public static TopStreamersViewModel newInstance(long streamerId, long streamId, ITopStreamersRepository topStreamersRepository, IUserUseCases userUseCases, IRichTextInteractor richTextInteractor, IStreamRatingUseCases streamRatingUseCases, IVideoStreamGiftsNavigator streamGiftsNavigator, WithdrawalUseCase withdrawalUseCase) {
        return new TopStreamersViewModel(streamerId, streamId, topStreamersRepository, userUseCases, richTextInteractor, streamRatingUseCases, streamGiftsNavigator, withdrawalUseCase);
    }

    @Override
    public TopStreamersViewModel get() {
        // Resolves all eight providers on every call, in argument order, so a provider that
        // creates new objects yields fresh dependencies for each view model.
        return newInstance(streamerIdProvider.get(), streamIdProvider.get(), topStreamersRepositoryProvider.get(), userUseCasesProvider.get(), richTextInteractorProvider.get(), streamRatingUseCasesProvider.get(), streamGiftsNavigatorProvider.get(), withdrawalUseCaseProvider.get());
    }
}
