/*
 * Produces TopStreamersListViewModel instances from ten providers. Three of them carry plain
 * values, a daily flag and two ids, alongside repositories, use cases and navigators. The factory
 * stores the providers at construction and resolves nothing until get(). get() reads every
 * provider once, unboxes the flag and the ids, and passes all ten values to newInstance.
 * newInstance calls the view model constructor, so each get() yields a new view model.
 */
package drug.vokrug.video.presentation.topstreamers;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.lannetia.subscriptions.domain.ISubscriptionsRepository;
import com.lannetia.withdrawal_api.domain.WithdrawalUseCase;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.topstreamers.ITopStreamersRepository;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;

public final class TopStreamersListViewModel_Factory implements Factory<TopStreamersListViewModel> {
    /**
     * The flag and ids arrive boxed; if one of these providers returns null, unboxing in get()
     * throws NullPointerException before the view model is built.
     */
    private final Provider<Boolean> isDailyProvider;
    /**
     * streamerIdProvider and streamIdProvider share the type Provider<Long>, so swapping them in
     * any argument list still compiles and quietly passes each id in the other's place.
     */
    private final Provider<Long> streamerIdProvider;
    private final Provider<Long> streamIdProvider;
    private final Provider<ITopStreamersRepository> topStreamersRepositoryProvider;
    private final Provider<IVideoStreamUseCases> streamsUseCasesProvider;
    private final Provider<IUserUseCases> userUseCasesProvider;
    private final Provider<IRichTextInteractor> richTextInteractorProvider;
    private final Provider<IVideoStreamNavigator> streamNavigatorProvider;
    private final Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider;
    private final Provider<WithdrawalUseCase> withdrawalUseCaseProvider;

    /**
     * Only assigns fields; nothing is read from the providers until get().
     */
    public TopStreamersListViewModel_Factory(Provider<Boolean> isDailyProvider, Provider<Long> streamerIdProvider, Provider<Long> streamIdProvider, Provider<ITopStreamersRepository> topStreamersRepositoryProvider, Provider<IVideoStreamUseCases> streamsUseCasesProvider, Provider<IUserUseCases> userUseCasesProvider, Provider<IRichTextInteractor> richTextInteractorProvider, Provider<IVideoStreamNavigator> streamNavigatorProvider, Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider, Provider<WithdrawalUseCase> withdrawalUseCaseProvider) {
        this.isDailyProvider = isDailyProvider;
        this.streamerIdProvider = streamerIdProvider;
        this.streamIdProvider = streamIdProvider;
        this.topStreamersRepositoryProvider = topStreamersRepositoryProvider;
        this.streamsUseCasesProvider = streamsUseCasesProvider;
        this.userUseCasesProvider = userUseCasesProvider;
        this.richTextInteractorProvider = richTextInteractorProvider;
        this.streamNavigatorProvider = streamNavigatorProvider;
        this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
        this.withdrawalUseCaseProvider = withdrawalUseCaseProvider;
    }

    /**
     * Static counterpart of the constructor, taking the same ten providers in the same order.
     */
    public static TopStreamersListViewModel_Factory create(Provider<Boolean> isDailyProvider, Provider<Long> streamerIdProvider, Provider<Long> streamIdProvider, Provider<ITopStreamersRepository> topStreamersRepositoryProvider, Provider<IVideoStreamUseCases> streamsUseCasesProvider, Provider<IUserUseCases> userUseCasesProvider, Provider<IRichTextInteractor> richTextInteractorProvider, Provider<IVideoStreamNavigator> streamNavigatorProvider, Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider, Provider<WithdrawalUseCase> withdrawalUseCaseProvider) {
        return new TopStreamersListViewModel_Factory(isDailyProvider, streamerIdProvider, streamIdProvider, topStreamersRepositoryProvider, streamsUseCasesProvider, userUseCasesProvider, richTextInteractorProvider, streamNavigatorProvider, subscriptionsRepositoryProvider, withdrawalUseCaseProvider);
    }

    /**
     * Takes primitives rather than boxed values, so direct callers cannot pass null for the flag
     * or ids; for example, newInstance(true, 5L, 7L, ...) passes 5 as streamerId and 7 as
     * streamId.
     */
    public static TopStreamersListViewModel newInstance(boolean isDaily, long streamerId, long streamId, ITopStreamersRepository topStreamersRepository, IVideoStreamUseCases streamsUseCases, IUserUseCases userUseCases, IRichTextInteractor richTextInteractor, IVideoStreamNavigator streamNavigator, ISubscriptionsRepository subscriptionsRepository, WithdrawalUseCase withdrawalUseCase) {
        return new TopStreamersListViewModel(isDaily, streamerId, streamId, topStreamersRepository, streamsUseCases, userUseCases, richTextInteractor, streamNavigator, subscriptionsRepository, withdrawalUseCase);
    }

    @Override
    public TopStreamersListViewModel get() {
        // Each provider's get() runs once per call, left to right, and the Boolean and Long
        // results are unboxed here to match newInstance.
        return newInstance(isDailyProvider.get(), streamerIdProvider.get(), streamIdProvider.get(), topStreamersRepositoryProvider.get(), streamsUseCasesProvider.get(), userUseCasesProvider.get(), richTextInteractorProvider.get(), streamNavigatorProvider.get(), subscriptionsRepositoryProvider.get(), withdrawalUseCaseProvider.get());
    }
}
