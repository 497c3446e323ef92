package drug.vokrug.dagger;

import com.lannetia.stat.domain.IStatUseCases;
import com.lannetia.subscriptions.ISubscriptionsNavigator;
import com.lannetia.subscriptions.domain.ISubscriptionsRepository;
import drug.vokrug.activity.material.main.StackHolder;
import drug.vokrug.emoticon.ISmilesRepository;
import drug.vokrug.messaging.chat.data.ISupportRepository;
import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.sms.domain.ISmsRetrieverUseCases;
import drug.vokrug.statistics.domain.ISessionStatisticsUseCases;
import drug.vokrug.sticker.IStickerNavigator;
import drug.vokrug.sticker.IStickersUseCases;
import drug.vokrug.stickers.data.StickerHintsRepository;
import drug.vokrug.stickers.domain.IStickersRepository;
import drug.vokrug.stories.IStoriesNavigator;
import drug.vokrug.stories.IStreamerOnboardingStoriesUseCase;
import drug.vokrug.stories.domain.IStoriesRepository;
import drug.vokrug.stories.domain.IStoriesUseCases;
import drug.vokrug.system.IShortcutUseCases;
import drug.vokrug.system.component.ShortcutComponent;
import drug.vokrug.video.data.StreamerWithdrawalServerDataSource;
import drug.vokrug.video.domain.IStreamOnboardingUseCases;
import drug.vokrug.video.domain.IStreamPaidsAnimationOrderUseCase;
import drug.vokrug.video.domain.IVideoStreamComplaintUseCases;
import drug.vokrug.video.domain.IVideoStreamGiftsListUseCases;
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases;
import drug.vokrug.video.domain.IVideoStreamRepository;
import drug.vokrug.video.domain.StreamListsRefreshUseCase;
import drug.vokrug.video.domain.actionspanel.IStreamActionsPanelUseCase;
import drug.vokrug.video.presentation.StreamListFabScrollHandler;
import drug.vokrug.video.presentation.navigation.IStreamCompetitionNavigator;
import drug.vokrug.videostreams.IStreamBlockedUseCase;
import drug.vokrug.videostreams.IStreamFansUseCases;
import drug.vokrug.videostreams.IStreamRatingUseCases;
import drug.vokrug.videostreams.IStreamingGiftOffersUseCases;
import drug.vokrug.videostreams.IStreamingGiftStatsUseCases;
import drug.vokrug.videostreams.IStreamingGoalStatsUseCase;
import drug.vokrug.videostreams.IStreamingGoalsNavigator;
import drug.vokrug.videostreams.IStreamingGoalsUseCases;
import drug.vokrug.videostreams.IVideoStreamGiftSalesUseCases;
import mvp.StorageManager;

import org.jetbrains.annotations.NotNull;

/**
 * Static access to the core, network and user component graphs. Each dependency has a plain getter
 * and a Nullable one. When its graph is not set, the plain getter behaves differently per graph:
 * core getters throw NullPointerException, network getters build the graph, and user getters
 * return null.
 */
public final class Components {
    /**
     * Package-private, so ComponentsCreator in this package can assign it. Nothing in this class
     * ever creates the core graph; its getters either null-check or assume it is already set.
     */
    static CoreComponent coreComponent;

    /**
     * Set lazily through ComponentsCreator by the non-nullable network getters; the Nullable
     * network getters only read it.
     */
    static NetworkComponent networkComponent;

    /**
     * Only read here and never created, so every user-scoped getter yields null while it is unset.
     */
    static UserComponent userComponent;

    /**
     * Returns null instead of throwing while the core graph is not set.
     */
    public static ShortcutComponent getShortcutComponentNullable() {
        return coreComponent == null ? null : coreComponent.getShortcutComponent();
    }

    /**
     * Reads coreComponent without a check, so a call before the core graph is set throws
     * NullPointerException. Use getShortcutComponentNullable where that can happen.
     */
    @NotNull
    public static ShortcutComponent getShortcutComponent() {
        return coreComponent.getShortcutComponent();
    }

    public static IShortcutUseCases getShortcutUseCasesNullable() {
        return coreComponent == null ? null : coreComponent.getShortcutUseCases();
    }

    @NotNull
    public static IShortcutUseCases getShortcutUseCases() {
        return coreComponent.getShortcutUseCases();
    }

    public static ISessionStatisticsUseCases getSessionStatisticsUseCasesNullable() {
        return userComponent == null ? null : userComponent.getSessionStatisticsUseCases();
    }

    /**
     * Although the name lacks "Nullable", this returns null while userComponent is unset, exactly
     * like getStickersNavigatorNullable. Callers must null-check either variant.
     */
    public static IStickerNavigator getStickersNavigator() {
        return userComponent == null ? null : userComponent.getStickersNavigator();
    }

    public static IStickerNavigator getStickersNavigatorNullable() {
        return userComponent == null ? null : userComponent.getStickersNavigator();
    }

    public static StickerHintsRepository getStickerHints() {
        return userComponent == null ? null : userComponent.getStickerHints();
    }

    public static StickerHintsRepository getStickerHintsNullable() {
        return userComponent == null ? null : userComponent.getStickerHints();
    }

    public static IStickersUseCases getStickersUseCases() {
        return userComponent == null ? null : userComponent.getStickersUseCases();
    }

    public static IStickersUseCases getStickersUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStickersUseCases();
    }

    @NotNull
    public static IStickersRepository getStickersRepository() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getStickersRepository();
    }

    /**
     * Unlike getStickersRepository, this never builds the network graph. It returns null until
     * some other call has created it.
     */
    public static IStickersRepository getStickersRepositoryNullable() {
        return networkComponent == null ? null : networkComponent.getStickersRepository();
    }

    /**
     * Null-safe counterpart of getSmilesRepository for calls that may run before the core graph is
     * set.
     */
    public static ISmilesRepository getSmilesRepositoryNullable() {
        return coreComponent == null ? null : coreComponent.getSmilesRepository();
    }

    /**
     * Unchecked core access; throws NullPointerException before coreComponent is assigned.
     */
    @NotNull
    public static ISmilesRepository getSmilesRepository() {
        return coreComponent.getSmilesRepository();
    }

    /**
     * Same on-demand build of the network graph as getStickersRepository. Whichever of these
     * getters runs first triggers creation for all of them.
     */
    @NotNull
    public static ISupportNavigator getSupportNavigator() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getSupportNavigator();
    }

    /**
     * Never builds the network graph; returns null until it exists.
     */
    public static ISupportNavigator getSupportNavigatorNullable() {
        return networkComponent == null ? null : networkComponent.getSupportNavigator();
    }

    public static ISupportRepository getSupportRepositoryNullable() {
        return networkComponent == null ? null : networkComponent.getSupportRepository();
    }

    /**
     * Builds the network graph first if missing, relying on the creator to assign networkComponent
     * before the read below.
     */
    @NotNull
    public static ISupportRepository getSupportRepository() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getSupportRepository();
    }

    public static IStatUseCases getStatUseCasesNullable() {
        return coreComponent == null ? null : coreComponent.getStatUseCases();
    }

    /**
     * Unchecked core access; throws NullPointerException before coreComponent is assigned.
     * getStatUseCasesNullable returns null in that case instead.
     */
    @NotNull
    public static IStatUseCases getStatUseCases() {
        return coreComponent.getStatUseCases();
    }

    public static IStoriesNavigator getStoriesNavigatorNullable() {
        return userComponent == null ? null : userComponent.getStoriesNavigator();
    }

    /**
     * Returns null while userComponent is unset, the same as getStoriesNavigatorNullable.
     */
    public static IStoriesNavigator getStoriesNavigator() {
        return userComponent == null ? null : userComponent.getStoriesNavigator();
    }

    public static IStoriesRepository getStoriesRepositoryNullable() {
        return networkComponent == null ? null : networkComponent.getStoriesRepository();
    }

    /**
     * Builds the network graph first if missing; the repository is then taken from the newly
     * assigned field.
     */
    @NotNull
    public static IStoriesRepository getStoriesRepository() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getStoriesRepository();
    }

    public static IStoriesUseCases getStoriesUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStoriesUseCases();
    }

    /**
     * Returns null while userComponent is unset, the same as getStoriesUseCasesNullable.
     */
    public static IStoriesUseCases getStoriesUseCases() {
        return userComponent == null ? null : userComponent.getStoriesUseCases();
    }

    public static ISubscriptionsNavigator getSubscriptionsNavigatorNullable() {
        return userComponent == null ? null : userComponent.getSubscriptionsNavigator();
    }

    /**
     * Returns null while userComponent is unset, the same as its Nullable counterpart.
     */
    public static ISubscriptionsNavigator getSubscriptionsNavigator() {
        return userComponent == null ? null : userComponent.getSubscriptionsNavigator();
    }

    public static ISubscriptionsRepository getSubscriptionsRepositoryNullable() {
        return userComponent == null ? null : userComponent.getSubscriptionsRepository();
    }

    /**
     * Returns null while userComponent is unset, the same as getSubscriptionsRepositoryNullable.
     */
    public static ISubscriptionsRepository getSubscriptionsRepository() {
        return userComponent == null ? null : userComponent.getSubscriptionsRepository();
    }

    /**
     * Builds the network graph first if missing, so this does not return null as long as the
     * creator assigns the field.
     */
    @NotNull
    public static StackHolder getStackHolder() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getStackHolder();
    }

    /**
     * Returns null rather than building the network graph when it is absent.
     */
    public static StackHolder getStackHolderNullable() {
        return networkComponent == null ? null : networkComponent.getStackHolder();
    }

    /**
     * Builds the network graph first if missing; the same ordering requirement applies as in
     * getStickersRepository.
     */
    @NotNull
    public static StreamerWithdrawalServerDataSource getStreamerWithdrawalServerDataSource() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getStreamerWithdrawalServerDataSource();
    }

    public static StreamerWithdrawalServerDataSource getStreamerWithdrawalServerDataSourceNullable() {
        return networkComponent == null ? null : networkComponent.getStreamerWithdrawalServerDataSource();
    }

    /**
     * Every user-scoped getter from here on comes as a pair with identical bodies. Both return
     * null while userComponent is unset, and neither ever creates the user graph.
     */
    public static IStreamActionsPanelUseCase getStreamActionsPanelUseCaseNullable() {
        return userComponent == null ? null : userComponent.getStreamActionsPanelUseCase();
    }

    public static IStreamActionsPanelUseCase getStreamActionsPanelUseCase() {
        return userComponent == null ? null : userComponent.getStreamActionsPanelUseCase();
    }

    public static IStreamBlockedUseCase getStreamBlockedUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStreamBlockedUseCases();
    }

    public static IStreamBlockedUseCase getStreamBlockedUseCases() {
        return userComponent == null ? null : userComponent.getStreamBlockedUseCases();
    }

    public static IStreamCompetitionNavigator getStreamCompetitionNavigatorNullable() {
        return userComponent == null ? null : userComponent.getStreamCompetitionNavigator();
    }

    public static IStreamCompetitionNavigator getStreamCompetitionNavigator() {
        return userComponent == null ? null : userComponent.getStreamCompetitionNavigator();
    }

    public static IVideoStreamComplaintUseCases getStreamComplaintUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStreamComplaintUseCases();
    }

    public static IVideoStreamComplaintUseCases getStreamComplaintUseCases() {
        return userComponent == null ? null : userComponent.getStreamComplaintUseCases();
    }

    public static IStreamFansUseCases getStreamFansUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStreamFansUseCases();
    }

    public static IStreamFansUseCases getStreamFansUseCases() {
        return userComponent == null ? null : userComponent.getStreamFansUseCases();
    }

    public static StreamListFabScrollHandler getStreamListFabScrollHandlerNullable() {
        return userComponent == null ? null : userComponent.getStreamListFabScrollHandler();
    }

    public static StreamListFabScrollHandler getStreamListFabScrollHandler() {
        return userComponent == null ? null : userComponent.getStreamListFabScrollHandler();
    }

    public static StreamListsRefreshUseCase getStreamListsRefreshUseCaseNullable() {
        return userComponent == null ? null : userComponent.getStreamListsRefreshUseCase();
    }

    public static StreamListsRefreshUseCase getStreamListsRefreshUseCase() {
        return userComponent == null ? null : userComponent.getStreamListsRefreshUseCase();
    }

    public static IVideoStreamModeratorsUseCases getStreamModeratorsUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStreamModeratorsUseCases();
    }

    public static IVideoStreamModeratorsUseCases getStreamModeratorsUseCases() {
        return userComponent == null ? null : userComponent.getStreamModeratorsUseCases();
    }

    public static IStreamOnboardingUseCases getStreamOnboardingUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStreamOnboardingUseCases();
    }

    public static IStreamOnboardingUseCases getStreamOnboardingUseCases() {
        return userComponent == null ? null : userComponent.getStreamOnboardingUseCases();
    }

    public static IStreamPaidsAnimationOrderUseCase getStreamPaidsAnimationOrderUseCaseNullable() {
        return userComponent == null ? null : userComponent.getStreamPaidsAnimationOrderUseCase();
    }

    public static IStreamPaidsAnimationOrderUseCase getStreamPaidsAnimationOrderUseCase() {
        return userComponent == null ? null : userComponent.getStreamPaidsAnimationOrderUseCase();
    }

    public static IStreamRatingUseCases getStreamRatingUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStreamRatingUseCases();
    }

    public static IStreamRatingUseCases getStreamRatingUseCases() {
        return userComponent == null ? null : userComponent.getStreamRatingUseCases();
    }

    public static IStreamerOnboardingStoriesUseCase getStreamerOnboardingUseCaseNullable() {
        return userComponent == null ? null : userComponent.getStreamerOnboardingUseCase();
    }

    public static IStreamerOnboardingStoriesUseCase getStreamerOnboardingUseCase() {
        return userComponent == null ? null : userComponent.getStreamerOnboardingUseCase();
    }

    public static IVideoStreamGiftSalesUseCases getStreamingGiftSalesUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStreamingGiftSalesUseCases();
    }

    public static IVideoStreamGiftSalesUseCases getStreamingGiftSalesUseCases() {
        return userComponent == null ? null : userComponent.getStreamingGiftSalesUseCases();
    }

    public static IStreamingGiftStatsUseCases getStreamingGiftStatsUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStreamingGiftStatsUseCases();
    }

    public static IStreamingGiftStatsUseCases getStreamingGiftStatsUseCases() {
        return userComponent == null ? null : userComponent.getStreamingGiftStatsUseCases();
    }

    public static IVideoStreamGiftsListUseCases getStreamingGiftsListUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStreamingGiftsListUseCases();
    }

    public static IVideoStreamGiftsListUseCases getStreamingGiftsListUseCases() {
        return userComponent == null ? null : userComponent.getStreamingGiftsListUseCases();
    }

    public static IStreamingGiftOffersUseCases getStreamingGiftsOffersUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStreamingGiftsOffersUseCases();
    }

    public static IStreamingGiftOffersUseCases getStreamingGiftsOffersUseCases() {
        return userComponent == null ? null : userComponent.getStreamingGiftsOffersUseCases();
    }

    public static IStreamingGoalsNavigator getStreamingGoalsNavigatorNullable() {
        return userComponent == null ? null : userComponent.getStreamingGoalsNavigator();
    }

    public static IStreamingGoalsNavigator getStreamingGoalsNavigator() {
        return userComponent == null ? null : userComponent.getStreamingGoalsNavigator();
    }

    public static IStreamingGoalStatsUseCase getStreamingGoalsStatUseCaseNullable() {
        return userComponent == null ? null : userComponent.getStreamingGoalsStatUseCase();
    }

    public static IStreamingGoalStatsUseCase getStreamingGoalsStatUseCase() {
        return userComponent == null ? null : userComponent.getStreamingGoalsStatUseCase();
    }

    public static IStreamingGoalsUseCases getStreamingGoalsUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStreamingGoalsUseCases();
    }

    public static IStreamingGoalsUseCases getStreamingGoalsUseCases() {
        return userComponent == null ? null : userComponent.getStreamingGoalsUseCases();
    }

    public static IVideoStreamRepository getStreamsRepositoryNullable() {
        return userComponent == null ? null : userComponent.getStreamsRepository();
    }

    public static IVideoStreamRepository getStreamsRepository() {
        return userComponent == null ? null : userComponent.getStreamsRepository();
    }

    /**
     * Unchecked core access; throws NullPointerException if called before the core graph is set.
     */
    @NotNull
    public static StorageManager getStorageManager() {
        return coreComponent.getStorageManager();
    }

    public static StorageManager getStorageManagerNullable() {
        return coreComponent == null ? null : coreComponent.getStorageManager();
    }

    /**
     * Unchecked core access; use getSmsRetrieverUseCasesNullable where the core graph may not
     * exist yet.
     */
    @NotNull
    public static ISmsRetrieverUseCases getSmsRetrieverUseCases() {
        return coreComponent.getSmsRetrieverUseCases();
    }

    public static ISmsRetrieverUseCases getSmsRetrieverUseCasesNullable() {
        return coreComponent == null ? null : coreComponent.getSmsRetrieverUseCases();
    }
}
