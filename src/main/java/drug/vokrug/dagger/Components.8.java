package drug.vokrug.dagger;
import com.lannetia.ads.domain.IYandexMediationUseCases;
import com.lannetia.billing.IYooKassaBillingServiceUseCases;
import com.lannetia.withdrawal_api.domain.WithdrawalUseCase;
import drug.vokrug.ITimerUseCases;
import drug.vokrug.account.data.AccountServerDataSource;
import drug.vokrug.billing.domain.yookassa.YooKassaWebUseCases;
import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.dagger.activity.AuthComponent;
import drug.vokrug.l10n.L10nComponent;
import drug.vokrug.messaging.chat.domain.ISupportUseCases;
import drug.vokrug.navigation.UpdateNotifierNavigator;
import drug.vokrug.settings.ISystemSettingsNavigator;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.symbolfilter.domain.ISymbolFilterDataSource;
import drug.vokrug.system.IThemesUseCases;
import drug.vokrug.system.UserStateComponent;
import drug.vokrug.system.component.TimerComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.text.domain.ITextUseCases;
import drug.vokrug.update.domain.UpdateNotifierUseCases;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserSessionUseCases;
import drug.vokrug.video.data.VipViewersRepository;
import drug.vokrug.video.data.server.VideoStreamServerDataSource;
import drug.vokrug.video.domain.IVideoStreamCompetitionRepository;
import drug.vokrug.video.domain.IVideoStreamCompetitionUseCases;
import drug.vokrug.video.domain.IVideoStreamUserActionsUseCases;
import drug.vokrug.video.domain.IVideoStreamUserRolesUseCases;
import drug.vokrug.video.domain.topstreamers.ITopStreamersRepository;
import drug.vokrug.video.presentation.navigation.IVideoStreamModerNavigator;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;
import drug.vokrug.video.presentation.navigation.IVideoStreamWeakDialogsNavigator;
import drug.vokrug.videostreams.IVideoStreamGiftsNavigator;
import drug.vokrug.videostreams.IVideoStreamOfferGiftsNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import drug.vokrug.vip.IVipBenefitsUseCase;
import drug.vokrug.vip.IVipNavigator;
import drug.vokrug.zone.quiz.domain.IZoneQuizDataSource;
import drug.vokrug.zone.quiz.domain.ZoneQuizUseCases;

import org.jetbrains.annotations.NotNull;

/**
 * Static holder for the Dagger components; each accessor reads the component reference that is
 * current at call time. Network-backed accessors build that component on demand, user-backed
 * accessors never do, and core-backed accessors expect it to be set already.
 */
public final class Components {
    /**
     * Package-private and static, so other classes in this package can read or replace these
     * references directly as well as through the setters below.
     */
    static UserComponent userComponent;
    static NetworkComponent networkComponent;
    static UserUiComponent userUiComponent;
    static CoreComponent coreComponent;
    static L10nComponent l10nComponent;
    static AuthComponent authComponent;

    /*SUPPORT*/

    public static ISupportUseCases getSupportUseCasesNullable() {
        // Nullable variants never trigger component creation. When the component is absent they
        // return null, so they suit callers that only want a dependency if one already exists.
        return networkComponent == null ? null : networkComponent.getSupportUseCases();
    }

    /**
     * Lazy variant. If no network component exists yet, it asks ComponentsCreator to build one
     * before reading from it.
     */
    @NotNull
    public static ISupportUseCases getSupportUseCases() {
        // After this block, networkComponent is read again. Callers get a result only if
        // createDaggerNetworkComponent left the field non-null, for example through
        // setNetworkComponent; otherwise the next line throws NullPointerException.
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        // The field is read again here rather than kept in a local, so the component just built by
        // the creator is the one used.
        return networkComponent.getSupportUseCases();
    }

    /*SYMBOL_FILTER*/

    public static ISymbolFilterDataSource getSymbolFilterServerDataSourceNullable() {
        return networkComponent == null ? null : networkComponent.getSymbolFilterServerDataSource();
    }

    @NotNull
    public static ISymbolFilterDataSource getSymbolFilterServerDataSource() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getSymbolFilterServerDataSource();
    }

    public static ISymbolFilterUseCases getSymbolFilterUseCasesNullable() {
        // Returns null until setUserComponent has supplied a user component, and again after it
        // has been set to null.
        return userComponent == null ? null : userComponent.getSymbolFilterUseCases();
    }

    /**
     * Behaves exactly like the Nullable variant above: no user component is created here, and the
     * result is null while none is set. The same holds for every userComponent-backed getter
     * below.
     */
    public static ISymbolFilterUseCases getSymbolFilterUseCases() {
        return userComponent == null ? null : userComponent.getSymbolFilterUseCases();
    }

    /*System settings*/

    public static ISystemSettingsNavigator getSystemSettingsNavigatorNullable() {
        // Returns null rather than throwing when no core component has been set.
        return coreComponent == null ? null : coreComponent.getSystemSettingsNavigator();
    }

    /**
     * Precondition: setCoreComponent must have been called with a non-null value. This getter
     * dereferences coreComponent without a check and throws NullPointerException otherwise.
     */
    @NotNull
    public static ISystemSettingsNavigator getSystemSettingsNavigator() {
        return coreComponent.getSystemSettingsNavigator();
    }

    /*TEXT_USE_CASES*/

    public static ITextUseCases getTextUseCasesNullable() {
        return networkComponent == null ? null : networkComponent.getTextUseCases();
    }

    @NotNull
    public static ITextUseCases getTextUseCases() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getTextUseCases();
    }

    /*THEMES_USE_CASES*/
    public static IThemesUseCases getThemesUseCasesNullable() {
        return coreComponent == null ? null : coreComponent.getThemesUseCases();
    }

    @NotNull
    public static IThemesUseCases getThemesUseCases() {
        // Same precondition as getSystemSettingsNavigator: coreComponent must already be set.
        return coreComponent.getThemesUseCases();
    }

    /*TIMER_COMPONENT_*/
    public static TimerComponent getTimerComponentNullable() {
        return coreComponent == null ? null : coreComponent.getTimerComponent();
    }

    @NotNull
    public static TimerComponent getTimerComponent() {
        // Same precondition: coreComponent must already be set, or this throws
        // NullPointerException.
        return coreComponent.getTimerComponent();
    }

    public static ITimerUseCases getTimerUseCasesNullable() {
        return userComponent == null ? null : userComponent.getTimerUseCases();
    }

    public static ITimerUseCases getTimerUseCases() {
        // Identical to getTimerUseCasesNullable, so it can return null while no user component is
        // set.
        return userComponent == null ? null : userComponent.getTimerUseCases();
    }

    /*TOP_STREAMERS_REPOSITORY*/
    public static ITopStreamersRepository getTopStreamersRepositoryNullable() {
        return userComponent == null ? null : userComponent.getTopStreamersRepository();
    }

    public static ITopStreamersRepository getTopStreamersRepository() {
        return userComponent == null ? null : userComponent.getTopStreamersRepository();
    }

    /*UPDATE_NOTIFIER_NAVIGATOR*/

    public static UpdateNotifierNavigator getUpdateNotifierNavigatorNullable() {
        return networkComponent == null ? null : networkComponent.getUpdateNotifierNavigator();
    }

    @NotNull
    public static UpdateNotifierNavigator getUpdateNotifierNavigator() {
        // Building the network component here means the first caller of any network-backed getter
        // decides when that component is created.
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getUpdateNotifierNavigator();
    }

    /*UPDATE_NOTIFIER_USE_CASES*/

    public static UpdateNotifierUseCases getUpdateNotifierUseCasesNullable() {
        return networkComponent == null ? null : networkComponent.getUpdateNotifierUseCases();
    }

    @NotNull
    public static UpdateNotifierUseCases getUpdateNotifierUseCases() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getUpdateNotifierUseCases();
    }

    /**
     * Returns the raw reference, which is null until setUserComponent is called.
     */
    public static UserComponent getUserComponent() {
        return userComponent;
    }

    /*USER_INFO_SERVER_DATASOURCE*/

    public static AccountServerDataSource getUserInfoServerDataSourceNullable() {
        return networkComponent == null ? null : networkComponent.getUserInfoServerDataSource();
    }

    @NotNull
    public static AccountServerDataSource getUserInfoServerDataSource() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getUserInfoServerDataSource();
    }

    /*USER_NAVIGATOR*/
    public static IUserNavigator getUserNavigatorNullable() {
        return userComponent == null ? null : userComponent.getUserNavigator();
    }

    public static IUserNavigator getUserNavigator() {
        return userComponent == null ? null : userComponent.getUserNavigator();
    }

    /*USER_SESSION_USE_CASES*/

    public static IUserSessionUseCases getUserSessionUseCasesNullable() {
        return userComponent == null ? null : userComponent.getUserSessionUseCases();
    }

    public static IUserSessionUseCases getUserSessionUseCases() {
        return userComponent == null ? null : userComponent.getUserSessionUseCases();
    }

    /*USER_STATE_COMPONENT*/
    public static UserStateComponent getUserStateComponentNullable() {
        return networkComponent == null ? null : networkComponent.getUserStateComponent();
    }

    @NotNull
    public static UserStateComponent getUserStateComponent() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getUserStateComponent();
    }

    /**
     * Returns the raw reference, which is null until setUserUiComponent is called.
     */
    public static UserUiComponent getUserUiComponent() {
        return userUiComponent;
    }

    public static UserUseCases getUserUseCasesNullable() {
        return userComponent == null ? null : userComponent.getUserUseCases();
    }

    public static UserUseCases getUserUseCases() {
        return userComponent == null ? null : userComponent.getUserUseCases();
    }

    /*USERS_REPOSITORY*/

    public static UsersRepository getUserStorageComponentNullable() {
        // The UsersRepository comes from the user component, so it is unavailable (null) outside a
        // user component's lifetime.
        return userComponent == null ? null : userComponent.getUserStorageComponent();
    }

    public static UsersRepository getUserStorageComponent() {
        return userComponent == null ? null : userComponent.getUserStorageComponent();
    }

    /*VIDEO_STREAM_GIFT_OFFER_NAVIGATOR*/

    public static IVideoStreamOfferGiftsNavigator getVideoStreamGiftOfferNavigatorNullable() {
        return userComponent == null ? null : userComponent.getVideoStreamGiftOfferNavigator();
    }

    public static IVideoStreamOfferGiftsNavigator getVideoStreamGiftOfferNavigator() {
        return userComponent == null ? null : userComponent.getVideoStreamGiftOfferNavigator();
    }

    /*VIDEO_STREAM_GIFTS_NAVIGATOR*/

    public static IVideoStreamGiftsNavigator getVideoStreamGiftsNavigatorNullable() {
        return userComponent == null ? null : userComponent.getVideoStreamGiftsNavigator();
    }

    public static IVideoStreamGiftsNavigator getVideoStreamGiftsNavigator() {
        return userComponent == null ? null : userComponent.getVideoStreamGiftsNavigator();
    }

    /*VIDEO_STREAM_MODER_NAVIGATOR*/

    public static IVideoStreamModerNavigator getVideoStreamModerNavigatorNullable() {
        return userComponent == null ? null : userComponent.getVideoStreamModerNavigator();
    }

    public static IVideoStreamModerNavigator getVideoStreamModerNavigator() {
        return userComponent == null ? null : userComponent.getVideoStreamModerNavigator();
    }

    /*VIDEO_STREAM_NAVIGATOR*/

    public static IVideoStreamNavigator getVideoStreamNavigatorNullable() {
        return userComponent == null ? null : userComponent.getVideoStreamNavigator();
    }

    public static IVideoStreamNavigator getVideoStreamNavigator() {
        return userComponent == null ? null : userComponent.getVideoStreamNavigator();
    }

    /*VIDEO_STREAM_SERVER_DATA_SOURCE*/

    public static VideoStreamServerDataSource getVideoStreamServerDataSourceNullable() {
        // Same pattern as the other network-backed Nullable getters: it reports null instead of
        // creating the component.
        return networkComponent == null ? null : networkComponent.getVideoStreamServerDataSource();
    }

    @NotNull
    public static VideoStreamServerDataSource getVideoStreamServerDataSource() {
        // Each call repeats the null check, so after setNetworkComponent(null) the next call here
        // builds a fresh network component.
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getVideoStreamServerDataSource();
    }

    /*VIDEO_STREAM_USER_ACTIONS_USE_CASES*/

    public static IVideoStreamUserActionsUseCases getVideoStreamUserActionsUseCasesNullable() {
        return userComponent == null ? null : userComponent.getVideoStreamUserActionsUseCases();
    }

    public static IVideoStreamUserActionsUseCases getVideoStreamUserActionsUseCases() {
        return userComponent == null ? null : userComponent.getVideoStreamUserActionsUseCases();
    }

    /*VIDEO_STREAM_USER_ROLES_USE_CASES*/

    public static IVideoStreamUserRolesUseCases getVideoStreamUserRolesUseCasesNullable() {
        return userComponent == null ? null : userComponent.getVideoStreamUserRolesUseCases();
    }

    public static IVideoStreamUserRolesUseCases getVideoStreamUserRolesUseCases() {
        return userComponent == null ? null : userComponent.getVideoStreamUserRolesUseCases();
    }

    /*VIDEO_STREAMS_COMPETITION_USE_CASES*/

    public static IVideoStreamCompetitionUseCases getVideoStreamsCompetitionUseCasesNullable() {
        return userComponent == null ? null : userComponent.getVideoStreamsCompetitionUseCases();
    }

    public static IVideoStreamCompetitionUseCases getVideoStreamsCompetitionUseCases() {
        return userComponent == null ? null : userComponent.getVideoStreamsCompetitionUseCases();
    }

    /*VIDEO_STREAMS_USE_CASES*/

    public static IVideoStreamUseCases getVideoStreamsUseCasesNullable() {
        return userComponent == null ? null : userComponent.getVideoStreamsUseCases();
    }

    public static IVideoStreamUseCases getVideoStreamsUseCases() {
        return userComponent == null ? null : userComponent.getVideoStreamsUseCases();
    }

    /*VIP_BENEFITS_USE_CASE*/

    public static IVipBenefitsUseCase getVipBenefitsUseCaseNullable() {
        return userComponent == null ? null : userComponent.getVipBenefitsUseCase();
    }

    public static IVipBenefitsUseCase getVipBenefitsUseCase() {
        return userComponent == null ? null : userComponent.getVipBenefitsUseCase();
    }

    /*VIP_NAVIGATOR*/

    public static IVipNavigator getVipNavigatorNullable() {
        return userComponent == null ? null : userComponent.getVipNavigator();
    }

    public static IVipNavigator getVipNavigator() {
        return userComponent == null ? null : userComponent.getVipNavigator();
    }

    /*VIP_VIEWERS_REPOSITORY*/

    public static VipViewersRepository getVipViewersRepositoryNullable() {
        return userComponent == null ? null : userComponent.getVipViewersRepository();
    }

    public static VipViewersRepository getVipViewersRepository() {
        return userComponent == null ? null : userComponent.getVipViewersRepository();
    }

    /*VIDEO_STREAM_WEAK_DIALOGS_NAVIGATOR*/

    public static IVideoStreamWeakDialogsNavigator getWeakDialogsNavigatorNullable() {
        return userComponent == null ? null : userComponent.getWeakDialogsNavigator();
    }

    public static IVideoStreamWeakDialogsNavigator getWeakDialogsNavigator() {
        return userComponent == null ? null : userComponent.getWeakDialogsNavigator();
    }

    /*WITHDRAWAL_USE_CASE*/

    public static WithdrawalUseCase getWithdrawalUseCaseNullable() {
        return userComponent == null ? null : userComponent.getWithdrawalUseCase();
    }

    public static WithdrawalUseCase getWithdrawalUseCase() {
        return userComponent == null ? null : userComponent.getWithdrawalUseCase();
    }

    /*YANDEX_MEDIATION_USE_CASES*/

    public static IYandexMediationUseCases getYandexMediationUseCasesNullable() {
        return userComponent == null ? null : userComponent.getYandexMediationUseCases();
    }

    public static IYandexMediationUseCases getYandexMediationUseCases() {
        return userComponent == null ? null : userComponent.getYandexMediationUseCases();
    }

    /*YOO_KASSA_BILLING_SERVICE_USE_CASES*/

    public static IYooKassaBillingServiceUseCases getYooKassaBillingServiceUseCasesNullable() {
        return userComponent == null ? null : userComponent.getYooKassaBillingServiceUseCases();
    }

    public static IYooKassaBillingServiceUseCases getYooKassaBillingServiceUseCases() {
        return userComponent == null ? null : userComponent.getYooKassaBillingServiceUseCases();
    }

    /*YOO_KASSA_USE_CASES*/

    public static YooKassaWebUseCases getYooKassaUseCasesNullable() {
        return userComponent == null ? null : userComponent.getYooKassaUseCases();
    }

    public static YooKassaWebUseCases getYooKassaUseCases() {
        return userComponent == null ? null : userComponent.getYooKassaUseCases();
    }

    /*ZONE_QUIZ_DATA_SOURCE*/

    public static IZoneQuizDataSource getZoneQuizDataSourceNullable() {
        return networkComponent == null ? null : networkComponent.getZoneQuizDataSource();
    }

    @NotNull
    public static IZoneQuizDataSource getZoneQuizDataSource() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getZoneQuizDataSource();
    }

    /*ZONE_QUIZ_USE_CASES*/

    public static ZoneQuizUseCases getZoneQuizUseCasesNullable() {
        return userComponent == null ? null : userComponent.getZoneQuizUseCases();
    }

    public static ZoneQuizUseCases getZoneQuizUseCases() {
        return userComponent == null ? null : userComponent.getZoneQuizUseCases();
    }

    /*VIDEOSTREAM_COMPETITION_REPOSITORY*/

    public static IVideoStreamCompetitionRepository provideCompetitionRepositoryNullable() {
        // Returns null rather than creating the network component.
        return networkComponent == null ? null : networkComponent.provideCompetitionRepository();
    }

    @NotNull
    public static IVideoStreamCompetitionRepository provideCompetitionRepository() {
        // Same lazy-creation rule as the other network-backed getters.
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.provideCompetitionRepository();
    }

    /**
     * Replaces the shared user component for all later calls. Passing null makes every user-backed
     * getter return null.
     */
    public static void setUserComponent(UserComponent userComponent) {
        Components.userComponent = userComponent;
    }

    /**
     * Replaces the shared network component. Passing null clears it, so Nullable getters return
     * null and the lazy getters rebuild it on their next call.
     */
    public static void setNetworkComponent(NetworkComponent networkComponent) {
        Components.networkComponent = networkComponent;
    }

    /**
     * Replaces the reference returned by getUserUiComponent; null is stored as given.
     */
    public static void setUserUiComponent(UserUiComponent userUiComponent) {
        Components.userUiComponent = userUiComponent;
    }

    /**
     * Passing null here makes the non-null core getters throw on their next call.
     */
    public static void setCoreComponent(CoreComponent coreComponent) {
        Components.coreComponent = coreComponent;
    }

    /**
     * Stores the reference as given, with no null check.
     */
    public static void setL10nComponent(L10nComponent l10nComponent) {
        Components.l10nComponent = l10nComponent;
    }

    /**
     * Stores the reference as given, with no null check.
     */
    public static void setAuthComponent(AuthComponent authComponent) {
        Components.authComponent = authComponent;
    }


}
