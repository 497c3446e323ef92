package drug.vokrug.dagger;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Objects;

import javax.inject.Provider;

public final class DaggerUserUiComponent {
  private DaggerUserUiComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private UserComponent userComponent;

    private Builder() {
    }

    /**
     * Each call wraps the same userComponent in a new UserUiComponentImpl; userComponent is the
     * only input and is required.
     */
    public UserUiComponent build() {
      // required component must have been set
      dagger.internal.Preconditions.checkBuilderRequirement(userComponent, UserComponent.class);
      return new UserUiComponentImpl(userComponent);
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Objects.requireNonNull(userComponent);
      return this;
    }
  }

  /**
   * The screens of the signed-in user (UserUIScope): each inject(...) fills an activity's members
   * through the tree's own *_MembersInjector methods, in the order those injectors set them; what
   * the user graph holds comes from the user component's getters, view models and delegates of
   * the screens are built here through their factories.
   */
  private static final class UserUiComponentImpl implements UserUiComponent {
    private final UserComponent userComponent;

    private Provider<dagger.android.DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    private Provider<drug.vokrug.billing.IBillingUseCases> iBillingUseCasesProvider;

    private Provider<com.lannetia.offerwall.domain.IOfferwallUseCases> iOfferwallUseCasesProvider;

    private Provider<drug.vokrug.ICommonNavigator> iCommonNavigatorProvider;

    private Provider<drug.vokrug.login.ILoginService> iLoginServiceProvider;

    private Provider<com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallNavigator> ironSourceOfferwallNavigatorProvider;

    private Provider<drug.vokrug.screenshotlock.IScreenshotLocker> iScreenshotLockerProvider;

    private Provider<drug.vokrug.messaging.chat.domain.messages.sending.ISendMessagesUseCases> iSendMessagesUseCasesProvider;

    private Provider<drug.vokrug.system.component.UsersRepository> usersRepositoryProvider;

    private Provider<com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases> iInterstitialAdsUseCasesProvider;

    private Provider<drug.vokrug.system.auth.AuthStorage> authStorageProvider;

    private Provider<drug.vokrug.prefs.domain.IPrefsUseCases> iPrefsUseCasesProvider;

    private Provider<drug.vokrug.system.component.guests.GuestsComponent> guestsComponentProvider;

    private Provider<drug.vokrug.system.EventsComponent> eventsComponentProvider;

    private Provider<drug.vokrug.system.component.PreferencesComponent> preferencesComponentProvider;

    private Provider<drug.vokrug.config.IConfigUseCases> iConfigUseCasesProvider;

    private Provider<drug.vokrug.user.IUserUseCases> iUserUseCasesProvider;

    private Provider<drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchUseCases> iGeoSearchUseCasesProvider;

    private Provider<drug.vokrug.user.IUserSessionUseCases> iUserSessionUseCasesProvider;

    private Provider<drug.vokrug.deeplink.IDeepLinkUseCases> iDeepLinkUseCasesProvider;

    private Provider<drug.vokrug.stories.domain.IStoriesUseCases> iStoriesUseCasesProvider;

    private Provider<drug.vokrug.games.IGamesUseCases> iGamesUseCasesProvider;

    private Provider<drug.vokrug.broadcast.IBroadcastUseCases> iBroadcastUseCasesProvider;

    private Provider<drug.vokrug.onboarding.IOnboardingUseCases> iOnboardingUseCasesProvider;

    private Provider<drug.vokrug.ad.IRewardedActionUseCases> iRewardedActionUseCasesProvider;

    private Provider<drug.vokrug.messaging.chat.domain.IConversationUseCases> iConversationUseCasesProvider;

    private Provider<drug.vokrug.common.domain.IScreenPlacementUseCase> iScreenPlacementUseCaseProvider;

    private Provider<drug.vokrug.notifications.applifecycle.IAppLifecycleObserver> iAppLifecycleObserverProvider;

    private Provider<drug.vokrug.deeplink.IDeepLinkNavigator> iDeepLinkNavigatorProvider;

    private Provider<drug.vokrug.profile.IOnboardingNavigator> iOnboardingNavigatorProvider;

    private Provider<com.lannetia.statistics.domain.IOneLinkRepository> iOneLinkRepositoryProvider;

    private Provider<drug.vokrug.video.domain.IRecommendedStreamUseCase> iRecommendedStreamUseCaseProvider;

    private Provider<drug.vokrug.notifications.push.domain.INotificationsUseCases> iNotificationsUseCasesProvider;

    private Provider<drug.vokrug.activity.material.main.drawer.DrawerStateUseCase> drawerStateUseCaseProvider;

    private Provider<drug.vokrug.vip.IVipNavigator> iVipNavigatorProvider;

    private Provider<drug.vokrug.broadcast.domain.BroadcastPromoUseCase> broadcastPromoUseCaseProvider;

    private Provider<drug.vokrug.vip.IVipBenefitsUseCase> iVipBenefitsUseCaseProvider;

    private Provider<drug.vokrug.activity.material.main.MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<drug.vokrug.clean.base.dagger.DaggerViewModelFactory<drug.vokrug.activity.material.main.MainActivityViewModel>> daggerViewModelFactoryOfMainActivityViewModelProvider;

    private Provider<drug.vokrug.IMainScreenNavigator> iMainScreenNavigatorProvider;

    private Provider<drug.vokrug.ad.IAttachBannerNavigator> iAttachBannerNavigatorProvider;

    private Provider<drug.vokrug.activity.material.main.delegates.MainActivityAdsDelegate> mainActivityAdsDelegateProvider;

    private Provider<com.lannetia.billing.sales.ISalesUseCases> iSalesUseCasesProvider;

    private Provider<drug.vokrug.sales.presentation.ISalesNavigator> iSalesNavigatorProvider;

    private Provider<drug.vokrug.activity.material.main.delegates.MainActivitySalesDelegate> mainActivitySalesDelegateProvider;

    private Provider<drug.vokrug.account.IAccountUseCases> iAccountUseCasesProvider;

    private Provider<drug.vokrug.phone.presentation.IAccountActionsNavigator> iAccountActionsNavigatorProvider;

    private Provider<drug.vokrug.activity.material.main.delegates.MainActivityAccountActionsDelegate> mainActivityAccountActionsDelegateProvider;

    private Provider<drug.vokrug.inner.subscription.domain.InnerSubscriptionUseCases> innerSubscriptionUseCasesProvider;

    private Provider<drug.vokrug.inner.subscription.presentation.InnerSubscriptionsNavigator> innerSubscriptionsNavigatorProvider;

    private Provider<drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases> notificationsAppScopeUseCasesProvider;

    private Provider<drug.vokrug.activity.material.main.delegates.MainActivityInnerSubscriptionsDelegate> mainActivityInnerSubscriptionsDelegateProvider;

    private Provider<drug.vokrug.navigation.UpdateNotifierNavigator> updateNotifierNavigatorProvider;

    private Provider<drug.vokrug.update.domain.UpdateNotifierUseCases> updateNotifierUseCasesProvider;

    private Provider<com.lannetia.appupdates.presentation.IInAppUpdatesNavigator> iInAppUpdatesNavigatorProvider;

    private Provider<drug.vokrug.activity.material.main.delegates.MainActivityUpdateNotifierDelegate> mainActivityUpdateNotifierDelegateProvider;

    private Provider<drug.vokrug.gift.IGiftsNavigator> iGiftsNavigatorProvider;

    private Provider<drug.vokrug.activity.mian.events.eventdetails.domain.IEventDetailsRepository> iEventDetailsRepositoryProvider;

    private Provider<drug.vokrug.billing.IBillingNavigator> iBillingNavigatorProvider;

    private Provider<drug.vokrug.symbolfilter.ISymbolFilterUseCases> iSymbolFilterUseCasesProvider;

    private Provider<drug.vokrug.datetime.domain.IDateTimeUseCases> iDateTimeUseCasesProvider;

    private Provider<drug.vokrug.activity.mian.events.eventdetails.domain.IEventsConfigUseCases> iEventsConfigUseCasesProvider;

    private Provider<drug.vokrug.activity.mian.events.eventdetails.presentation.EventDetailsViewModel> eventDetailsViewModelProvider;

    private Provider<drug.vokrug.clean.base.dagger.DaggerViewModelFactory<drug.vokrug.activity.mian.events.eventdetails.presentation.EventDetailsViewModel>> daggerViewModelFactoryOfEventDetailsViewModelProvider;

    private Provider<drug.vokrug.broadcast.IBroadcastTemplatesRepository> iBroadcastTemplatesRepositoryProvider;

    private Provider<drug.vokrug.objects.business.CurrentUserInfo> currentUserInfoProvider;

    private Provider<drug.vokrug.deeplink.IOneLinkNavigator> iOneLinkNavigatorProvider;

    private Provider<drug.vokrug.blacklist.IBlackListNavigator> iBlackListNavigatorProvider;

    private Provider<drug.vokrug.messaging.chat.domain.chats.IChatsUseCases> iChatsUseCasesProvider;

    private Provider<drug.vokrug.system.IShortcutUseCases> iShortcutUseCasesProvider;

    private Provider<drug.vokrug.profile.IBirthdayUseCases> iBirthdayUseCasesProvider;

    private Provider<drug.vokrug.moderation.IModerationNavigator> iModerationNavigatorProvider;

    private Provider<drug.vokrug.screenshotlock.IScreenshotLockUseCases> iScreenshotLockUseCasesProvider;

    private Provider<drug.vokrug.messaging.chat.domain.stats.ClientOpenChatStatsUseCase> clientOpenChatStatsUseCaseProvider;

    private Provider<drug.vokrug.user.IFriendsUseCases> iFriendsUseCasesProvider;

    private Provider<drug.vokrug.clean.base.dagger.DaggerViewModelFactory<com.lannetia.friends.presentation.FriendsListMainViewModelImpl>> daggerViewModelFactoryOfFriendsListMainViewModelImplProvider;

    private Provider<drug.vokrug.clean.base.dagger.DaggerViewModelFactory<com.lannetia.friends.presentation.friendslist.FriendsListViewModelImpl>> daggerViewModelFactoryOfFriendsListViewModelImplProvider;

    private Provider<drug.vokrug.clean.base.dagger.DaggerViewModelFactory<com.lannetia.friends.presentation.requestslist.FriendRequestsListViewModelImpl>> daggerViewModelFactoryOfFriendRequestsListViewModelImplProvider;

    private Provider<com.lannetia.favorites.domain.IFavoritesRepository> iFavoritesRepositoryProvider;

    private Provider<com.lannetia.favorites.domain.IFavoriteStatsUseCase> iFavoriteStatsUseCaseProvider;

    private Provider<drug.vokrug.clean.base.dagger.DaggerViewModelFactory<com.lannetia.friends.presentation.favorites.FavoritesListViewModel>> daggerViewModelFactoryOfFavoritesListViewModelProvider;

    private Provider<com.lannetia.ads.domain.impressions.IImpressionDataStatsUseCase> iImpressionDataStatsUseCaseProvider;

    private Provider<drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases> iMessagesUseCasesProvider;

    private Provider<drug.vokrug.usernotifications.domain.UserPostsNotificationsUseCases> userPostsNotificationsUseCasesProvider;

    private Provider<drug.vokrug.usernotifications.domain.UserStreamsNotificationsUseCases> userStreamsNotificationsUseCasesProvider;

    private Provider<drug.vokrug.common.domain.UserUseCases> userUseCasesProvider;

    private Provider<drug.vokrug.videostreams.IVideoStreamUseCases> iVideoStreamUseCasesProvider;

    private Provider<drug.vokrug.activity.profile.ProfileNotificationsViewModel> profileNotificationsViewModelProvider;

    private Provider<drug.vokrug.clean.base.dagger.DaggerViewModelFactory<drug.vokrug.activity.profile.ProfileNotificationsViewModel>> daggerViewModelFactoryOfProfileNotificationsViewModelProvider;

    private Provider<drug.vokrug.activity.profile.ProfileActivityViewModel> profileActivityViewModelProvider;

    private Provider<drug.vokrug.clean.base.dagger.DaggerViewModelFactory<drug.vokrug.activity.profile.ProfileActivityViewModel>> daggerViewModelFactoryOfProfileActivityViewModelProvider;

    private Provider<drug.vokrug.activity.profile.ProfileActivityDeleteHistoryDelegate> profileActivityDeleteHistoryDelegateProvider;

    private Provider<drug.vokrug.profile.di.QuestionnaireViewModelFactory> questionnaireViewModelFactoryProvider;

    private Provider<drug.vokrug.billing.IBalanceUseCases> iBalanceUseCasesProvider;

    private Provider<com.lannetia.vip.presentation.benefits.VipBenefitsViewStateAssembler> vipBenefitsViewStateAssemblerProvider;

    private Provider<com.lannetia.vip.presentation.mainpage.VipViewModel> vipViewModelProvider;

    private Provider<drug.vokrug.clean.base.dagger.DaggerViewModelFactory<com.lannetia.vip.presentation.mainpage.VipViewModel>> daggerViewModelFactoryOfVipViewModelProvider;

    private Provider<com.lannetia.stat.domain.IStatUseCases> iStatUseCasesProvider;

    private Provider<com.lannetia.contentpost.domain.IContentPostRepository> iContentPostRepositoryProvider;

    private Provider<com.lannetia.contentpost.presentation.ContentPostViewModelImpl> contentPostViewModelImplProvider;

    private Provider<drug.vokrug.clean.base.dagger.DaggerViewModelFactory<com.lannetia.contentpost.presentation.ContentPostViewModelImpl>> daggerViewModelFactoryOfContentPostViewModelImplProvider;

    private Provider<com.lannetia.contentpost.presentation.IPostPhotoNavigator> iPostPhotoNavigatorProvider;

    private Provider<drug.vokrug.dfm.IDynamicFeatureInstaller> iDynamicFeatureInstallerProvider;

    private Provider<drug.vokrug.system.games.domain.GamesInstalledNotifierReactorService> gamesInstalledNotifierReactorServiceProvider;

    private Provider<com.lannetia.rateus.domain.IRateUsRepository> iRateUsRepositoryProvider;

    private Provider<drug.vokrug.video.StreamDropRateUsDelegate> streamDropRateUsDelegateProvider;

    private Provider<drug.vokrug.video.presentation.navigation.IVideoStreamNavigator> iVideoStreamNavigatorProvider;

    private Provider<drug.vokrug.video.domain.IVideoStreamRepository> iVideoStreamRepositoryProvider;

    private Provider<drug.vokrug.imageloader.domain.IImageUseCases> iImageUseCasesProvider;

    private Provider<drug.vokrug.utils.payments.impl.Billing> billingProvider;

    private Provider<drug.vokrug.text.domain.ITextUseCases> iTextUseCasesProvider;

    private Provider<drug.vokrug.videostreams.IStreamRatingUseCases> iStreamRatingUseCasesProvider;

    private Provider<drug.vokrug.IRichTextInteractor> iRichTextInteractorProvider;

    private Provider<drug.vokrug.videostreams.IStreamingGoalsUseCases> iStreamingGoalsUseCasesProvider;

    private Provider<drug.vokrug.videostreams.IVideoStreamGiftsNavigator> iVideoStreamGiftsNavigatorProvider;

    private Provider<drug.vokrug.videostreams.IStreamBlockedUseCase> iStreamBlockedUseCaseProvider;

    private Provider<drug.vokrug.video.domain.subscribe.StreamSubscribeStateTriggersUseCaseImpl> streamSubscribeStateTriggersUseCaseImplProvider;

    private Provider<drug.vokrug.video.domain.subscribe.IStreamSubscribeStateTriggersUseCase> iStreamSubscribeStateTriggersUseCaseProvider;

    private Provider<drug.vokrug.video.domain.subscribe.StreamSubscribeStateUseCaseImpl> streamSubscribeStateUseCaseImplProvider;

    private Provider<drug.vokrug.video.domain.subscribe.IStreamSubscribeStateUseCase> iStreamSubscribeStateUseCaseProvider;

    private Provider<drug.vokrug.video.domain.IStreamPaidsAnimationOrderUseCase> iStreamPaidsAnimationOrderUseCaseProvider;

    private Provider<com.lannetia.deeplink.domain.DeeplinkStorageRepository> deeplinkStorageRepositoryProvider;

    private Provider<drug.vokrug.video.presentation.streaming.compose.StreamAreaGiftViewStateAssembler> streamAreaGiftViewStateAssemblerProvider;

    private Provider<drug.vokrug.video.presentation.navigation.IStreamCompetitionNavigator> iStreamCompetitionNavigatorProvider;

    private Provider<drug.vokrug.video.domain.IVideoStreamCompetitionUseCases> iVideoStreamCompetitionUseCasesProvider;

    private Provider<drug.vokrug.video.presentation.VideoStreamCompetitionViewModelFactory> videoStreamCompetitionViewModelFactoryProvider;

    private Provider<drug.vokrug.uikit.IResourcesProvider> iResourcesProviderProvider;

    private Provider<drug.vokrug.video.domain.IStreamOnboardingUseCases> iStreamOnboardingUseCasesProvider;

    private Provider<drug.vokrug.audio.IAudioUseCases> iAudioUseCasesProvider;

    private Provider<drug.vokrug.video.domain.IVideoStreamModeratorsUseCases> iVideoStreamModeratorsUseCasesProvider;

    private Provider<drug.vokrug.stories.IStreamerOnboardingStoriesUseCase> iStreamerOnboardingStoriesUseCaseProvider;

    private Provider<drug.vokrug.video.presentation.streaming.VideoStreamingControlsViewModelImpl> videoStreamingControlsViewModelImplProvider;

    private Provider<android.content.Context> contextProvider;

    private Provider<drug.vokrug.video.presentation.streaming.VideoStreamingViewModelImpl> videoStreamingViewModelImplProvider;

    private Provider<drug.vokrug.video.presentation.streaming.VideoStreamingSupervisorViewModelImpl> videoStreamingSupervisorViewModelImplProvider;

    private Provider<drug.vokrug.clean.base.dagger.DaggerViewModelFactory<drug.vokrug.video.presentation.streaming.VideoStreamingSupervisorViewModelImpl>> daggerViewModelFactoryOfVideoStreamingSupervisorViewModelImplProvider;

    private Provider<drug.vokrug.video.presentation.StreamCategoriesFragmentModule_ContributeStreamCategoriesFragment.StreamCategoriesFragmentSubcomponent.Factory> streamCategoriesFragmentSubcomponentFactoryProvider;

    private Provider<drug.vokrug.video.presentation.streamslist.StreamsListFragmentModule_GetFragment.StreamsListFragmentSubcomponent.Factory> streamsListFragmentSubcomponentFactoryProvider;
    private <T> Provider<T> checkedProvider(final Provider<T> getter) {
      return () -> Preconditions.checkNotNull(getter.get(), "Cannot return null from a non-@Nullable component method");
    }

    private final class ProfileDataFragmentSubcomponentFactory implements drug.vokrug.activity.profile.di.ProfileDataFragmentModule_ProfileDataFragment.ProfileDataFragmentSubcomponent.Factory {
      @Override
      public dagger.android.AndroidInjector create(Object instance) {
        Preconditions.checkNotNull(instance);
        return new ProfileDataFragmentSubcomponentImpl((drug.vokrug.activity.profile.ProfileDataFragment) instance);
      }
    }

    private final class ProfileDataFragmentSubcomponentImpl implements drug.vokrug.activity.profile.di.ProfileDataFragmentModule_ProfileDataFragment.ProfileDataFragmentSubcomponent {
      private final drug.vokrug.activity.profile.ProfileDataFragment seedInstance;

      private ProfileDataFragmentSubcomponentImpl(drug.vokrug.activity.profile.ProfileDataFragment seedInstance) {
        this.seedInstance = seedInstance;
      }

      @Override
      public void inject(Object instance) {
        injectProfileDataFragment((drug.vokrug.activity.profile.ProfileDataFragment) instance);
      }

      private drug.vokrug.activity.profile.ProfileDataFragment injectProfileDataFragment(drug.vokrug.activity.profile.ProfileDataFragment instance) {
        drug.vokrug.activity.profile.ProfileDataFragment_MembersInjector.injectGiftNavigator(instance, checkedProvider(userComponent::getGiftsNavigator).get());
        drug.vokrug.activity.profile.ProfileDataFragment_MembersInjector.injectChooseImagesNavigator(instance, drug.vokrug.activity.profile.di.ProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory.getNavigator(new drug.vokrug.activity.profile.di.ProfileDataFragmentModule.ChooseImagesNavigatorModule(), seedInstance, checkedProvider(userComponent::getPrefUseCases).get()));
        drug.vokrug.activity.profile.ProfileDataFragment_MembersInjector.injectGiftsUseCases(instance, checkedProvider(userComponent::getGiftsUseCases).get());
        drug.vokrug.activity.profile.ProfileDataFragment_MembersInjector.injectUserUseCases(instance, checkedProvider(userComponent::getIUserUseCases).get());
        drug.vokrug.activity.profile.ProfileDataFragment_MembersInjector.injectBillingNavigator(instance, checkedProvider(userComponent::getBillingNavigator).get());
        drug.vokrug.activity.profile.ProfileDataFragment_MembersInjector.injectSearchIteratorUseCases(instance, checkedProvider(userComponent::getSearchIteratorUseCases).get());
        drug.vokrug.activity.profile.ProfileDataFragment_MembersInjector.injectOpenVideoStreamNavigator(instance, checkedProvider(userComponent::getOpenVideoStreamNavigator).get());
        drug.vokrug.activity.profile.ProfileDataFragment_MembersInjector.injectVideoStreamUseCases(instance, checkedProvider(userComponent::getVideoStreamsUseCases).get());
        drug.vokrug.activity.profile.ProfileDataFragment_MembersInjector.injectStreamingGoalsUseCases(instance, checkedProvider(userComponent::getStreamingGoalsUseCases).get());
        drug.vokrug.activity.profile.ProfileDataFragment_MembersInjector.injectScreenPlacementUseCases(instance, checkedProvider(userComponent::getScreenPlacementUseCases).get());
        drug.vokrug.activity.profile.ProfileDataFragment_MembersInjector.injectRewardedActionUseCases(instance, checkedProvider(userComponent::getRewardedActionUseCases).get());
        drug.vokrug.activity.profile.ProfileDataFragment_MembersInjector.injectFriendsUseCases(instance, checkedProvider(userComponent::getFriendsUseCases).get());
        drug.vokrug.activity.profile.ProfileDataFragment_MembersInjector.injectFavoritesUseCases(instance, checkedProvider(userComponent::getFavoritesUseCases).get());
        drug.vokrug.activity.profile.ProfileDataFragment_MembersInjector.injectFavoriteStatUseCase(instance, checkedProvider(userComponent::getFavoriteStatUseCase).get());
        drug.vokrug.activity.profile.ProfileDataFragment_MembersInjector.injectVipNavigator(instance, checkedProvider(userComponent::getVipNavigator).get());
        drug.vokrug.activity.profile.ProfileDataFragment_MembersInjector.injectProfileActivityNavigator(instance, checkedProvider(userComponent::getProfileActivityNavigator).get());
        drug.vokrug.activity.profile.ProfileDataFragment_MembersInjector.injectConfigUseCases(instance, checkedProvider(userComponent::getConfigUseCases).get());
        return instance;
      }
    }

    private final class ChatFragmentSubcomponentBuilder extends drug.vokrug.messaging.chat.presentation.ChatFragmentModule_ContributeChatFragment.ChatFragmentSubcomponent.Builder {
      private drug.vokrug.messaging.chat.presentation.ChatFragment seedInstance;

      @Override
      public drug.vokrug.messaging.chat.presentation.ChatFragmentModule_ContributeChatFragment.ChatFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(drug.vokrug.messaging.chat.presentation.ChatFragment.class.getCanonicalName() + " must be set");
        }
        return new ChatFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(drug.vokrug.messaging.chat.presentation.ChatFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * ChatPresenterModule over the seed fragment (peer, source, arguments, the UI scheduler); the
     * use cases and navigators come from the user graph, the presenter through a fresh
     * CleanPresenterStorage for each view model factory.
     */
    private final class ChatFragmentSubcomponentImpl implements drug.vokrug.messaging.chat.presentation.ChatFragmentModule_ContributeChatFragment.ChatFragmentSubcomponent {
      private Provider<drug.vokrug.messaging.chat.presentation.ChatPresenter> chatPresenterProvider;

      private ChatFragmentSubcomponentImpl(ChatFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings({"unchecked", "rawtypes"})
      private void initialize(final ChatFragmentSubcomponentBuilder builder) {
        drug.vokrug.messaging.chat.presentation.ChatPresenterModule module = new drug.vokrug.messaging.chat.presentation.ChatPresenterModule();
        Provider<drug.vokrug.messaging.chat.presentation.ChatFragment> seedInstanceProvider = dagger.internal.InstanceFactory.create(builder.seedInstance);
        Provider<drug.vokrug.messaging.ChatPeer> peerProvider = drug.vokrug.messaging.chat.presentation.ChatPresenterModule_PeerFactory.create(module, seedInstanceProvider);
        Provider<io.reactivex.Scheduler> viewSubsSchedulerProvider = drug.vokrug.messaging.chat.presentation.ChatPresenterModule_ViewSubsSchedulerFactory.create(module);
        Provider<String> sourceProvider = drug.vokrug.messaging.chat.presentation.ChatPresenterModule_SourceFactory.create(module, seedInstanceProvider);
        Provider<android.os.Bundle> fragmentBundleProvider = drug.vokrug.messaging.chat.presentation.ChatPresenterModule_FragmentBundleFactory.create(module, seedInstanceProvider);
        Provider<drug.vokrug.messaging.chat.presentation.MessageSendingPresenter> messageSendingPresenterProvider = drug.vokrug.messaging.chat.presentation.MessageSendingPresenter_Factory.create(checkedProvider(userComponent::getAppContext), peerProvider, viewSubsSchedulerProvider, checkedProvider(userComponent::getMessagesUseCases), checkedProvider(userComponent::getChatsUseCases), checkedProvider(userComponent::getConversationUseCases), checkedProvider(userComponent::getMediaMessagesUseCases), checkedProvider(userComponent::getDeviceTrackerUseCases), sourceProvider, checkedProvider(userComponent::getICommonNavigator), checkedProvider(userComponent::getMediaNavigator), checkedProvider(userComponent::getMessageStatsUseCase), checkedProvider(userComponent::getSendMessagesUseCases), checkedProvider(userComponent::getChatParticipantsUseCases), checkedProvider(userComponent::getConfigUseCases));
        Provider<drug.vokrug.messaging.chat.presentation.AudioMessagesPresenter> audioMessagesPresenterProvider = drug.vokrug.messaging.chat.presentation.AudioMessagesPresenter_Factory.create(peerProvider, viewSubsSchedulerProvider, checkedProvider(userComponent::getMediaMessagesUseCases));
        Provider<drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBottomSheetUseCases> chatBottomSheetUseCasesProvider = () -> new drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBottomSheetUseCases(checkedProvider(userComponent::getFriendsUseCases).get(), checkedProvider(userComponent::getConversationUseCases).get(), checkedProvider(userComponent::getChatsUseCases).get(), checkedProvider(userComponent::getChatParticipantsUseCases).get(), checkedProvider(userComponent::getChatPinningUseCases).get());
        // The bottom sheet's view model lives in the fragment's activity, as ChatListBSViewModelModule makes it for the chats list.
        Provider<drug.vokrug.uikit.modalactions.ModalActionsViewModel> modalActionsViewModelProvider = () -> new androidx.lifecycle.ViewModelProvider(builder.seedInstance.requireActivity()).get(drug.vokrug.uikit.modalactions.ModalActionsViewModel.class);
        Provider<drug.vokrug.messaging.messagetotop.presentation.IMessageToTopNavigator> messageToTopNavigatorProvider = (Provider) drug.vokrug.messaging.messagetotop.presentation.MessageToTopNavigator_Factory.create(sourceProvider, checkedProvider(userComponent::getBillingNavigator), drug.vokrug.messaging.messagetotop.domain.MessageToTopUseCases_Factory.create(checkedProvider(userComponent::getMessageToTopRepository), checkedProvider(userComponent::getIBilling), checkedProvider(userComponent::getBalanceRepository)));
        Provider<drug.vokrug.messaging.chat.navigator.IOpenStreamFromChatNavigator> openStreamNavigatorProvider = () -> new drug.vokrug.video.presentation.navigation.OpenVideoStreamFromChatNavigatorImpl(checkedProvider(userComponent::getOpenVideoStreamNavigator).get());
        this.chatPresenterProvider = drug.vokrug.messaging.chat.presentation.ChatPresenter_Factory.create(peerProvider, messageSendingPresenterProvider, audioMessagesPresenterProvider, checkedProvider(userComponent::getRichTextInteractor), checkedProvider(userComponent::getIUserUseCases), checkedProvider(userComponent::getFriendsUseCases), checkedProvider(userComponent::getConversationUseCases), checkedProvider(userComponent::getChatParticipantsUseCases), checkedProvider(userComponent::getChatListUseCases), checkedProvider(userComponent::getChatPinningUseCases), checkedProvider(userComponent::getChatFoldersUseCases), checkedProvider(userComponent::getChatsUseCases), checkedProvider(userComponent::getMessagesUseCases), checkedProvider(userComponent::getGhostMessagesUseCases), checkedProvider(userComponent::getMediaMessagesUseCases), checkedProvider(userComponent::getDateTimeUseCases), checkedProvider(userComponent::getIBilling), checkedProvider(userComponent::getStickersUseCases), checkedProvider(userComponent::getVideoStreamsUseCases), checkedProvider(userComponent::getConfigUseCases), checkedProvider(userComponent::getBillingNavigator), checkedProvider(userComponent::getStickersNavigator), checkedProvider(userComponent::getICommonNavigator), checkedProvider(userComponent::getMediaNavigator), checkedProvider(userComponent::getSystemSettingsNavigator), checkedProvider(userComponent::getGiftsNavigator), checkedProvider(userComponent::getSupportNavigator), checkedProvider(userComponent::getUserNavigator), checkedProvider(userComponent::getVipNavigator), checkedProvider(userComponent::getVideoStreamGiftsNavigator), openStreamNavigatorProvider, checkedProvider(userComponent::getLinkNavigator), checkedProvider(userComponent::getMessageStatusUseCase), chatBottomSheetUseCasesProvider, modalActionsViewModelProvider, messageToTopNavigatorProvider, checkedProvider(userComponent::getMessageToTopRepository), checkedProvider(userComponent::getMessageStatsUseCase), checkedProvider(userComponent::getImageRepo), fragmentBundleProvider);
      }

      @Override
      public void inject(drug.vokrug.messaging.chat.presentation.ChatFragment chatFragment) {
        injectChatFragment(chatFragment);
      }

      private drug.vokrug.messaging.chat.presentation.ChatFragment injectChatFragment(drug.vokrug.messaging.chat.presentation.ChatFragment instance) {
        drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory.create(chatPresenterProvider)));
        drug.vokrug.messaging.chat.presentation.ChatFragment_MembersInjector.injectUserUseCases(instance, checkedProvider(userComponent::getIUserUseCases).get());
        drug.vokrug.messaging.chat.presentation.ChatFragment_MembersInjector.injectDateUseCases(instance, checkedProvider(userComponent::getDateTimeUseCases).get());
        drug.vokrug.messaging.chat.presentation.ChatFragment_MembersInjector.injectStickerUseCases(instance, checkedProvider(userComponent::getStickersUseCases).get());
        drug.vokrug.messaging.chat.presentation.ChatFragment_MembersInjector.injectMessagePanelDelegate(instance, drug.vokrug.messaging.chat.presentation.ChatFragmentMessagePanelDelegate_Factory.create(checkedProvider(userComponent::getIUserUseCases), checkedProvider(userComponent::getStickersUseCases), checkedProvider(userComponent::getSymbolFilterUseCases), checkedProvider(userComponent::getConfigUseCases), checkedProvider(userComponent::getKeyboardOverlayInputUseCases)).get());
        drug.vokrug.messaging.chat.presentation.ChatFragment_MembersInjector.injectAttachBannerNavigator(instance, checkedProvider(userComponent::getAttachBannerNavigator).get());
        drug.vokrug.messaging.chat.presentation.ChatFragment_MembersInjector.injectYandexMediationUseCases(instance, checkedProvider(userComponent::getYandexMediationUseCases).get());
        drug.vokrug.messaging.chat.presentation.ChatFragment_MembersInjector.injectLoginService(instance, checkedProvider(userComponent::getLoginServiceInterface).get());
        return instance;
      }
    }

    private UserUiComponentImpl(UserComponent userComponent) {
      this.userComponent = userComponent;
      initialize();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
      this.streamCategoriesFragmentSubcomponentFactoryProvider = () -> new StreamCategoriesFragmentSubcomponentFactory();
      this.streamsListFragmentSubcomponentFactoryProvider = () -> new StreamsListFragmentSubcomponentFactory();
      this.dispatchingAndroidInjectorProvider = () -> dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
      this.iBillingUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getBillingUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iOfferwallUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getOfferwallUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iCommonNavigatorProvider = () -> Preconditions.checkNotNull(userComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method");
      this.iLoginServiceProvider = () -> Preconditions.checkNotNull(userComponent.getLoginServiceInterface(), "Cannot return null from a non-@Nullable component method");
      this.ironSourceOfferwallNavigatorProvider = (Provider) com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallNavigator_Factory.create(iOfferwallUseCasesProvider, iCommonNavigatorProvider, iLoginServiceProvider);
      this.iScreenshotLockerProvider = () -> Preconditions.checkNotNull(userComponent.getScreenshotLocker(), "Cannot return null from a non-@Nullable component method");
      this.iSendMessagesUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getSendMessagesUseCases(), "Cannot return null from a non-@Nullable component method");
      this.usersRepositoryProvider = () -> Preconditions.checkNotNull(userComponent.getUserStorageComponent(), "Cannot return null from a non-@Nullable component method");
      this.iInterstitialAdsUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getInterstitialAdsUseCases(), "Cannot return null from a non-@Nullable component method");
      this.authStorageProvider = () -> Preconditions.checkNotNull(userComponent.getAuthStorage(), "Cannot return null from a non-@Nullable component method");
      this.iPrefsUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getPrefUseCases(), "Cannot return null from a non-@Nullable component method");
      this.guestsComponentProvider = () -> Preconditions.checkNotNull(userComponent.getGuestsComponent(), "Cannot return null from a non-@Nullable component method");
      this.eventsComponentProvider = () -> Preconditions.checkNotNull(userComponent.getEventsComponent(), "Cannot return null from a non-@Nullable component method");
      this.preferencesComponentProvider = () -> Preconditions.checkNotNull(userComponent.getPreferencesComponent(), "Cannot return null from a non-@Nullable component method");
      this.iConfigUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getConfigUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iUserUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iGeoSearchUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getGeoSearchUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iUserSessionUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getUserSessionUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iDeepLinkUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getDeepLinkUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iStoriesUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getStoriesUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iGamesUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getGamesUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iBroadcastUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getBroadcastUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iOnboardingUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getOnboardingUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iRewardedActionUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getRewardedActionUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iConversationUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getConversationUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iScreenPlacementUseCaseProvider = () -> Preconditions.checkNotNull(userComponent.getScreenPlacementUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iAppLifecycleObserverProvider = () -> Preconditions.checkNotNull(userComponent.getAppLifecycleObserver(), "Cannot return null from a non-@Nullable component method");
      this.iDeepLinkNavigatorProvider = () -> Preconditions.checkNotNull(userComponent.getDeepLinkNavigator(), "Cannot return null from a non-@Nullable component method");
      this.iOnboardingNavigatorProvider = () -> Preconditions.checkNotNull(userComponent.getOnboardingNavigator(), "Cannot return null from a non-@Nullable component method");
      this.iOneLinkRepositoryProvider = () -> Preconditions.checkNotNull(userComponent.getOneLinkRepository(), "Cannot return null from a non-@Nullable component method");
      this.iRecommendedStreamUseCaseProvider = () -> Preconditions.checkNotNull(userComponent.getRecommendedStreamUseCase(), "Cannot return null from a non-@Nullable component method");
      this.iNotificationsUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getNotificationUseCases(), "Cannot return null from a non-@Nullable component method");
      this.drawerStateUseCaseProvider = () -> Preconditions.checkNotNull(userComponent.getDrawerStateUseCase(), "Cannot return null from a non-@Nullable component method");
      this.iVipNavigatorProvider = () -> Preconditions.checkNotNull(userComponent.getVipNavigator(), "Cannot return null from a non-@Nullable component method");
      this.broadcastPromoUseCaseProvider = () -> Preconditions.checkNotNull(userComponent.getBroadcastPromoUseCase(), "Cannot return null from a non-@Nullable component method");
      this.iVipBenefitsUseCaseProvider = () -> Preconditions.checkNotNull(userComponent.getVipBenefitsUseCase(), "Cannot return null from a non-@Nullable component method");
      this.mainActivityViewModelProvider = (Provider) drug.vokrug.activity.material.main.MainActivityViewModel_Factory.create(iInterstitialAdsUseCasesProvider, authStorageProvider, iPrefsUseCasesProvider, usersRepositoryProvider, guestsComponentProvider, eventsComponentProvider, preferencesComponentProvider, iConfigUseCasesProvider, iUserUseCasesProvider, iGeoSearchUseCasesProvider, iUserSessionUseCasesProvider, iDeepLinkUseCasesProvider, iStoriesUseCasesProvider, iGamesUseCasesProvider, iBroadcastUseCasesProvider, iOnboardingUseCasesProvider, iRewardedActionUseCasesProvider, iConversationUseCasesProvider, iScreenPlacementUseCaseProvider, iAppLifecycleObserverProvider, iDeepLinkNavigatorProvider, iOnboardingNavigatorProvider, iOneLinkRepositoryProvider, iRecommendedStreamUseCaseProvider, iNotificationsUseCasesProvider, drawerStateUseCaseProvider, iVipNavigatorProvider, broadcastPromoUseCaseProvider, iVipBenefitsUseCaseProvider);
      this.daggerViewModelFactoryOfMainActivityViewModelProvider = drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(mainActivityViewModelProvider);
      this.iMainScreenNavigatorProvider = () -> Preconditions.checkNotNull(userComponent.getMainScreenNavigator(), "Cannot return null from a non-@Nullable component method");
      this.iAttachBannerNavigatorProvider = () -> Preconditions.checkNotNull(userComponent.getAttachBannerNavigator(), "Cannot return null from a non-@Nullable component method");
      this.mainActivityAdsDelegateProvider = (Provider) drug.vokrug.activity.material.main.delegates.MainActivityAdsDelegate_Factory.create(iAttachBannerNavigatorProvider);
      this.iSalesUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getISalesUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iSalesNavigatorProvider = () -> Preconditions.checkNotNull(userComponent.getSalesNavigator(), "Cannot return null from a non-@Nullable component method");
      this.mainActivitySalesDelegateProvider = (Provider) drug.vokrug.activity.material.main.delegates.MainActivitySalesDelegate_Factory.create(iSalesUseCasesProvider, iSalesNavigatorProvider);
      this.iAccountUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getAccountUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iAccountActionsNavigatorProvider = () -> Preconditions.checkNotNull(userComponent.getAccountActionsNavigator(), "Cannot return null from a non-@Nullable component method");
      this.mainActivityAccountActionsDelegateProvider = (Provider) drug.vokrug.activity.material.main.delegates.MainActivityAccountActionsDelegate_Factory.create(iAccountUseCasesProvider, iAccountActionsNavigatorProvider);
      this.innerSubscriptionUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getInnerSubscriptionUseCases(), "Cannot return null from a non-@Nullable component method");
      this.innerSubscriptionsNavigatorProvider = () -> Preconditions.checkNotNull(userComponent.getInnerSubscriptionsNavigator(), "Cannot return null from a non-@Nullable component method");
      this.notificationsAppScopeUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getNotificationsAppScopeUseCases(), "Cannot return null from a non-@Nullable component method");
      this.mainActivityInnerSubscriptionsDelegateProvider = (Provider) drug.vokrug.activity.material.main.delegates.MainActivityInnerSubscriptionsDelegate_Factory.create(innerSubscriptionUseCasesProvider, innerSubscriptionsNavigatorProvider, notificationsAppScopeUseCasesProvider);
      this.updateNotifierNavigatorProvider = () -> Preconditions.checkNotNull(userComponent.getUpdateNotifierNavigator(), "Cannot return null from a non-@Nullable component method");
      this.updateNotifierUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getUpdateNotifierUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iInAppUpdatesNavigatorProvider = () -> Preconditions.checkNotNull(userComponent.getInAppUpdatesNavigator(), "Cannot return null from a non-@Nullable component method");
      this.mainActivityUpdateNotifierDelegateProvider = (Provider) drug.vokrug.activity.material.main.delegates.MainActivityUpdateNotifierDelegate_Factory.create(updateNotifierNavigatorProvider, updateNotifierUseCasesProvider, iInAppUpdatesNavigatorProvider);
      this.iGiftsNavigatorProvider = () -> Preconditions.checkNotNull(userComponent.getGiftsNavigator(), "Cannot return null from a non-@Nullable component method");
      this.iEventDetailsRepositoryProvider = () -> Preconditions.checkNotNull(userComponent.getEventDetailsRepository(), "Cannot return null from a non-@Nullable component method");
      this.iBillingNavigatorProvider = () -> Preconditions.checkNotNull(userComponent.getBillingNavigator(), "Cannot return null from a non-@Nullable component method");
      this.iSymbolFilterUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getSymbolFilterUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iDateTimeUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getDateTimeUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iEventsConfigUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getEventsConfigUseCases(), "Cannot return null from a non-@Nullable component method");
      this.eventDetailsViewModelProvider = (Provider) drug.vokrug.activity.mian.events.eventdetails.presentation.EventDetailsViewModel_Factory.create(usersRepositoryProvider, iGiftsNavigatorProvider, iEventDetailsRepositoryProvider, iBillingNavigatorProvider, iSymbolFilterUseCasesProvider, iDateTimeUseCasesProvider, iUserUseCasesProvider, iEventsConfigUseCasesProvider, notificationsAppScopeUseCasesProvider);
      this.daggerViewModelFactoryOfEventDetailsViewModelProvider = drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(eventDetailsViewModelProvider);
      this.iBroadcastTemplatesRepositoryProvider = () -> Preconditions.checkNotNull(userComponent.getBroadcastTemplatesRepository(), "Cannot return null from a non-@Nullable component method");
      this.currentUserInfoProvider = () -> Preconditions.checkNotNull(userComponent.getCurrentUser(), "Cannot return null from a non-@Nullable component method");
      this.iOneLinkNavigatorProvider = () -> Preconditions.checkNotNull(userComponent.getOneLinkNavigator(), "Cannot return null from a non-@Nullable component method");
      this.iBlackListNavigatorProvider = () -> Preconditions.checkNotNull(userComponent.getBlackListNavigator(), "Cannot return null from a non-@Nullable component method");
      this.iChatsUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getChatsUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iShortcutUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getShortcutUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iBirthdayUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getBirthdayUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iModerationNavigatorProvider = () -> Preconditions.checkNotNull(userComponent.getModerationNavigator(), "Cannot return null from a non-@Nullable component method");
      this.iScreenshotLockUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getScreenshotLockUseCases(), "Cannot return null from a non-@Nullable component method");
      this.clientOpenChatStatsUseCaseProvider = () -> Preconditions.checkNotNull(userComponent.getClientOpenChatStatsUseCase(), "Cannot return null from a non-@Nullable component method");
      this.iFriendsUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getFriendsUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iFavoritesRepositoryProvider = () -> Preconditions.checkNotNull(userComponent.getFavoritesRepository(), "Cannot return null from a non-@Nullable component method");
      this.iFavoriteStatsUseCaseProvider = () -> Preconditions.checkNotNull(userComponent.getFavoriteStatUseCase(), "Cannot return null from a non-@Nullable component method");
      this.iImpressionDataStatsUseCaseProvider = () -> Preconditions.checkNotNull(userComponent.getImpressionDataStatsUseCase(), "Cannot return null from a non-@Nullable component method");
      this.iMessagesUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getMessagesUseCases(), "Cannot return null from a non-@Nullable component method");
      this.userPostsNotificationsUseCasesProvider = (Provider) drug.vokrug.usernotifications.domain.UserPostsNotificationsUseCases_Factory.create();
      this.userStreamsNotificationsUseCasesProvider = (Provider) drug.vokrug.usernotifications.domain.UserStreamsNotificationsUseCases_Factory.create();
      this.userUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getUserUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iVideoStreamUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getVideoStreamsUseCases(), "Cannot return null from a non-@Nullable component method");
      this.profileNotificationsViewModelProvider = (Provider) drug.vokrug.activity.profile.ProfileNotificationsViewModel_Factory.create(userPostsNotificationsUseCasesProvider, userStreamsNotificationsUseCasesProvider, userUseCasesProvider, iVideoStreamUseCasesProvider);
      this.daggerViewModelFactoryOfProfileNotificationsViewModelProvider = drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(profileNotificationsViewModelProvider);
      this.profileActivityViewModelProvider = (Provider) drug.vokrug.activity.profile.ProfileActivityViewModel_Factory.create(iUserUseCasesProvider, iVipBenefitsUseCaseProvider, iVipNavigatorProvider, iFavoritesRepositoryProvider, iFavoriteStatsUseCaseProvider, iFriendsUseCasesProvider);
      this.daggerViewModelFactoryOfProfileActivityViewModelProvider = drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(profileActivityViewModelProvider);
      this.profileActivityDeleteHistoryDelegateProvider = (Provider) drug.vokrug.activity.profile.ProfileActivityDeleteHistoryDelegate_Factory.create(iConfigUseCasesProvider, iConversationUseCasesProvider);
      this.questionnaireViewModelFactoryProvider = (Provider) drug.vokrug.profile.di.QuestionnaireViewModelFactory_Factory.create(iUserUseCasesProvider, iOnboardingUseCasesProvider);
      this.iBalanceUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getBalanceUseCases(), "Cannot return null from a non-@Nullable component method");
      this.vipBenefitsViewStateAssemblerProvider = () -> new com.lannetia.vip.presentation.benefits.VipBenefitsViewStateAssembler(iVipBenefitsUseCaseProvider.get(), iUserUseCasesProvider.get());
      this.vipViewModelProvider = () -> new com.lannetia.vip.presentation.mainpage.VipViewModel(iVipNavigatorProvider.get(), iVipBenefitsUseCaseProvider.get(), iBalanceUseCasesProvider.get(), iUserUseCasesProvider.get(), vipBenefitsViewStateAssemblerProvider.get(), iConfigUseCasesProvider.get());
      this.daggerViewModelFactoryOfVipViewModelProvider = drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(vipViewModelProvider);
      this.iStatUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getStatUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iContentPostRepositoryProvider = () -> Preconditions.checkNotNull(userComponent.getContentPostRepository(), "Cannot return null from a non-@Nullable component method");
      this.contentPostViewModelImplProvider = (Provider) com.lannetia.contentpost.presentation.ContentPostViewModelImpl_Factory.create(iStatUseCasesProvider, iConfigUseCasesProvider, iContentPostRepositoryProvider);
      this.daggerViewModelFactoryOfContentPostViewModelImplProvider = drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(contentPostViewModelImplProvider);
      this.iPostPhotoNavigatorProvider = () -> Preconditions.checkNotNull(userComponent.getPostPhotoNavigator(), "Cannot return null from a non-@Nullable component method");
      this.iDynamicFeatureInstallerProvider = () -> Preconditions.checkNotNull(userComponent.getDynamicFeatureInstaller(), "Cannot return null from a non-@Nullable component method");
      this.gamesInstalledNotifierReactorServiceProvider = () -> Preconditions.checkNotNull(userComponent.getGamesInstalledNotifierReactorService(), "Cannot return null from a non-@Nullable component method");
      this.iRateUsRepositoryProvider = () -> Preconditions.checkNotNull(userComponent.getRateUsRepository(), "Cannot return null from a non-@Nullable component method");
      this.streamDropRateUsDelegateProvider = (Provider) drug.vokrug.video.StreamDropRateUsDelegate_Factory.create(iVideoStreamUseCasesProvider, iRateUsRepositoryProvider);
      this.iVideoStreamNavigatorProvider = () -> Preconditions.checkNotNull(userComponent.getVideoStreamNavigator(), "Cannot return null from a non-@Nullable component method");
      this.iVideoStreamRepositoryProvider = () -> Preconditions.checkNotNull(userComponent.getStreamsRepository(), "Cannot return null from a non-@Nullable component method");
      this.iImageUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getImageUseCases(), "Cannot return null from a non-@Nullable component method");
      this.billingProvider = () -> Preconditions.checkNotNull(userComponent.getBilling(), "Cannot return null from a non-@Nullable component method");
      this.iTextUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getTextUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iStreamRatingUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getStreamRatingUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iRichTextInteractorProvider = () -> Preconditions.checkNotNull(userComponent.getRichTextInteractor(), "Cannot return null from a non-@Nullable component method");
      this.iStreamingGoalsUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getStreamingGoalsUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iVideoStreamGiftsNavigatorProvider = () -> Preconditions.checkNotNull(userComponent.getVideoStreamGiftsNavigator(), "Cannot return null from a non-@Nullable component method");
      this.iStreamBlockedUseCaseProvider = () -> Preconditions.checkNotNull(userComponent.getStreamBlockedUseCases(), "Cannot return null from a non-@Nullable component method");
      this.streamSubscribeStateTriggersUseCaseImplProvider = (Provider) drug.vokrug.video.domain.subscribe.StreamSubscribeStateTriggersUseCaseImpl_Factory.create(iConfigUseCasesProvider, iVideoStreamUseCasesProvider, iVideoStreamRepositoryProvider, iUserUseCasesProvider);
      this.iStreamSubscribeStateTriggersUseCaseProvider = (Provider) streamSubscribeStateTriggersUseCaseImplProvider;
      this.streamSubscribeStateUseCaseImplProvider = (Provider) drug.vokrug.video.domain.subscribe.StreamSubscribeStateUseCaseImpl_Factory.create(iVideoStreamUseCasesProvider, iConfigUseCasesProvider, iStreamSubscribeStateTriggersUseCaseProvider);
      this.iStreamSubscribeStateUseCaseProvider = (Provider) streamSubscribeStateUseCaseImplProvider;
      this.iStreamPaidsAnimationOrderUseCaseProvider = () -> Preconditions.checkNotNull(userComponent.getStreamPaidsAnimationOrderUseCase(), "Cannot return null from a non-@Nullable component method");
      this.deeplinkStorageRepositoryProvider = () -> Preconditions.checkNotNull(userComponent.getDeeplinkStorageRepository(), "Cannot return null from a non-@Nullable component method");
      this.streamAreaGiftViewStateAssemblerProvider = (Provider) drug.vokrug.video.presentation.streaming.compose.StreamAreaGiftViewStateAssembler_Factory.create(iTextUseCasesProvider, iVideoStreamRepositoryProvider, iVideoStreamUseCasesProvider);
      this.iStreamCompetitionNavigatorProvider = () -> Preconditions.checkNotNull(userComponent.getStreamCompetitionNavigator(), "Cannot return null from a non-@Nullable component method");
      this.iVideoStreamCompetitionUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getVideoStreamsCompetitionUseCases(), "Cannot return null from a non-@Nullable component method");
      this.videoStreamCompetitionViewModelFactoryProvider = (Provider) drug.vokrug.video.presentation.VideoStreamCompetitionViewModelFactory_Factory.create(iVideoStreamCompetitionUseCasesProvider, iDateTimeUseCasesProvider, iStreamRatingUseCasesProvider);
      this.iResourcesProviderProvider = () -> Preconditions.checkNotNull(userComponent.getResourcesProvider(), "Cannot return null from a non-@Nullable component method");
      this.iStreamOnboardingUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getStreamOnboardingUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iAudioUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getAudioUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iVideoStreamModeratorsUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getStreamModeratorsUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iStreamerOnboardingStoriesUseCaseProvider = () -> Preconditions.checkNotNull(userComponent.getStreamerOnboardingUseCase(), "Cannot return null from a non-@Nullable component method");
      this.videoStreamingControlsViewModelImplProvider = (Provider) drug.vokrug.video.presentation.streaming.VideoStreamingControlsViewModelImpl_Factory.create(iTextUseCasesProvider, iVideoStreamUseCasesProvider, iConversationUseCasesProvider, iResourcesProviderProvider, iStreamRatingUseCasesProvider, iStreamOnboardingUseCasesProvider, iCommonNavigatorProvider, iAudioUseCasesProvider, iVideoStreamModeratorsUseCasesProvider, iRichTextInteractorProvider, iConfigUseCasesProvider, iUserUseCasesProvider, iFriendsUseCasesProvider, iStreamerOnboardingStoriesUseCaseProvider, iStreamPaidsAnimationOrderUseCaseProvider);
      this.contextProvider = () -> Preconditions.checkNotNull(userComponent.getAppContext(), "Cannot return null from a non-@Nullable component method");
      this.videoStreamingViewModelImplProvider = (Provider) drug.vokrug.video.presentation.streaming.VideoStreamingViewModelImpl_Factory.create(iVideoStreamUseCasesProvider, iUserUseCasesProvider, iLoginServiceProvider, contextProvider, iConfigUseCasesProvider);
      this.videoStreamingSupervisorViewModelImplProvider = (Provider) drug.vokrug.video.presentation.streaming.VideoStreamingSupervisorViewModelImpl_Factory.create(videoStreamingControlsViewModelImplProvider, videoStreamingViewModelImplProvider, iVideoStreamUseCasesProvider, iUserUseCasesProvider, iNotificationsUseCasesProvider, iDeepLinkUseCasesProvider, iConfigUseCasesProvider);
      this.daggerViewModelFactoryOfVideoStreamingSupervisorViewModelImplProvider = drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(videoStreamingSupervisorViewModelImplProvider);
      this.daggerViewModelFactoryOfFriendsListMainViewModelImplProvider = drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(
          (Provider) com.lannetia.friends.presentation.FriendsListMainViewModelImpl_Factory.create(iFriendsUseCasesProvider, iUserUseCasesProvider, iCommonNavigatorProvider,
              () -> userComponent.getUserNavigator(), iPrefsUseCasesProvider, () -> userComponent.getMessagingNavigator(), iMainScreenNavigatorProvider,
              iGiftsNavigatorProvider, iModerationNavigatorProvider, iRichTextInteractorProvider, iFavoriteStatsUseCaseProvider));
      this.daggerViewModelFactoryOfFriendsListViewModelImplProvider = drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(
          (Provider) com.lannetia.friends.presentation.friendslist.FriendsListViewModelImpl_Factory.create(iFriendsUseCasesProvider, iUserUseCasesProvider));
      this.daggerViewModelFactoryOfFriendRequestsListViewModelImplProvider = drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(
          (Provider) com.lannetia.friends.presentation.requestslist.FriendRequestsListViewModelImpl_Factory.create(iFriendsUseCasesProvider, iUserUseCasesProvider));
      this.daggerViewModelFactoryOfFavoritesListViewModelProvider = drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(
          (Provider) com.lannetia.friends.presentation.favorites.FavoritesListViewModel_Factory.create(iFavoritesRepositoryProvider, iRichTextInteractorProvider,
              () -> userComponent.getUserNavigator(), iGiftsNavigatorProvider, iModerationNavigatorProvider, () -> userComponent.getMessagingNavigator(),
              iCommonNavigatorProvider, iVipNavigatorProvider, iUserUseCasesProvider, iVipBenefitsUseCaseProvider, iFavoriteStatsUseCaseProvider));
    }

    @Override
    public void inject(drug.vokrug.activity.AnalysisContactsResultActivity activity) {
      injectAnalysisContactsResultActivity(activity);
    }

    /**
     * The fragments that the screens' injectors fill (the streams page, FriendsFragmentModule and FavoritesFragmentModule, the
     * profile's data page and its chat page, the main screen's drawer and exit menu): each class maps to the
     * factory of its injector.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private java.util.Map<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return dagger.internal.MapBuilder.<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(31)
          .put(drug.vokrug.video.presentation.StreamCategoriesFragment.class, (Provider) streamCategoriesFragmentSubcomponentFactoryProvider)
          .put(drug.vokrug.video.presentation.streamslist.StreamsListFragment.class, (Provider) streamsListFragmentSubcomponentFactoryProvider)
          .put(com.lannetia.friends.presentation.FriendsListMainFragment.class, (Provider) () -> new FriendsListMainFragmentSubcomponentFactory())
          .put(com.lannetia.friends.presentation.friendslist.FriendsListFragment.class, (Provider) () -> new FriendsListFragmentSubcomponentFactory())
          .put(com.lannetia.friends.presentation.requestslist.FriendRequestsListFragment.class, (Provider) () -> new FriendRequestsListFragmentSubcomponentFactory())
          .put(com.lannetia.friends.presentation.favorites.FavoritesListFragment.class, (Provider) () -> new FavoritesListFragmentSubcomponentFactory())
          .put(drug.vokrug.activity.profile.ProfileDataFragment.class, (Provider) (Provider<ProfileDataFragmentSubcomponentFactory>) ProfileDataFragmentSubcomponentFactory::new)
          .put(drug.vokrug.messaging.chat.presentation.ChatFragment.class, (Provider) (Provider<ChatFragmentSubcomponentBuilder>) ChatFragmentSubcomponentBuilder::new)
          .put(drug.vokrug.video.presentation.chat.StreamChatFragment.class, (Provider) () -> (drug.vokrug.video.presentation.chat.StreamChatFragmentModule_GetFragment.StreamChatFragmentSubcomponent.Factory) instance -> new StreamChatFragmentSubcomponentImpl())
          .put(drug.vokrug.video.presentation.paid.VideoStreamTtsPaidFragment.class, (Provider) () -> (drug.vokrug.video.presentation.paid.TtsPaidsFragmentModule_GetFragment.VideoStreamTtsPaidFragmentSubcomponent.Factory) instance -> new VideoStreamTtsPaidFragmentSubcomponentImpl())
          .put(drug.vokrug.video.presentation.paid.VideoStreamDiamondPaidFragment.class, (Provider) () -> (drug.vokrug.video.presentation.paid.DiamondPaidsFragmentModule_GetFragment.VideoStreamDiamondPaidFragmentSubcomponent.Factory) instance -> new VideoStreamDiamondPaidFragmentSubcomponentImpl())
          .put(drug.vokrug.video.presentation.rating.bestfans.BestFansRatingFragment.class, (Provider) () -> (drug.vokrug.video.presentation.rating.PaidRatingFragmentModule_GetBestFansFragment.BestFansRatingFragmentSubcomponent.Factory) instance -> new BestFansRatingFragmentSubcomponentImpl())
          .put(drug.vokrug.video.presentation.paid.ExclusiveGiftFragment.class, (Provider) () -> (drug.vokrug.video.dagger.ExclusiveGiftFragmentModule_GetExclusiveGiftFragment.ExclusiveGiftFragmentSubcomponent.Factory) instance -> new ExclusiveGiftFragmentSubcomponentImpl())
          .put(drug.vokrug.video.presentation.paid.SendGiftBadgeFragment.class, (Provider) () -> (drug.vokrug.video.dagger.SendGiftBadgeFragmentModule_GetSendGiftBadgeFragment.SendGiftBadgeFragmentSubcomponent.Factory) instance -> new SendGiftBadgeFragmentSubcomponentImpl())
          .put(drug.vokrug.video.presentation.paid.InstantGiftFragment.class, (Provider) () -> (drug.vokrug.video.dagger.InstantGiftFragmentModule_GetSendGiftBadgeFragment.InstantGiftFragmentSubcomponent.Factory) instance -> new InstantGiftFragmentSubcomponentImpl())
          .put(drug.vokrug.video.presentation.chat.StreamMessagePanelFragment.class, (Provider) () -> (drug.vokrug.video.presentation.chat.StreamMessagePanelFragmentModule_GetFragment.StreamMessagePanelFragmentSubcomponent.Factory) instance -> new StreamMessagePanelFragmentSubcomponentImpl())
          .put(drug.vokrug.video.presentation.goals.widget.StreamGoalWidgetFragment.class, (Provider) () -> (drug.vokrug.video.dagger.StreamingGoalsUIModule_ContributeStreamGoalWidgetFragment.StreamGoalWidgetFragmentSubcomponent.Factory) instance -> new StreamGoalWidgetFragmentSubcomponentImpl())
          .put(drug.vokrug.video.presentation.goals.widget.StreamGoalCompletedAnimationFragment.class, (Provider) () -> (drug.vokrug.video.dagger.StreamingGoalsUIModule_ContributeStreamGoalCompletedAnimationFragment.StreamGoalCompletedAnimationFragmentSubcomponent.Factory) instance -> new StreamGoalCompletedAnimationFragmentSubcomponentImpl())
          .put(drug.vokrug.video.presentation.vip.animations.presentation.StreamAnimationsQueueFragment.class, (Provider) () -> (drug.vokrug.video.presentation.vip.animations.di.StreamAnimationsQueueFragmentModule_GetFragment.StreamAnimationsQueueFragmentSubcomponent.Factory) instance -> new StreamAnimationsQueueFragmentSubcomponentImpl())
          .put(drug.vokrug.video.presentation.score.ScoreViewersContainerFragment.class, (Provider) () -> (drug.vokrug.video.presentation.score.ScoreViewersContainerModule_ContributeScoreViewersContainerFragment.ScoreViewersContainerFragmentSubcomponent.Factory) instance -> new ScoreViewersContainerFragmentSubcomponentImpl())
          .put(drug.vokrug.video.presentation.VideoStreamViewingFragment.class, (Provider) () -> (drug.vokrug.video.presentation.VideoStreamViewingFragmentModule_ContributeFragment.VideoStreamViewingFragmentSubcomponent.Factory) instance -> new VideoStreamViewingFragmentSubcomponentImpl())
          .put(drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderFragment.class, (Provider) () -> new DrawerHeaderFragmentSubcomponentFactory())
          .put(drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerBodyFragment.class, (Provider) () -> new DrawerBodyFragmentSubcomponentFactory())
          .put(com.lannetia.uikit.vip.presentation.VipLevelWidgetFragment.class, (Provider) () -> new VipLevelWidgetFragmentSubcomponentFactory())
          .put(drug.vokrug.messaging.chatfolders.presentation.ChatFoldersFragment.class, (Provider) () -> new ChatFoldersFragmentSubcomponentFactory())
          .put(drug.vokrug.messaging.chatlist.presentation.ChatListFragment.class, (Provider) () -> new ChatListFragmentSubcomponentFactory())
          .put(drug.vokrug.activity.material.main.exit.menu.ExitDialogFragment.class, (Provider) () -> new ExitDialogFragmentSubcomponentFactory())
          .put(drug.vokrug.gifts.presentation.GiftsCategoriesFragment.class, (Provider) () -> (drug.vokrug.gifts.presentation.GiftsCategoriesFragmentModule_GetFragment.GiftsCategoriesFragmentSubcomponent.Factory) instance -> new GiftsCategoriesFragmentSubcomponentImpl())
          .put(drug.vokrug.gifts.presentation.GiftsListFragment.class, (Provider) () -> (drug.vokrug.gifts.presentation.GiftsListFragmentModule_GetFragment.GiftsListFragmentSubcomponent.Factory) instance -> new GiftsListFragmentSubcomponentImpl())
          .put(drug.vokrug.gifts.presentation.GiftInfoDialogFragment.class, (Provider) () -> (drug.vokrug.gifts.presentation.GiftInfoDialogFragmentModule_GetDialog.GiftInfoDialogFragmentSubcomponent.Factory) instance -> new GiftInfoDialogFragmentSubcomponentImpl())
          .put(drug.vokrug.gifts.presentation.GiftUnpackDialogFragment.class, (Provider) () -> (drug.vokrug.gifts.presentation.GiftUnpackDialogFragmentModule_GetDialog.GiftUnpackDialogFragmentSubcomponent.Factory) instance -> new GiftUnpackDialogFragmentSubcomponentImpl())
          .put(drug.vokrug.stickers.presentation.PurchaseStickersDialogFragment.class, (Provider) () -> (drug.vokrug.stickers.presentation.PurchaseStickersDialogFragmentModule_PurchaseStickersDialogFragment.PurchaseStickersDialogFragmentSubcomponent.Factory) instance -> new PurchaseStickersDialogFragmentSubcomponentImpl())
          .put(drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheet.class, (Provider) () -> (drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetModule_ContributeBottomSheet.PurchasingBottomSheetSubcomponent.Factory) instance -> new PurchasingBottomSheetSubcomponentImpl())
          .put(drug.vokrug.messaging.chatfolders.presentation.ChatFoldersSettingsFragment.class, (Provider) () -> (drug.vokrug.messaging.chatfolders.presentation.ChatFoldersSettingsFragmentModule_ContributeChatsFoldersSettingsFragment.ChatFoldersSettingsFragmentSubcomponent.Factory) instance -> (drug.vokrug.messaging.chatfolders.presentation.ChatFoldersSettingsFragmentModule_ContributeChatsFoldersSettingsFragment.ChatFoldersSettingsFragmentSubcomponent) fragment ->
              drug.vokrug.clean.base.presentation.mvvm.DaggerDialogFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.messaging.chatfolders.presentation.viewmodel.ChatFoldersSettingsViewModelModule_ProvideViewModelFactory.provideViewModel(new drug.vokrug.messaging.chatfolders.presentation.viewmodel.ChatFoldersSettingsViewModelModule(), fragment,
                  drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create((Provider) drug.vokrug.messaging.chatfolders.presentation.viewmodel.ChatFoldersSettingsViewModelImpl_Factory.create(checkedProvider(userComponent::getChatFoldersUseCases))).get())))
          .put(drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatComplimentFragment.class, (Provider) () -> (drug.vokrug.uikit.widget.keyboard.di.KeyboardOverlayFragmentModule_GetOverlayChatCompliments.KeyboardOverlayChatComplimentFragmentSubcomponent.Factory) instance -> (dagger.android.AndroidInjector) fragment -> drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatComplimentFragment_MembersInjector.create(
              checkedProvider(userComponent::getComplimentsUseCases), checkedProvider(userComponent::getKeyboardOverlayInputUseCases), checkedProvider(userComponent::getIBilling)).injectMembers((drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatComplimentFragment) fragment))
          .put(drug.vokrug.messaging.group.GroupChatMainFragment.class, (Provider) () -> (drug.vokrug.messaging.group.GroupChatMainFragmentModule_GetFragment.GroupChatMainFragmentSubcomponent.Factory) instance -> new GroupChatMainFragmentSubcomponentImpl())
          .put(drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatStickerFragment.class, (Provider) () -> (drug.vokrug.uikit.widget.keyboard.di.KeyboardOverlayFragmentModule_GetOverlayChatStickers.KeyboardOverlayChatStickerFragmentSubcomponent.Factory) instance -> (dagger.android.AndroidInjector) fragment -> drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatStickerFragment_MembersInjector.create(
              checkedProvider(userComponent::getStickersUseCases), checkedProvider(userComponent::getKeyboardOverlayInputUseCases)).injectMembers((drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatStickerFragment) fragment))
          .put(drug.vokrug.video.presentation.streaming.VideoStreamingMainFragment.class, (Provider) () -> (drug.vokrug.video.presentation.streaming.VideoStreamingFragmentModule_GetMainFragment.VideoStreamingMainFragmentSubcomponent.Factory) instance -> new VideoStreamingMainFragmentSubcomponentImpl())
          .put(drug.vokrug.video.presentation.streaming.VideoStreamingFragment.class, (Provider) () -> (drug.vokrug.video.presentation.streaming.VideoStreamingFragmentModule_GetVideoFragment.VideoStreamingFragmentSubcomponent.Factory) instance -> new VideoStreamingFragmentSubcomponentImpl())
          .put(drug.vokrug.video.presentation.streaming.VideoStreamingControlsFragment.class, (Provider) () -> (drug.vokrug.video.presentation.streaming.VideoStreamingFragmentModule_GetControlsFragment.VideoStreamingControlsFragmentSubcomponent.Factory) instance -> new VideoStreamingControlsFragmentSubcomponentImpl())
          .put(drug.vokrug.video.presentation.streaming.CloseStreamingBottomSheet.class, (Provider) () -> (drug.vokrug.video.presentation.streaming.CloseStreamingBottomSheetModule_ContributeBottomSheet.CloseStreamingBottomSheetSubcomponent.Factory) instance -> new CloseStreamingBottomSheetSubcomponentImpl())
          .put(drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerFragment.class, (Provider) () -> (drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerFragmentModule_ContributePostStreamStreamerFragment.PostStreamStreamerFragmentSubcomponent.Factory) instance -> new PostStreamStreamerFragmentSubcomponentImpl())
          .put(drug.vokrug.video.PostStreamViewerFragment.class, (Provider) () -> (drug.vokrug.video.di.PostStreamViewerFragmentModule_ContributePostStreamingFragment.PostStreamViewerFragmentSubcomponent.Factory) instance -> new PostStreamViewerFragmentSubcomponentImpl())
          .put(drug.vokrug.video.presentation.goals.addgoal.AddStreamGoalBsFragment.class, (Provider) () -> (drug.vokrug.video.dagger.StreamingGoalsUIModule_ContributeAddStreamGoalBsFragment.AddStreamGoalBsFragmentSubcomponent.Factory) instance -> new AddStreamGoalBsFragmentSubcomponentImpl())
          .put(drug.vokrug.video.presentation.goals.manage.ManageStreamingGoalBottomSheet.class, (Provider) () -> (drug.vokrug.video.dagger.StreamingGoalsUIModule_ContributeManageGoalsBottomSheet.ManageStreamingGoalBottomSheetSubcomponent.Factory) instance -> new ManageStreamingGoalBottomSheetSubcomponentImpl())
          .put(drug.vokrug.video.presentation.goals.info.FirstGoalInfoBottomSheetFragment.class, (Provider) () -> (drug.vokrug.video.dagger.StreamingGoalsUIModule_ContributeFirstGoalInfoBottomSheetFragment.FirstGoalInfoBottomSheetFragmentSubcomponent.Factory) instance -> new FirstGoalInfoBottomSheetFragmentSubcomponentImpl())
          .put(drug.vokrug.video.presentation.goals.info.StreamingGoalDonationEncouragementBS.class, (Provider) () -> (drug.vokrug.video.dagger.StreamingGoalsUIModule_ContributeDonationEncouragementBS.StreamingGoalDonationEncouragementBSSubcomponent.Factory) instance -> new StreamingGoalDonationEncouragementBSSubcomponentImpl())
          .put(drug.vokrug.activity.billing.BillingFragment.class, (Provider) () -> (drug.vokrug.activity.billing.BillingServiceFragmentModule_BillingFragment.BillingFragmentSubcomponent.Factory) instance -> new BillingFragmentSubcomponentImpl())
          .put(drug.vokrug.activity.billing.BillingServiceFragment.class, (Provider) () -> (drug.vokrug.activity.billing.BillingServiceFragmentModule_Fragment.BillingServiceFragmentSubcomponent.Factory) instance -> new BillingServiceFragmentSubcomponentImpl())
          .put(drug.vokrug.activity.billing.SmsGooglePlayBillingFragment.class, (Provider) () -> (drug.vokrug.activity.billing.BillingServiceFragmentModule_SmsGoogleBillingFragment.SmsGooglePlayBillingFragmentSubcomponent.Factory) instance -> new SmsGooglePlayBillingFragmentSubcomponentImpl())
          .put(drug.vokrug.billing.presentation.YooKassaWebPaymentFragment.class, (Provider) () -> (drug.vokrug.activity.billing.BillingServiceFragmentModule_YooKassaWebPaymentFragment.YooKassaWebPaymentFragmentSubcomponent.Factory) instance -> new YooKassaWebPaymentFragmentSubcomponentImpl())
          .put(drug.vokrug.billing.presentation.QiwiWebPaymentFragment.class, (Provider) () -> (drug.vokrug.activity.billing.BillingServiceFragmentModule_QiwiWebPaymentFragment.QiwiWebPaymentFragmentSubcomponent.Factory) instance -> new QiwiWebPaymentFragmentSubcomponentImpl())
          .put(com.lannetia.billing.presentation.BillingServiceProductsFragment.class, (Provider) () -> new com.lannetia.billing.presentation.BillingServiceProductsFragmentModule_GetFragment.BillingServiceProductsFragmentSubcomponent.Builder() { @Override public void seedInstance(com.lannetia.billing.presentation.BillingServiceProductsFragment instance) { } @Override public com.lannetia.billing.presentation.BillingServiceProductsFragmentModule_GetFragment.BillingServiceProductsFragmentSubcomponent build() { return new BillingServiceProductsFragmentSubcomponentImpl(); } })
          .put(drug.vokrug.activity.exchange.presentation.ExchangeMainFragment.class, (Provider) () -> (drug.vokrug.activity.exchange.presentation.ExchangeMainFragmentModule_GetFragment.ExchangeMainFragmentSubcomponent.Factory) instance -> new ExchangeMainFragmentSubcomponentImpl())
          .put(drug.vokrug.activity.exchange.presentation.ExchangeWithdrawalFragment.class, (Provider) () -> (drug.vokrug.activity.exchange.presentation.ExchangeWithdrawalFragmentModule_GetFragment.ExchangeWithdrawalFragmentSubcomponent.Factory) instance -> new ExchangeWithdrawalFragmentSubcomponentImpl())
          .put(drug.vokrug.activity.exchange.presentation.ExchangeListFragment.class, (Provider) () -> (drug.vokrug.activity.exchange.presentation.ExchangeListFragmentModule_GetFragment.ExchangeListFragmentSubcomponent.Factory) instance -> new ExchangeListFragmentSubcomponentImpl())
          .put(com.lannetia.billing.sales.presentation.SaleTiersDialogFragment.class, (Provider) () -> (com.lannetia.billing.sales.di.SaleTiersDialogFragmentModule_GetFragment.SaleTiersDialogFragmentSubcomponent.Factory) instance -> new SaleTiersDialogFragmentSubcomponentImpl())
          .put(com.lannetia.billing.sales.presentation.SaleTiersShowcaseFragment.class, (Provider) () -> (com.lannetia.billing.sales.di.SaleTiersShowcaseFragmentModule_GetFragment.SaleTiersShowcaseFragmentSubcomponent.Factory) instance -> new SaleTiersShowcaseFragmentSubcomponentImpl())
          .put(com.lannetia.billing.free.presentation.FreePaymentBillingFragment.class, (Provider) () -> (com.lannetia.billing.free.presentation.FreePaymentBillingFragmentModule_ContributeFragment.FreePaymentBillingFragmentSubcomponent.Factory) instance -> new FreePaymentBillingFragmentSubcomponentImpl())
          .put(com.lannetia.offerwall.presentation.OfferwallContainerFragment.class, (Provider) () -> (com.lannetia.offerwall.di.OfferwallUiModule_ContributeContainerFragment.OfferwallContainerFragmentSubcomponent.Factory) instance -> new OfferwallContainerFragmentSubcomponentImpl())
          .put(com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallFragment.class, (Provider) () -> (com.lannetia.offerwall.di.OfferwallUiModule_ContributeFragment.IronSourceOfferwallFragmentSubcomponent.Factory) instance -> new IronSourceOfferwallFragmentSubcomponentImpl())
          .put(com.lannetia.offerwall.presentation.casino.CasinoQuestsFragment.class, (Provider) () -> (com.lannetia.offerwall.di.OfferwallUiModule_ContributeQuestsFragment.CasinoQuestsFragmentSubcomponent.Factory) instance -> new CasinoQuestsFragmentSubcomponentImpl())
          .put(com.lannetia.ads.presentation.RewardedActionLoadingFragment.class, (Provider) () -> (com.lannetia.ads.presentation.RewardedActionLoadingFragmentModule_ContributeFragment.RewardedActionLoadingFragmentSubcomponent.Factory) instance -> new RewardedActionLoadingFragmentSubcomponentImpl())
          .put(com.lannetia.vip.presentation.onboarding.VipOnboardingBsFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<com.lannetia.vip.presentation.onboarding.VipOnboardingBsFragment>) instance -> new VipOnboardingBsFragmentSubcomponentImpl())
          .put(com.lannetia.vip.presentation.vip_upgrade.VipUpgradeBottomSheetFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<com.lannetia.vip.presentation.vip_upgrade.VipUpgradeBottomSheetFragment>) instance -> new VipUpgradeBottomSheetFragmentSubcomponentImpl())
          .put(com.lannetia.vip.presentation.benefits.VipBenefitsDialogFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<com.lannetia.vip.presentation.benefits.VipBenefitsDialogFragment>) instance -> new VipBenefitsDialogFragmentSubcomponentImpl())
          .put(drug.vokrug.billing.presentation.replenishment.views.ReplenishmentBottomSheetFragment.class, (Provider) () -> (drug.vokrug.billing.di.ReplenishmentBSModule_ProvideReplenishmentBS.ReplenishmentBottomSheetFragmentSubcomponent.Factory) instance -> new ReplenishmentBottomSheetFragmentSubcomponentImpl())
          .put(com.lannetia.uikit.balance.presentation.BalanceViewFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<com.lannetia.uikit.balance.presentation.BalanceViewFragment>) instance -> new BalanceViewFragmentSubcomponentImpl())
          .put(drug.vokrug.feed.presentation.FeedMainFragment.class, (Provider) () -> new drug.vokrug.feed.presentation.FeedMainFragmentModule_ContributeFeedPostFragment.FeedMainFragmentSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.feed.presentation.FeedMainFragment instance) { } @Override public drug.vokrug.feed.presentation.FeedMainFragmentModule_ContributeFeedPostFragment.FeedMainFragmentSubcomponent build() { return new FeedMainFragmentSubcomponentImpl(); } })
          .put(drug.vokrug.feed.presentation.FeedListFragmentSubscription.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.feed.presentation.FeedListFragmentSubscription>) instance -> new FeedListFragmentSubscriptionSubcomponentImpl())
          .put(drug.vokrug.feed.presentation.FeedListFragmentInterest.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.feed.presentation.FeedListFragmentInterest>) instance -> new FeedListFragmentInterestSubcomponentImpl())
          .put(drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaBottomSheet.class, (Provider) () -> (drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaBottomSheetModule_ContributeChooseMediaBottomSheet.ChooseMediaBottomSheetSubcomponent.Factory) instance -> new ChooseMediaBottomSheetSubcomponentImpl())
          .put(drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaRootFragment.class, (Provider) () -> (drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaRootFragmentModule_ContributeChooseMediaRootFragment.ChooseMediaRootFragmentSubcomponent.Factory) instance -> new ChooseMediaRootFragmentSubcomponentImpl())
          .put(drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumsFragment.class, (Provider) () -> (drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumsFragmentModule_ContributeChooseMediaAlbumsFragment.ChooseMediaAlbumsFragmentSubcomponent.Factory) instance -> new ChooseMediaAlbumsFragmentSubcomponentImpl())
          .put(drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumFragment.class, (Provider) () -> (drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumFragmentModule_ContributeChooseMediaAlbumFragment.ChooseMediaAlbumFragmentSubcomponent.Factory) instance -> new ChooseMediaAlbumFragmentSubcomponentImpl())
          .put(drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaViewerFragment.class, (Provider) () -> (drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaViewerFragmentModule_ContributeChooseMediaViewerFragment.ChooseMediaViewerFragmentSubcomponent.Factory) instance -> new ChooseMediaViewerFragmentSubcomponentImpl())
          .put(drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetFragment.class, (Provider) () -> (drug.vokrug.widget.chooseimages.di.ChooseImagesBottomSheetFragmentModule_ContributeFragment.ChooseImagesBottomSheetFragmentSubcomponent.Factory) instance -> new ChooseImagesBottomSheetFragmentSubcomponentImpl())
          .put(drug.vokrug.activity.mian.events.eventdetails.presentation.EventCommentListFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.activity.mian.events.eventdetails.presentation.EventCommentListFragment>) instance -> new EventCommentListFragmentSubcomponentImpl())
          .put(drug.vokrug.feed.presentation.FeedPostFragment.class, (Provider) () -> new drug.vokrug.feed.presentation.FeedPostFragmentModule_ContributeFeedPostFragment.FeedPostFragmentSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.feed.presentation.FeedPostFragment instance) { } @Override public drug.vokrug.feed.presentation.FeedPostFragmentModule_ContributeFeedPostFragment.FeedPostFragmentSubcomponent build() { return new FeedPostFragmentSubcomponentImpl(); } })
          .put(drug.vokrug.stories.presentation.StoriesFragment.class, (Provider) () -> (drug.vokrug.stories.dagger.StoriesFragmentModule_GetStoriesFragment.StoriesFragmentSubcomponent.Factory) instance -> new StoriesFragmentSubcomponentImpl())
          .put(drug.vokrug.broadcast.presentation.BroadcastMainFragment.class, (Provider) () -> (drug.vokrug.broadcast.presentation.BroadcastMainFragmentModule_ContributeBroadcastMainFragment.BroadcastMainFragmentSubcomponent.Factory) instance -> new BroadcastMainFragmentSubcomponentImpl())
          .put(drug.vokrug.broadcast.presentation.BroadcastListFragment.class, (Provider) () -> (drug.vokrug.broadcast.presentation.BroadcastListFragmentModule_ContributeBroadcastListFragment.BroadcastListFragmentSubcomponent.Factory) instance -> new BroadcastListFragmentSubcomponentImpl())
          .put(drug.vokrug.broadcast.presentation.BroadcastSettingsFragment.class, (Provider) () -> (drug.vokrug.broadcast.presentation.BroadcastSettingsDialogFragmentModule_BroadcastSettingsFragment.BroadcastSettingsFragmentSubcomponent.Factory) instance -> new BroadcastSettingsFragmentSubcomponentImpl())
          .put(drug.vokrug.activity.mian.wall.photowall.select.fragments.CustomWallMessageFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.activity.mian.wall.photowall.select.fragments.CustomWallMessageFragment>) instance -> new CustomWallMessageFragmentSubcomponentImpl())
          .put(drug.vokrug.activity.mian.wall.photowall.select.fragments.categories.SelectCategoryFragment.class, (Provider) () -> (drug.vokrug.activity.mian.wall.photowall.select.fragments.categories.SelectCategoryFragmentModule_GetFragment.SelectCategoryFragmentSubcomponent.Factory) instance -> new SelectCategoryFragmentSubcomponentImpl())
          .put(drug.vokrug.activity.mian.wall.photowall.select.fragments.category.SelectTemplateFragment.class, (Provider) () -> (drug.vokrug.activity.mian.wall.photowall.select.fragments.category.SelectTemplateFragmentModule_GetFragment.SelectTemplateFragmentSubcomponent.Factory) instance -> new SelectTemplateFragmentSubcomponentImpl())
          .put(drug.vokrug.activity.mian.wall.photowall.select.fragments.stickers.SelectStickerFragment.class, (Provider) () -> (drug.vokrug.activity.mian.wall.photowall.select.fragments.stickers.SelectStickerFragmentModule_GetFragment.SelectStickerFragmentSubcomponent.Factory) instance -> new SelectStickerFragmentSubcomponentImpl())
          .put(drug.vokrug.uikit.widget.keyboard.wall.KeyboardOverlayWallRulesFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.uikit.widget.keyboard.wall.KeyboardOverlayWallRulesFragment>) instance -> new KeyboardOverlayWallRulesFragmentSubcomponentImpl())
          .put(drug.vokrug.uikit.widget.keyboard.wall.KeyboardOverlayWallStickersFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.uikit.widget.keyboard.wall.KeyboardOverlayWallStickersFragment>) instance -> new KeyboardOverlayWallStickersFragmentSubcomponentImpl())
          .put(drug.vokrug.uikit.widget.keyboard.smiles.KeyboardSmilesFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.uikit.widget.keyboard.smiles.KeyboardSmilesFragment>) instance -> new KeyboardSmilesFragmentSubcomponentImpl())
          .put(drug.vokrug.wish.presentation.view.WishMainFragment.class, (Provider) () -> new drug.vokrug.wish.presentation.view.WishMainFragmentModule_ContributeWishMainFragment.WishMainFragmentSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.wish.presentation.view.WishMainFragment instance) { } @Override public drug.vokrug.wish.presentation.view.WishMainFragmentModule_ContributeWishMainFragment.WishMainFragmentSubcomponent build() { return new WishMainFragmentSubcomponentImpl(); } })
          .put(drug.vokrug.wish.presentation.view.WishMapFragment.class, (Provider) () -> new drug.vokrug.wish.presentation.view.WishMapFragmentModule_ContributeWishMapFragment.WishMapFragmentSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.wish.presentation.view.WishMapFragment instance) { } @Override public drug.vokrug.wish.presentation.view.WishMapFragmentModule_ContributeWishMapFragment.WishMapFragmentSubcomponent build() { return new WishMapFragmentSubcomponentImpl(); } })
          .put(drug.vokrug.wish.presentation.view.WishCardBigMapViewFragment.class, (Provider) () -> new drug.vokrug.wish.presentation.view.WishCardBigMapViewFragmentModule_ContributeWishCardBigMapViewFragment.WishCardBigMapViewFragmentSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.wish.presentation.view.WishCardBigMapViewFragment instance) { } @Override public drug.vokrug.wish.presentation.view.WishCardBigMapViewFragmentModule_ContributeWishCardBigMapViewFragment.WishCardBigMapViewFragmentSubcomponent build() { return new WishCardBigMapViewFragmentSubcomponentImpl(); } })
          .put(drug.vokrug.wish.presentation.view.WishCardBottomSheetFragment.class, (Provider) () -> new drug.vokrug.wish.presentation.view.WishCardBottomSheetFragmentModule_ContributeWishCardBottomSheetFragment.WishCardBottomSheetFragmentSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.wish.presentation.view.WishCardBottomSheetFragment instance) { } @Override public drug.vokrug.wish.presentation.view.WishCardBottomSheetFragmentModule_ContributeWishCardBottomSheetFragment.WishCardBottomSheetFragmentSubcomponent build() { return new WishCardBottomSheetFragmentSubcomponentImpl(); } })
          .put(drug.vokrug.wish.presentation.view.WishCardGalleryViewFragment.class, (Provider) () -> new drug.vokrug.wish.presentation.view.WishCardGalleryViewFragmentModule_ContributeWishCardGalleryViewFragment.WishCardGalleryViewFragmentSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.wish.presentation.view.WishCardGalleryViewFragment instance) { } @Override public drug.vokrug.wish.presentation.view.WishCardGalleryViewFragmentModule_ContributeWishCardGalleryViewFragment.WishCardGalleryViewFragmentSubcomponent build() { return new WishCardGalleryViewFragmentSubcomponentImpl(); } })
          .put(drug.vokrug.wish.presentation.view.WishClusterWishListBottomSheetFragment.class, (Provider) () -> new drug.vokrug.wish.presentation.view.WishClusterWishListBottomSheetFragmentModule_ContributeWishClusterWishListBottomSheetFragment.WishClusterWishListBottomSheetFragmentSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.wish.presentation.view.WishClusterWishListBottomSheetFragment instance) { } @Override public drug.vokrug.wish.presentation.view.WishClusterWishListBottomSheetFragmentModule_ContributeWishClusterWishListBottomSheetFragment.WishClusterWishListBottomSheetFragmentSubcomponent build() { return new WishClusterWishListBottomSheetFragmentSubcomponentImpl(); } })
          .put(drug.vokrug.wish.presentation.view.WishConstructorBottomSheetFragment.class, (Provider) () -> new drug.vokrug.wish.presentation.view.WishConstructorBottomSheetFragmentModule_ContributeWishConstructorBottomSheetFragment.WishConstructorBottomSheetFragmentSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.wish.presentation.view.WishConstructorBottomSheetFragment instance) { } @Override public drug.vokrug.wish.presentation.view.WishConstructorBottomSheetFragmentModule_ContributeWishConstructorBottomSheetFragment.WishConstructorBottomSheetFragmentSubcomponent build() { return new WishConstructorBottomSheetFragmentSubcomponentImpl(); } })
          .put(drug.vokrug.wish.presentation.view.WishConstructorMapPointFragment.class, (Provider) () -> new drug.vokrug.wish.presentation.view.WishConstructorMapPointFragmentModule_ContributeWishConstructorMapPointFragment.WishConstructorMapPointFragmentSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.wish.presentation.view.WishConstructorMapPointFragment instance) { } @Override public drug.vokrug.wish.presentation.view.WishConstructorMapPointFragmentModule_ContributeWishConstructorMapPointFragment.WishConstructorMapPointFragmentSubcomponent build() { return new WishConstructorMapPointFragmentSubcomponentImpl(); } })
          .put(drug.vokrug.wish.presentation.view.WishConstructorOutFilterFragment.class, (Provider) () -> new drug.vokrug.wish.presentation.view.WishConstructorOutFilterFragmentModule_ContributeWishConstructorOutFilterFragment.WishConstructorOutFilterFragmentSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.wish.presentation.view.WishConstructorOutFilterFragment instance) { } @Override public drug.vokrug.wish.presentation.view.WishConstructorOutFilterFragmentModule_ContributeWishConstructorOutFilterFragment.WishConstructorOutFilterFragmentSubcomponent build() { return new WishConstructorOutFilterFragmentSubcomponentImpl(); } })
          .put(drug.vokrug.wish.presentation.view.WishConstructorTypeListFragment.class, (Provider) () -> new drug.vokrug.wish.presentation.view.WishConstructorTypeListFragmentModule_ContributeWishConstructorTypeListFragment.WishConstructorTypeListFragmentSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.wish.presentation.view.WishConstructorTypeListFragment instance) { } @Override public drug.vokrug.wish.presentation.view.WishConstructorTypeListFragmentModule_ContributeWishConstructorTypeListFragment.WishConstructorTypeListFragmentSubcomponent build() { return new WishConstructorTypeListFragmentSubcomponentImpl(); } })
          .put(drug.vokrug.wish.presentation.view.WishInFilterBottomSheetFragment.class, (Provider) () -> new drug.vokrug.wish.presentation.view.WishInFilterBottomSheetFragmentModule_ContributeWishInFilterBottomSheetFragment.WishInFilterBottomSheetFragmentSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.wish.presentation.view.WishInFilterBottomSheetFragment instance) { } @Override public drug.vokrug.wish.presentation.view.WishInFilterBottomSheetFragmentModule_ContributeWishInFilterBottomSheetFragment.WishInFilterBottomSheetFragmentSubcomponent build() { return new WishInFilterBottomSheetFragmentSubcomponentImpl(); } })
          .put(drug.vokrug.wish.presentation.view.WishNearestListDialogFragment.class, (Provider) () -> new drug.vokrug.wish.presentation.view.WishNearestListDialogFragmentModule_ContributeWishNearestListDialogFragment.WishNearestListDialogFragmentSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.wish.presentation.view.WishNearestListDialogFragment instance) { } @Override public drug.vokrug.wish.presentation.view.WishNearestListDialogFragmentModule_ContributeWishNearestListDialogFragment.WishNearestListDialogFragmentSubcomponent build() { return new WishNearestListDialogFragmentSubcomponentImpl(); } })
          .put(drug.vokrug.activity.mian.guests.GuestListFragment.class, (Provider) () -> (drug.vokrug.activity.mian.guests.GuestListFragmentModule_GetGuestListFragment.GuestListFragmentSubcomponent.Factory) instance -> new GuestListFragmentSubcomponentImpl())
          .put(drug.vokrug.notification.presentation.view.NotificationCenterMainFragment.class, (Provider) () -> new drug.vokrug.notification.presentation.view.NotificationCenterMainFragmentModule_ContributeNotificationCenterMainFragment.NotificationCenterMainFragmentSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.notification.presentation.view.NotificationCenterMainFragment instance) { } @Override public drug.vokrug.notification.presentation.view.NotificationCenterMainFragmentModule_ContributeNotificationCenterMainFragment.NotificationCenterMainFragmentSubcomponent build() { return new NotificationCenterMainFragmentSubcomponentImpl(); } })
          .put(drug.vokrug.notificationlist.presentation.view.CommonNotificationListFragment.class, (Provider) () -> new drug.vokrug.notificationlist.presentation.view.CommonNotificationListFragmentModule_ContributeCommonNotificationList.CommonNotificationListFragmentSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.notificationlist.presentation.view.CommonNotificationListFragment instance) { } @Override public drug.vokrug.notificationlist.presentation.view.CommonNotificationListFragmentModule_ContributeCommonNotificationList.CommonNotificationListFragmentSubcomponent build() { return new CommonNotificationListFragmentSubcomponentImpl(); } })
          .put(drug.vokrug.notificationlist.presentation.view.GuestsNotificationListFragment.class, (Provider) () -> new drug.vokrug.notificationlist.presentation.view.GuestsNotificationListFragmentModule_ContributeGuestsNotificationList.GuestsNotificationListFragmentSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.notificationlist.presentation.view.GuestsNotificationListFragment instance) { } @Override public drug.vokrug.notificationlist.presentation.view.GuestsNotificationListFragmentModule_ContributeGuestsNotificationList.GuestsNotificationListFragmentSubcomponent build() { return new GuestsNotificationListFragmentSubcomponentImpl(); } })
          .put(drug.vokrug.notificationlist.presentation.view.LikesAndCommentsNotificationListFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.notificationlist.presentation.view.LikesAndCommentsNotificationListFragment>) instance -> new LikesAndCommentsNotificationListFragmentSubcomponentImpl())
          .put(drug.vokrug.search.presentation.view.SearchUsersFragment.class, (Provider) () -> (drug.vokrug.search.presentation.view.SearchUsersFragmentModule_ContributeSearchUsersFragment.SearchUsersFragmentSubcomponent.Factory) instance -> new SearchUsersFragmentSubcomponentImpl())
          .put(drug.vokrug.search.presentation.view.SearchUsersListFragment.class, (Provider) () -> (drug.vokrug.search.presentation.view.SearchUsersListFragmentModule_ContributeSearchUsersList.SearchUsersListFragmentSubcomponent.Factory) instance -> new SearchUsersListFragmentSubcomponentImpl())
          .put(drug.vokrug.search.presentation.view.PhotoLineFragment.class, (Provider) () -> (drug.vokrug.search.presentation.view.PhotoLineFragmentModule_ContributePhotoLineFragment.PhotoLineFragmentSubcomponent.Factory) instance -> new PhotoLineFragmentSubcomponentImpl())
          .put(drug.vokrug.geofilter.presentation.GeoFilterFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.geofilter.presentation.GeoFilterFragment>) instance -> new GeoFilterFragmentSubcomponentImpl())
          .put(com.lannetia.rateus.presentation.RatingDialog.class, (Provider) () -> (com.lannetia.rateus.di.RatingDialogModule_GetDialog.RatingDialogSubcomponent.Factory) instance -> new RatingDialogSubcomponentImpl())
          .put(drug.vokrug.system.games.presentation.GamesLoadFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.system.games.presentation.GamesLoadFragment>) instance -> new GamesLoadFragmentSubcomponentImpl())
          .put(drug.vokrug.system.games.presentation.GameListFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.system.games.presentation.GameListFragment>) instance -> new GameListFragmentSubcomponentImpl())
          .put(drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsFragment>) instance -> new SearchUsersParamsFragmentSubcomponentImpl())
          .put(drug.vokrug.search.presentation.view.SearchFilterMainBottomSheetFragment.class, (Provider) () -> (drug.vokrug.search.presentation.view.SearchFilterMainBottomSheetFragmentModule_ContributeSearchFilterMainBottomSheetFragment.SearchFilterMainBottomSheetFragmentSubcomponent.Factory) instance -> new SearchFilterMainBottomSheetFragmentSubcomponentImpl())
          .put(drug.vokrug.search.presentation.view.SearchFriendFilterFragment.class, (Provider) () -> (drug.vokrug.search.presentation.view.SearchFriendFilterFragmentModule_ContributeSearchFriendFilterFragment.SearchFriendFilterFragmentSubcomponent.Factory) instance -> new SearchFriendFilterFragmentSubcomponentImpl())
          .put(drug.vokrug.search.presentation.view.SearchUsersFilterFragment.class, (Provider) () -> (drug.vokrug.search.presentation.view.SearchUsersFilterFragmentModule_ContributeSearchUsersFilterFragment.SearchUsersFilterFragmentSubcomponent.Factory) instance -> new SearchUsersFilterFragmentSubcomponentImpl())
          .put(drug.vokrug.search.presentation.view.AddToPhotoLineBottomSheetFragment.class, (Provider) () -> (drug.vokrug.search.presentation.view.AddToPhotoLineBottomSheetFragmentModule_ContributeAddToPhotoLineBottomSheetFragment.AddToPhotoLineBottomSheetFragmentSubcomponent.Factory) instance -> new AddToPhotoLineBottomSheetFragmentSubcomponentImpl())
          .put(drug.vokrug.search.presentation.view.AddToPhotoLineSuccessFragment.class, (Provider) () -> (drug.vokrug.search.presentation.view.AddToPhotoLineSuccessFragmentModule_ContributeAddToPhotoLineSuccessFragmentModule.AddToPhotoLineSuccessFragmentSubcomponent.Factory) instance -> new AddToPhotoLineSuccessFragmentSubcomponentImpl())
          .put(drug.vokrug.search.presentation.view.FeatureProfileBottomSheetFragment.class, (Provider) () -> (drug.vokrug.search.presentation.view.FeatureProfileBottomSheetFragmentModule_ContributeFeatureProfileBottomSheetFragment.FeatureProfileBottomSheetFragmentSubcomponent.Factory) instance -> new FeatureProfileBottomSheetFragmentSubcomponentImpl())
          .put(drug.vokrug.uikit.banners.BannerCarouselFragment.class, (Provider) () -> (drug.vokrug.uikit.banners.BannerCarouselFragmentModule_ContributeBannerCarouselFragment.BannerCarouselFragmentSubcomponent.Factory) instance -> new BannerCarouselFragmentSubcomponentImpl())
          .put(drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheet.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheet>) instance -> new TextEditBottomSheetSubcomponentImpl())
          .put(drug.vokrug.uikit.email.EmailBottomSheet.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.uikit.email.EmailBottomSheet>) instance -> new EmailBottomSheetSubcomponentImpl())
          .put(drug.vokrug.uikit.bottomsheet.chooseoption.ChooseOptionBottomSheet.class, (Provider) () -> new drug.vokrug.uikit.bottomsheet.chooseoption.ChooseOptionBottomSheetModule_ContributeChooseActionBottomSheet.ChooseOptionBottomSheetSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.uikit.bottomsheet.chooseoption.ChooseOptionBottomSheet instance) { } @Override public drug.vokrug.uikit.bottomsheet.chooseoption.ChooseOptionBottomSheetModule_ContributeChooseActionBottomSheet.ChooseOptionBottomSheetSubcomponent build() { return new ChooseOptionBottomSheetSubcomponentImpl(); } })
          .put(drug.vokrug.mediagallery.presentation.MediaGalleryDialog.class, (Provider) () -> (drug.vokrug.mediagallery.presentation.MediaGalleryDialogModule_GetDialog.MediaGalleryDialogSubcomponent.Factory) instance -> new MediaGalleryDialogSubcomponentImpl())
          .put(drug.vokrug.utils.dialog.videodialog.VideoFragment.class, (Provider) () -> (drug.vokrug.utils.dialog.videodialog.VideoFragmentModule_GetDialog.VideoFragmentSubcomponent.Factory) instance -> new VideoFragmentSubcomponentImpl())
          .put(drug.vokrug.notifications.inapp.presentation.InAppNotificationFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.notifications.inapp.presentation.InAppNotificationFragment>) instance -> new InAppNotificationFragmentSubcomponentImpl())
          .put(drug.vokrug.experiments.ExperimentFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.experiments.ExperimentFragment>) instance -> new ExperimentFragmentSubcomponentImpl())
          .put(com.lannetia.contentpost.presentation.ContentPostEventSettingsBottomSheetFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<com.lannetia.contentpost.presentation.ContentPostEventSettingsBottomSheetFragment>) instance -> new ContentPostEventSettingsBottomSheetFragmentSubcomponentImpl())
          .put(com.lannetia.camera.camerax.PhotoConfirmFragment.class, (Provider) () -> (com.lannetia.camera.camerax.PhotoConfirmFragmentModule_ContributePostStreamingFragment.PhotoConfirmFragmentSubcomponent.Factory) instance -> new PhotoConfirmFragmentSubcomponentImpl())
          .put(drug.vokrug.activity.mian.friends.FriendsFragment.class, (Provider) () -> new drug.vokrug.activity.mian.friends.FriendsFragment_FriendsFragmentModule_GetFriendFragment.FriendsFragmentSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.activity.mian.friends.FriendsFragment instance) { } @Override public drug.vokrug.activity.mian.friends.FriendsFragment_FriendsFragmentModule_GetFriendFragment.FriendsFragmentSubcomponent build() { return new FriendsFragmentSubcomponentImpl(); } })
          .put(drug.vokrug.activity.settings.MainPreferenceFragment.class, (Provider) () -> (drug.vokrug.activity.settings.PreferencesFragmentModule_ProvidePreferenceFragment.MainPreferenceFragmentSubcomponent.Factory) instance -> new MainPreferenceFragmentSubcomponentImpl())
          .put(drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatAudioFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatAudioFragment>) instance -> new KeyboardOverlayChatAudioFragmentSubcomponentImpl())
          .put(drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatAudioNotAvailableFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatAudioNotAvailableFragment>) instance -> new KeyboardOverlayChatAudioNotAvailableFragmentSubcomponentImpl())
          .put(drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatGiftFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatGiftFragment>) instance -> new KeyboardOverlayChatGiftFragmentSubcomponentImpl())
          .put(drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatPhotoNotAvailableFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatPhotoNotAvailableFragment>) instance -> new KeyboardOverlayChatPhotoNotAvailableFragmentSubcomponentImpl())
          .put(drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayMediaFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayMediaFragment>) instance -> new KeyboardOverlayMediaFragmentSubcomponentImpl())
          .put(drug.vokrug.messaging.group.ChatSettingsFragment.class, (Provider) () -> (drug.vokrug.messaging.group.ChatSettingsFragmentModule_GetFragment.ChatSettingsFragmentSubcomponent.Factory) instance -> new ChatSettingsFragmentSubcomponentImpl())
          .put(drug.vokrug.video.presentation.rating.FansRatingFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.video.presentation.rating.FansRatingFragment>) instance -> new FansRatingFragmentSubcomponentImpl())
          .put(drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBottomSheet.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBottomSheet>) instance -> new ModeratorsInfoBottomSheetSubcomponentImpl())
          .put(drug.vokrug.video.presentation.bottomsheets.blocked.StreamBlockedInfoBottomSheet.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.video.presentation.bottomsheets.blocked.StreamBlockedInfoBottomSheet>) instance -> new StreamBlockedInfoBottomSheetSubcomponentImpl())
          .put(drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBSFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBSFragment>) instance -> new StreamMiniProfileBSFragmentSubcomponentImpl())
          .put(drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheet.class, (Provider) () -> (drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheetModule_ContributeBottomSheet.StreamViewerFansListBottomSheetSubcomponent.Factory) instance -> new StreamViewerFansListBottomSheetSubcomponentImpl())
          .put(drug.vokrug.video.presentation.bottomsheet.StreamerFansListBottomSheet.class, (Provider) () -> (drug.vokrug.video.presentation.bottomsheet.StreamerFansListBottomSheetModule_ContributeBottomSheet.StreamerFansListBottomSheetSubcomponent.Factory) instance -> new StreamerFansListBottomSheetSubcomponentImpl())
          .put(drug.vokrug.video.presentation.streaming.poststreaming.TopFansMessagingBsFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.video.presentation.streaming.poststreaming.TopFansMessagingBsFragment>) instance -> new TopFansMessagingBsFragmentSubcomponentImpl())
          .put(drug.vokrug.video.presentation.topstreamers.TopStreamersBsFragment.class, (Provider) () -> (drug.vokrug.video.dagger.TopStreamersModule_ContributeBsFragment.TopStreamersBsFragmentSubcomponent.Factory) instance -> new TopStreamersBsFragmentSubcomponentImpl())
          .put(drug.vokrug.video.presentation.topstreamers.TopStreamersListFragment.class, (Provider) () -> (drug.vokrug.video.dagger.TopStreamersModule_ContributeListFragment.TopStreamersListFragmentSubcomponent.Factory) instance -> new TopStreamersListFragmentSubcomponentImpl())
          .put(drug.vokrug.video.presentation.bottomsheets.viewerslist.ViewersListBottomSheet.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.video.presentation.bottomsheets.viewerslist.ViewersListBottomSheet>) instance -> new ViewersListBottomSheetSubcomponentImpl())
          .put(drug.vokrug.video.StreamViewerActivity.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.video.StreamViewerActivity>) activity -> instance -> inject(instance))
          .put(drug.vokrug.video.presentation.VideoStreamCompetitionActivity.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.video.presentation.VideoStreamCompetitionActivity>) activity -> instance -> inject(instance))
          .put(drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragment>) instance -> new AboutMyselfFragmentSubcomponentImpl())
          .put(drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragment.class, (Provider) () -> (drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragmentModule_GetFragment.ProfileInterestsFragmentSubcomponent.Factory) instance -> new ProfileInterestsFragmentSubcomponentImpl())
          .put(drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerFragment>) instance -> new QuestionnaireAnswerFragmentSubcomponentImpl())
          .put(drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsFragment>) instance -> new QuestionnaireInterestsTagsFragmentSubcomponentImpl())
          .put(drug.vokrug.profile.presentation.subscriptionsdata.ProfileSubscriptionsDataFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.profile.presentation.subscriptionsdata.ProfileSubscriptionsDataFragment>) instance -> new ProfileSubscriptionsDataFragmentSubcomponentImpl())
          .put(drug.vokrug.profile.presentation.streamgoals.ProfileStreamGoalsFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.profile.presentation.streamgoals.ProfileStreamGoalsFragment>) instance -> new ProfileStreamGoalsFragmentSubcomponentImpl())
          .put(drug.vokrug.profile.presentation.fans.FansListBottomSheet.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.profile.presentation.fans.FansListBottomSheet>) instance -> new FansListBottomSheetSubcomponentImpl())
          .put(drug.vokrug.profile.presentation.fans.FansListPageFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.profile.presentation.fans.FansListPageFragment>) instance -> new FansListPageFragmentSubcomponentImpl())
          .put(drug.vokrug.activity.profile.ProfileDataFragment.PresentPromoFragment.class, (Provider) () -> new drug.vokrug.activity.profile.ProfileDataFragment_ProfileDataFragmentModule_PresentPromoFragment.PresentPromoFragmentSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.activity.profile.ProfileDataFragment.PresentPromoFragment instance) { } @Override public drug.vokrug.activity.profile.ProfileDataFragment_ProfileDataFragmentModule_PresentPromoFragment.PresentPromoFragmentSubcomponent build() { return new PresentPromoFragmentSubcomponentImpl(); } })
          .put(drug.vokrug.activity.profile.ProfileDataFragment.SpecificPresentPromoFragment.class, (Provider) () -> new drug.vokrug.activity.profile.ProfileDataFragment_ProfileDataFragmentModule_SpecificPresentPromoFragment.SpecificPresentPromoFragmentSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.activity.profile.ProfileDataFragment.SpecificPresentPromoFragment instance) { } @Override public drug.vokrug.activity.profile.ProfileDataFragment_ProfileDataFragmentModule_SpecificPresentPromoFragment.SpecificPresentPromoFragmentSubcomponent build() { return new SpecificPresentPromoFragmentSubcomponentImpl(); } })
          .put(drug.vokrug.activity.profile.ProfileNotificationBottomSheet.class, (Provider) () -> (drug.vokrug.activity.profile.ProfileNotificationBottomSheetModule_ProvideProfileNotificationBottomSheet.ProfileNotificationBottomSheetSubcomponent.Factory) instance -> new ProfileNotificationBottomSheetSubcomponentImpl())
          .put(drug.vokrug.gifts.presentation.GiftsChooseBottomSheet.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.gifts.presentation.GiftsChooseBottomSheet>) instance -> new GiftsChooseBottomSheetSubcomponentImpl())
          .put(drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip.VipStreamGiftUnavailableBottomSheetFragment.class, (Provider) () -> (drug.vokrug.video.dagger.VipStreamGiftsUnavailableFragmentModule_ContributeBottomSheet.VipStreamGiftUnavailableBottomSheetFragmentSubcomponent.Factory) instance -> new VipStreamGiftUnavailableBottomSheetFragmentSubcomponentImpl())
          .put(drug.vokrug.video.presentation.bottomsheet.StreamGiftChooseBottomSheet.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.video.presentation.bottomsheet.StreamGiftChooseBottomSheet>) instance -> new StreamGiftChooseBottomSheetSubcomponentImpl())
          .put(drug.vokrug.video.presentation.streaming.poststreaming.PostStreamingStatsFragment.class, (Provider) () -> new drug.vokrug.video.presentation.streaming.VideoStreamingFragmentModule_GetPostStreamingStatsFragment.PostStreamingStatsFragmentSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.video.presentation.streaming.poststreaming.PostStreamingStatsFragment instance) { } @Override public drug.vokrug.video.presentation.streaming.VideoStreamingFragmentModule_GetPostStreamingStatsFragment.PostStreamingStatsFragmentSubcomponent build() { return new PostStreamingStatsFragmentSubcomponentImpl(); } })
          .put(drug.vokrug.activity.profile.MyProfileDataFragment.class, (Provider) () -> (drug.vokrug.activity.profile.di.MyProfileDataFragmentModule_MyProfileDataFragment.MyProfileDataFragmentSubcomponent.Factory) instance -> new MyProfileDataFragmentSubcomponentImpl())
          .put(drug.vokrug.activity.delete.DeleteProfileFinalStep.class, (Provider) () -> (drug.vokrug.activity.delete.DeleteProfileFinalStepModule_ContributeFragment.DeleteProfileFinalStepSubcomponent.Factory) instance -> new DeleteProfileFinalStepSubcomponentImpl())
          .put(drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment.class, (Provider) () -> (drug.vokrug.widget.chooseimages.di.ChooseImagesBottomSheetDialogFragmentModule_ContributeFragment.ChooseImagesBottomSheetDialogFragmentSubcomponent.Factory) instance -> new ChooseImagesBottomSheetDialogFragmentSubcomponentImpl())
          .put(drug.vokrug.activity.mian.events.mvp.EventListFragment.class, (Provider) () -> (drug.vokrug.activity.mian.events.mvp.EventListFragment_EventListFragmentModule_GetEventListFragment.EventListFragmentSubcomponent.Factory) instance -> new EventListFragmentSubcomponentImpl())
          .build();
    }

    private final class ExitDialogFragmentSubcomponentFactory implements drug.vokrug.activity.material.main.exit.menu.ExitDialogFragmentModule_ContributeFragment.ExitDialogFragmentSubcomponent.Factory {
      @Override
      public dagger.android.AndroidInjector create(Object instance) {
        Preconditions.checkNotNull(instance);
        return new ExitDialogFragmentSubcomponentImpl();
      }
    }

    private final class ExitDialogFragmentSubcomponentImpl implements drug.vokrug.activity.material.main.exit.menu.ExitDialogFragmentModule_ContributeFragment.ExitDialogFragmentSubcomponent {
      @Override
      public void inject(Object instance) {
        drug.vokrug.activity.material.main.exit.menu.ExitDialogFragment_MembersInjector.create((Provider) drug.vokrug.activity.material.main.exit.menu.ExitDialogViewModelImpl_Factory.create(),
            checkedProvider(userComponent::getLogoutNavigator)).injectMembers((drug.vokrug.activity.material.main.exit.menu.ExitDialogFragment) instance);
      }
    }

    private final class DrawerHeaderFragmentSubcomponentFactory implements drug.vokrug.activity.material.main.drawer.drawerheader.di.DrawerHeaderFragmentModule_GetFragment.DrawerHeaderFragmentSubcomponent.Factory {
      @Override
      public dagger.android.AndroidInjector create(Object instance) {
        Preconditions.checkNotNull(instance);
        return new DrawerHeaderFragmentSubcomponentImpl();
      }
    }

    private final class DrawerHeaderFragmentSubcomponentImpl implements drug.vokrug.activity.material.main.drawer.drawerheader.di.DrawerHeaderFragmentModule_GetFragment.DrawerHeaderFragmentSubcomponent {
      @Override
      public void inject(Object instance) {
        drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderFragment fragment = (drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderFragment) instance;
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.activity.material.main.drawer.drawerheader.di.DrawerHeaderViewModelModule_ProvideViewModelInterfaceFactory.provideViewModelInterface(
            new drug.vokrug.activity.material.main.drawer.drawerheader.di.DrawerHeaderViewModelModule(), fragment, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(
                (Provider) drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderViewModel_Factory.create(iUserUseCasesProvider, () -> userComponent.getUserNavigator(), iBalanceUseCasesProvider)).get()));
      }
    }

    private final class DrawerBodyFragmentSubcomponentFactory implements drug.vokrug.activity.material.main.drawer.drawerbody.di.DrawerBodyFragmentModule_GetFragment.DrawerBodyFragmentSubcomponent.Factory {
      @Override
      public dagger.android.AndroidInjector create(Object instance) {
        Preconditions.checkNotNull(instance);
        return new DrawerBodyFragmentSubcomponentImpl();
      }
    }

    private final class DrawerBodyFragmentSubcomponentImpl implements drug.vokrug.activity.material.main.drawer.drawerbody.di.DrawerBodyFragmentModule_GetFragment.DrawerBodyFragmentSubcomponent {
      @Override
      public void inject(Object instance) {
        drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerBodyFragment fragment = (drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerBodyFragment) instance;
        Provider interactorProvider = drug.vokrug.activity.material.main.drawer.drawerbody.domain.DrawerBodyInteractor_Factory.create(iConfigUseCasesProvider, iPrefsUseCasesProvider, iGamesUseCasesProvider,
            () -> userComponent.getStreamFansUseCases(), iUserUseCasesProvider, () -> userComponent.getBalanceRepository());
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.activity.material.main.drawer.drawerbody.di.DrawerBodyViewModelModule_ProvideViewModelInterfaceFactory.provideViewModelInterface(
            new drug.vokrug.activity.material.main.drawer.drawerbody.di.DrawerBodyViewModelModule(), fragment, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(
                (Provider) drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerBodyViewModel_Factory.create(interactorProvider)).get()));
        drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerBodyFragment_MembersInjector.injectNavigator(fragment, drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerNavigator_Factory.newInstance(iMainScreenNavigatorProvider.get()));
      }
    }

    private final class VipLevelWidgetFragmentSubcomponentFactory implements com.lannetia.uikit.vip.di.VipLevelWidgetFragmentModule_GetFragment.VipLevelWidgetFragmentSubcomponent.Factory {
      @Override
      public dagger.android.AndroidInjector create(Object instance) {
        Preconditions.checkNotNull(instance);
        return new VipLevelWidgetFragmentSubcomponentImpl();
      }
    }

    private final class VipLevelWidgetFragmentSubcomponentImpl implements com.lannetia.uikit.vip.di.VipLevelWidgetFragmentModule_GetFragment.VipLevelWidgetFragmentSubcomponent {
      @Override
      public void inject(Object instance) {
        com.lannetia.uikit.vip.presentation.VipLevelWidgetFragment fragment = (com.lannetia.uikit.vip.presentation.VipLevelWidgetFragment) instance;
        com.lannetia.uikit.vip.di.VipLevelWidgetViewModelModule module = new com.lannetia.uikit.vip.di.VipLevelWidgetViewModelModule();
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel(fragment, com.lannetia.uikit.vip.di.VipLevelWidgetViewModelModule_ProvideViewModelFactory.provideViewModel(
            module, fragment, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(
                (Provider) com.lannetia.uikit.vip.presentation.VipLevelWidgetViewModel_Factory.create(() -> module.provideIsInDrawerMenu(fragment), () -> module.provideUserId(fragment), iVipNavigatorProvider,
                    iPrefsUseCasesProvider, iConfigUseCasesProvider, iUserUseCasesProvider, drawerStateUseCaseProvider, iVipBenefitsUseCaseProvider)).get()));
      }
    }

    private final class ChatFoldersFragmentSubcomponentFactory implements drug.vokrug.messaging.chatfolders.presentation.ChatFoldersFragmentModule_ContributeChatsFoldersFragment.ChatFoldersFragmentSubcomponent.Factory {
      @Override
      public dagger.android.AndroidInjector<drug.vokrug.messaging.chatfolders.presentation.ChatFoldersFragment> create(drug.vokrug.messaging.chatfolders.presentation.ChatFoldersFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ChatFoldersFragmentSubcomponentImpl();
      }
    }

    private final class ChatFoldersFragmentSubcomponentImpl implements drug.vokrug.messaging.chatfolders.presentation.ChatFoldersFragmentModule_ContributeChatsFoldersFragment.ChatFoldersFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.messaging.chatfolders.presentation.ChatFoldersFragment fragment) {
        drug.vokrug.messaging.chatfolders.presentation.viewmodel.ChatFoldersViewModelModule module = new drug.vokrug.messaging.chatfolders.presentation.viewmodel.ChatFoldersViewModelModule();
        drug.vokrug.clean.base.dagger.DaggerViewModelFactory<drug.vokrug.uikit.navigation.CommandNavigatorViewModel> commandNavigatorFactory = drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create((Provider) drug.vokrug.uikit.navigation.CommandNavigatorViewModel_Factory.create()).get();
        Provider chatFoldersConfigUseCasesProvider = drug.vokrug.messaging.chatfolders.domain.ChatFoldersConfigUseCases_Factory.create(iConfigUseCasesProvider);
        Provider chatFoldersUseCasesProvider = () -> userComponent.getChatFoldersUseCases();
        drug.vokrug.messaging.chatfolders.presentation.ChatFoldersFragment_MembersInjector.create(
            () -> drug.vokrug.messaging.chatfolders.presentation.viewmodel.ChatFoldersViewModelModule_ProvideViewModelFactory.provideViewModel(module, fragment, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(
                (Provider) drug.vokrug.messaging.chatfolders.presentation.viewmodel.ChatFoldersViewModelImpl_Factory.create(
                    () -> drug.vokrug.messaging.chatfolders.presentation.viewmodel.ChatFoldersViewModelModule_ProvideCommandNavigatorFactory.provideCommandNavigator(module, fragment, commandNavigatorFactory),
                    chatFoldersUseCasesProvider, () -> userComponent.getChatListUseCases(), () -> userComponent.getChatListUnreadUseCases(), () -> userComponent.getChatsUseCases(),
                    iConversationUseCasesProvider, iDeepLinkUseCasesProvider, chatFoldersConfigUseCasesProvider,
                    drug.vokrug.messaging.chatfolders.domain.LastOpenFolderIndexUseCase_Factory.create(iPrefsUseCasesProvider, chatFoldersUseCasesProvider, chatFoldersConfigUseCasesProvider),
                    () -> userComponent.getChatPinningUseCases(), () -> userComponent.getRateUsRepository())).get()),
            () -> drug.vokrug.messaging.chatfolders.presentation.viewmodel.ChatFoldersViewModelModule_ProvideNavigationCommandProviderFactory.provideNavigationCommandProvider(module, fragment, commandNavigatorFactory),
            () -> userComponent.getChatsListNavigator(), iDeepLinkNavigatorProvider, iConversationUseCasesProvider, iCommonNavigatorProvider, () -> userComponent.getRateUsNavigator()).injectMembers(fragment);
      }
    }

    private final class ChatListFragmentSubcomponentFactory implements drug.vokrug.messaging.chatlist.presentation.ChatListFragmentModule_ContributeChatsListFragment.ChatListFragmentSubcomponent.Factory {
      @Override
      public dagger.android.AndroidInjector create(Object instance) {
        Preconditions.checkNotNull(instance);
        return new ChatListFragmentSubcomponentImpl();
      }
    }

    private final class ChatListFragmentSubcomponentImpl implements drug.vokrug.messaging.chatlist.presentation.ChatListFragmentModule_ContributeChatsListFragment.ChatListFragmentSubcomponent {
      @Override
      public void inject(Object instance) {
        drug.vokrug.messaging.chatlist.presentation.ChatListFragment fragment = (drug.vokrug.messaging.chatlist.presentation.ChatListFragment) instance;
        drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListViewModelModule module = new drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListViewModelModule();
        drug.vokrug.clean.base.dagger.DaggerViewModelFactory<drug.vokrug.uikit.navigation.CommandNavigatorViewModel> commandNavigatorFactory = drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create((Provider) drug.vokrug.uikit.navigation.CommandNavigatorViewModel_Factory.create()).get();
        Provider chatListItemMapperProvider = drug.vokrug.messaging.chatlist.presentation.ChatListItemMapper_Factory.create(checkedProvider(userComponent::getIUserUseCases), checkedProvider(userComponent::getChatsListPageUseCases), checkedProvider(userComponent::getMessagesUseCases), checkedProvider(userComponent::getChatsUseCases), checkedProvider(userComponent::getLocationUseCases), checkedProvider(userComponent::getDateTimeUseCases), checkedProvider(userComponent::getMessageToTopRepository), checkedProvider(userComponent::getChatPinningUseCases), checkedProvider(userComponent::getRichTextInteractor), checkedProvider(userComponent::getChatParticipantsUseCases), checkedProvider(userComponent::getFriendsUseCases), checkedProvider(userComponent::getVipBenefitsUseCase));
        drug.vokrug.messaging.chatlist.presentation.ChatListFragment_MembersInjector.create(
            () -> drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListViewModelModule_ProvideViewModelFactory.provideViewModel(module, fragment, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(
                (Provider) drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListViewModelImpl_Factory.create(checkedProvider(userComponent::getChatParticipantsUseCases), iConversationUseCasesProvider, checkedProvider(userComponent::getChatListUseCases), checkedProvider(userComponent::getChatPinningUseCases), checkedProvider(userComponent::getChatsUseCases),
                    () -> drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListViewModelModule_ProvideCommandNavigatorFactory.provideCommandNavigator(module, fragment, commandNavigatorFactory),
                    () -> drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListViewModelModule_ProvideChatFolderFactory.provideChatFolder(module, fragment),
                    checkedProvider(userComponent::getChatFoldersUseCases), chatListItemMapperProvider, checkedProvider(userComponent::getChatsListPageUseCases))).get()),
            checkedProvider(userComponent::getChatsListNavigator),
            () -> drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListViewModelModule_ProvideNavigationCommandProviderFactory.provideNavigationCommandProvider(module, fragment, commandNavigatorFactory),
            // The bottom sheet's view model lives in the fragment's activity, as ChatListBSViewModelModule makes it for the chats list.
            () -> new androidx.lifecycle.ViewModelProvider(fragment.requireActivity()).get(drug.vokrug.uikit.modalactions.ModalActionsViewModel.class),
            checkedProvider(userComponent::getInvitesUseCases), checkedProvider(userComponent::getChatListUseCases), iVipBenefitsUseCaseProvider).injectMembers(fragment);
      }
    }

    private final class FriendsListMainFragmentSubcomponentFactory implements com.lannetia.friends.di.FriendsFragmentModule_ContributeFriendsListMainFragment.FriendsListMainFragmentSubcomponent.Factory {
      @Override
      public dagger.android.AndroidInjector create(Object instance) {
        Preconditions.checkNotNull(instance);
        return new FriendsListMainFragmentSubcomponentImpl();
      }
    }

    private final class FriendsListMainFragmentSubcomponentImpl implements com.lannetia.friends.di.FriendsFragmentModule_ContributeFriendsListMainFragment.FriendsListMainFragmentSubcomponent {
      @Override
      public void inject(Object instance) {
        com.lannetia.friends.presentation.FriendsListMainFragment fragment = (com.lannetia.friends.presentation.FriendsListMainFragment) instance;
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel(fragment, com.lannetia.friends.presentation.FriendsListMainViewModelModule_ProvideViewModelFactory.provideViewModel(
            new com.lannetia.friends.presentation.FriendsListMainViewModelModule(), fragment, daggerViewModelFactoryOfFriendsListMainViewModelImplProvider.get()));
        com.lannetia.friends.presentation.FriendsListMainFragment_MembersInjector.injectAttachBannerNavigator(fragment, iAttachBannerNavigatorProvider.get());
      }
    }

    private final class FriendsListFragmentSubcomponentFactory implements com.lannetia.friends.di.FriendsFragmentModule_ContributeFriendsListFragment.FriendsListFragmentSubcomponent.Factory {
      @Override
      public dagger.android.AndroidInjector create(Object instance) {
        Preconditions.checkNotNull(instance);
        return new FriendsListFragmentSubcomponentImpl();
      }
    }

    private final class FriendsListFragmentSubcomponentImpl implements com.lannetia.friends.di.FriendsFragmentModule_ContributeFriendsListFragment.FriendsListFragmentSubcomponent {
      @Override
      public void inject(Object instance) {
        com.lannetia.friends.presentation.friendslist.FriendsListFragment fragment = (com.lannetia.friends.presentation.friendslist.FriendsListFragment) instance;
        com.lannetia.friends.presentation.friendslist.FriendsListViewModelModule module = new com.lannetia.friends.presentation.friendslist.FriendsListViewModelModule();
        com.lannetia.friends.presentation.friendslist.FriendsListFragment_MembersInjector.injectViewModel(fragment, com.lannetia.friends.presentation.friendslist.FriendsListViewModelModule_ProvideViewModelFactory.provideViewModel(
            module, fragment, daggerViewModelFactoryOfFriendsListViewModelImplProvider.get()));
        com.lannetia.friends.presentation.friendslist.FriendsListFragment_MembersInjector.injectMainViewModel(fragment, com.lannetia.friends.presentation.friendslist.FriendsListViewModelModule_ProvideMainViewModelFactory.provideMainViewModel(
            module, fragment, daggerViewModelFactoryOfFriendsListMainViewModelImplProvider.get()));
      }
    }

    private final class FriendRequestsListFragmentSubcomponentFactory implements com.lannetia.friends.di.FriendsFragmentModule_ContributeFriendRequestsListFragment.FriendRequestsListFragmentSubcomponent.Factory {
      @Override
      public dagger.android.AndroidInjector create(Object instance) {
        Preconditions.checkNotNull(instance);
        return new FriendRequestsListFragmentSubcomponentImpl();
      }
    }

    private final class FriendRequestsListFragmentSubcomponentImpl implements com.lannetia.friends.di.FriendsFragmentModule_ContributeFriendRequestsListFragment.FriendRequestsListFragmentSubcomponent {
      @Override
      public void inject(Object instance) {
        com.lannetia.friends.presentation.requestslist.FriendRequestsListFragment fragment = (com.lannetia.friends.presentation.requestslist.FriendRequestsListFragment) instance;
        com.lannetia.friends.presentation.requestslist.FriendRequestsListViewModelModule module = new com.lannetia.friends.presentation.requestslist.FriendRequestsListViewModelModule();
        com.lannetia.friends.presentation.requestslist.FriendRequestsListFragment_MembersInjector.injectViewModel(fragment, com.lannetia.friends.presentation.requestslist.FriendRequestsListViewModelModule_ProvideViewModelFactory.provideViewModel(
            module, fragment, daggerViewModelFactoryOfFriendRequestsListViewModelImplProvider.get()));
        com.lannetia.friends.presentation.requestslist.FriendRequestsListFragment_MembersInjector.injectMainViewModel(fragment, com.lannetia.friends.presentation.requestslist.FriendRequestsListViewModelModule_ProvideMainViewModelFactory.provideMainViewModel(
            module, fragment, daggerViewModelFactoryOfFriendsListMainViewModelImplProvider.get()));
      }
    }

    private final class FavoritesListFragmentSubcomponentFactory implements com.lannetia.friends.di.FavoritesFragmentModule_GetFragment.FavoritesListFragmentSubcomponent.Factory {
      @Override
      public dagger.android.AndroidInjector create(Object instance) {
        Preconditions.checkNotNull(instance);
        return new FavoritesListFragmentSubcomponentImpl();
      }
    }

    private final class FavoritesListFragmentSubcomponentImpl implements com.lannetia.friends.di.FavoritesFragmentModule_GetFragment.FavoritesListFragmentSubcomponent {
      @Override
      public void inject(Object instance) {
        com.lannetia.friends.presentation.favorites.FavoritesListFragment fragment = (com.lannetia.friends.presentation.favorites.FavoritesListFragment) instance;
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel(fragment, com.lannetia.friends.di.FavoritesViewModelModule_ProvideViewModelFactory.provideViewModel(
            new com.lannetia.friends.di.FavoritesViewModelModule(), fragment, daggerViewModelFactoryOfFavoritesListViewModelProvider.get()));
      }
    }

    @Override
    public void inject(drug.vokrug.activity.FragmentViewerActivity activity) {
      injectFragmentViewerActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.SelectFromContactList activity) {
      injectSelectFromContactList(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.FullScreenEdit activity) {
      injectFullScreenEdit(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.TestActivity activity) {
      injectTestActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.auth.ChangePhoneCompleteActivity activity) {
      injectChangePhoneCompleteActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.auth.ChangePhoneDescriptionActivity activity) {
      injectChangePhoneDescriptionActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.billing.BillingActivity activity) {
      injectBillingActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.blacklist.presentation.BlackListActivity activity) {
      injectBlackListActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.broadcast.BroadcastSettingsActivity activity) {
      injectBroadcastSettingsActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.changepassword.ChangePasswordActivity activity) {
      injectChangePasswordActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.chat.GroupChatActivity activity) {
      injectGroupChatActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.delete.DeleteProfileActivity activity) {
      injectDeleteProfileActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.exchange.presentation.ExchangeActivity activity) {
      injectExchangeActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.feedback.FeedbackActivity activity) {
      injectFeedbackActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.gifts.GiftsActivity activity) {
      injectGiftsActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.invite.InviteActivity activity) {
      injectInviteActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.mask.MaskActivity activity) {
      injectMaskActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.material.main.MaterialMainActivity activity) {
      injectMaterialMainActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.material.main.search.params.SearchParametersActivity activity) {
      injectSearchParametersActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.mian.events.eventdetails.presentation.EventDetailsActivity activity) {
      injectEventDetailsActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.mian.wall.WallRulesActivity activity) {
      injectWallRulesActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.mian.wall.photowall.select.SelectMessageActivity activity) {
      injectSelectMessageActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.moderation.ModerationActivity activity) {
      injectModerationActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.profile.MyProfileActivity activity) {
      injectMyProfileActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.profile.ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.profile.QuestionnaireActivity activity) {
      injectQuestionnaireActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.profile.badges.BadgesStoreActivity activity) {
      injectBadgesStoreActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.settings.PreferenceFragmentActivity activity) {
      injectPreferenceFragmentActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.vip.presentation.VipScreenActivity activity) {
      injectVipScreenActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.activity.vip.VipActivity activity) {
      injectVipActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.camera.presentation.CameraXActivity activity) {
      injectCameraXActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.contentpost.presentation.ContentPostSetupActivity activity) {
      injectContentPostSetupActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.feed.FeedActivity activity) {
      injectFeedActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.feed.FeedPostActivity activity) {
      injectFeedPostActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.geofilter.presentation.GeoFilterActivity activity) {
      injectGeoFilterActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.inner.subscription.presentation.PaidAccountActivity activity) {
      injectPaidAccountActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.inner.subscription.presentation.ProfileAdActivity activity) {
      injectProfileAdActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.notification.NotificationCenterActivity activity) {
      injectNotificationCenterActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.notification.NotificationListActivity activity) {
      injectNotificationListActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.search.SearchActivity activity) {
      injectSearchActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.stories.presentation.StoriesActivity activity) {
      injectStoriesActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.system.games.presentation.GamesActivity activity) {
      injectGamesActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.video.PostStreamingActivity activity) {
      injectPostStreamingActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.video.StreamViewerActivity activity) {
      injectStreamViewerActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.video.presentation.VideoStreamCompetitionActivity activity) {
      injectVideoStreamCompetitionActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.video.presentation.VideoStreamingActivity activity) {
      injectVideoStreamingActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.wish.WishActivity activity) {
      injectWishActivity(activity);
    }

    @Override
    public void inject(drug.vokrug.zone.quiz.presentation.ZoneQuizActivity activity) {
      injectZoneQuizActivity(activity);
    }

    private drug.vokrug.activity.AnalysisContactsResultActivity injectAnalysisContactsResultActivity(drug.vokrug.activity.AnalysisContactsResultActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.activity.FragmentViewerActivity injectFragmentViewerActivity(drug.vokrug.activity.FragmentViewerActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.activity.SelectFromContactList injectSelectFromContactList(drug.vokrug.activity.SelectFromContactList instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.activity.FullScreenEdit injectFullScreenEdit(drug.vokrug.activity.FullScreenEdit instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.activity.TestActivity injectTestActivity(drug.vokrug.activity.TestActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.activity.WebViewActivity injectWebViewActivity(drug.vokrug.activity.WebViewActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.activity.auth.ChangePhoneCompleteActivity injectChangePhoneCompleteActivity(drug.vokrug.activity.auth.ChangePhoneCompleteActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.activity.auth.ChangePhoneDescriptionActivity injectChangePhoneDescriptionActivity(drug.vokrug.activity.auth.ChangePhoneDescriptionActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.activity.billing.BillingActivity injectBillingActivity(drug.vokrug.activity.billing.BillingActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      drug.vokrug.activity.billing.BillingActivity_MembersInjector.injectBillingUseCase(instance, iBillingUseCasesProvider.get());
      drug.vokrug.activity.billing.BillingActivity_MembersInjector.injectOfferwallUseCases(instance, iOfferwallUseCasesProvider.get());
      drug.vokrug.activity.billing.BillingActivity_MembersInjector.injectOfferwallNavigator(instance, ironSourceOfferwallNavigatorProvider.get());
      drug.vokrug.activity.billing.BillingActivity_MembersInjector.injectScreenshotLocker(instance, iScreenshotLockerProvider.get());
      return instance;
    }

    private drug.vokrug.activity.blacklist.presentation.BlackListActivity injectBlackListActivity(drug.vokrug.activity.blacklist.presentation.BlackListActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.activity.broadcast.BroadcastSettingsActivity injectBroadcastSettingsActivity(drug.vokrug.activity.broadcast.BroadcastSettingsActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.activity.changepassword.ChangePasswordActivity injectChangePasswordActivity(drug.vokrug.activity.changepassword.ChangePasswordActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.activity.chat.GroupChatActivity injectGroupChatActivity(drug.vokrug.activity.chat.GroupChatActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.activity.delete.DeleteProfileActivity injectDeleteProfileActivity(drug.vokrug.activity.delete.DeleteProfileActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.activity.exchange.presentation.ExchangeActivity injectExchangeActivity(drug.vokrug.activity.exchange.presentation.ExchangeActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.activity.feedback.FeedbackActivity injectFeedbackActivity(drug.vokrug.activity.feedback.FeedbackActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      drug.vokrug.activity.feedback.FeedbackActivity_MembersInjector.injectSendMessagesUseCases(instance, iSendMessagesUseCasesProvider.get());
      drug.vokrug.activity.feedback.FeedbackActivity_MembersInjector.injectUsersRepository(instance, usersRepositoryProvider.get());
      return instance;
    }

    private drug.vokrug.activity.gifts.GiftsActivity injectGiftsActivity(drug.vokrug.activity.gifts.GiftsActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.activity.invite.InviteActivity injectInviteActivity(drug.vokrug.activity.invite.InviteActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.activity.mask.MaskActivity injectMaskActivity(drug.vokrug.activity.mask.MaskActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.activity.material.main.MaterialMainActivity injectMaterialMainActivity(drug.vokrug.activity.material.main.MaterialMainActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      drug.vokrug.activity.material.main.MaterialMainActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryOfMainActivityViewModelProvider.get());
      drug.vokrug.activity.material.main.MaterialMainActivity_MembersInjector.injectMainScreenNavigator(instance, iMainScreenNavigatorProvider.get());
      drug.vokrug.activity.material.main.MaterialMainActivity_MembersInjector.injectAdsDelegate(instance, mainActivityAdsDelegateProvider.get());
      drug.vokrug.activity.material.main.MaterialMainActivity_MembersInjector.injectSalesDelegate(instance, mainActivitySalesDelegateProvider.get());
      drug.vokrug.activity.material.main.MaterialMainActivity_MembersInjector.injectAccountActionsDelegate(instance, mainActivityAccountActionsDelegateProvider.get());
      drug.vokrug.activity.material.main.MaterialMainActivity_MembersInjector.injectInnerSubscriptionsDelegate(instance, mainActivityInnerSubscriptionsDelegateProvider.get());
      drug.vokrug.activity.material.main.MaterialMainActivity_MembersInjector.injectUpdateNotifierDelegate(instance, mainActivityUpdateNotifierDelegateProvider.get());
      return instance;
    }

    private drug.vokrug.activity.material.main.search.params.SearchParametersActivity injectSearchParametersActivity(drug.vokrug.activity.material.main.search.params.SearchParametersActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.activity.mian.events.eventdetails.presentation.EventDetailsActivity injectEventDetailsActivity(drug.vokrug.activity.mian.events.eventdetails.presentation.EventDetailsActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      drug.vokrug.activity.mian.events.eventdetails.presentation.EventDetailsActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryOfEventDetailsViewModelProvider.get());
      return instance;
    }

    private drug.vokrug.activity.mian.wall.WallRulesActivity injectWallRulesActivity(drug.vokrug.activity.mian.wall.WallRulesActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.activity.mian.wall.photowall.select.SelectMessageActivity injectSelectMessageActivity(drug.vokrug.activity.mian.wall.photowall.select.SelectMessageActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      drug.vokrug.activity.mian.wall.photowall.select.SelectMessageActivity_MembersInjector.injectBroadcastTemplateRepository(instance, iBroadcastTemplatesRepositoryProvider.get());
      return instance;
    }

    private drug.vokrug.activity.moderation.ModerationActivity injectModerationActivity(drug.vokrug.activity.moderation.ModerationActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.activity.profile.MyProfileActivity injectMyProfileActivity(drug.vokrug.activity.profile.MyProfileActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      drug.vokrug.activity.profile.MyProfileActivity_MembersInjector.injectCurrentUser(instance, currentUserInfoProvider.get());
      drug.vokrug.activity.profile.MyProfileActivity_MembersInjector.injectOneLinkNavigator(instance, iOneLinkNavigatorProvider.get());
      drug.vokrug.activity.profile.MyProfileActivity_MembersInjector.injectBlackListNavigator(instance, iBlackListNavigatorProvider.get());
      drug.vokrug.activity.profile.MyProfileActivity_MembersInjector.injectCommonNavigator(instance, iCommonNavigatorProvider.get());
      return instance;
    }

    private drug.vokrug.activity.profile.ProfileActivity injectProfileActivity(drug.vokrug.activity.profile.ProfileActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      drug.vokrug.activity.profile.ProfileActivity_MembersInjector.injectConversationUseCases(instance, iConversationUseCasesProvider.get());
      drug.vokrug.activity.profile.ProfileActivity_MembersInjector.injectChatsUseCases(instance, iChatsUseCasesProvider.get());
      drug.vokrug.activity.profile.ProfileActivity_MembersInjector.injectUserStorage(instance, usersRepositoryProvider.get());
      drug.vokrug.activity.profile.ProfileActivity_MembersInjector.injectAccountUseCases(instance, iAccountUseCasesProvider.get());
      drug.vokrug.activity.profile.ProfileActivity_MembersInjector.injectGiftNavigator(instance, iGiftsNavigatorProvider.get());
      drug.vokrug.activity.profile.ProfileActivity_MembersInjector.injectBillingNavigator(instance, iBillingNavigatorProvider.get());
      drug.vokrug.activity.profile.ProfileActivity_MembersInjector.injectShortcutUseCases(instance, iShortcutUseCasesProvider.get());
      drug.vokrug.activity.profile.ProfileActivity_MembersInjector.injectDeepLinkUseCases(instance, iDeepLinkUseCasesProvider.get());
      drug.vokrug.activity.profile.ProfileActivity_MembersInjector.injectOneLinkNavigator(instance, iOneLinkNavigatorProvider.get());
      drug.vokrug.activity.profile.ProfileActivity_MembersInjector.injectBirthdayUseCases(instance, iBirthdayUseCasesProvider.get());
      drug.vokrug.activity.profile.ProfileActivity_MembersInjector.injectModerationNavigator(instance, iModerationNavigatorProvider.get());
      drug.vokrug.activity.profile.ProfileActivity_MembersInjector.injectScreenshotLockUseCases(instance, iScreenshotLockUseCasesProvider.get());
      drug.vokrug.activity.profile.ProfileActivity_MembersInjector.injectClientOpenChatStatsUseCase(instance, clientOpenChatStatsUseCaseProvider.get());
      drug.vokrug.activity.profile.ProfileActivity_MembersInjector.injectFriendsUseCases(instance, iFriendsUseCasesProvider.get());
      drug.vokrug.activity.profile.ProfileActivity_MembersInjector.injectInterstitialAdsUseCases(instance, iInterstitialAdsUseCasesProvider.get());
      drug.vokrug.activity.profile.ProfileActivity_MembersInjector.injectFavoritesRepository(instance, iFavoritesRepositoryProvider.get());
      drug.vokrug.activity.profile.ProfileActivity_MembersInjector.injectFavoriteStatsUseCase(instance, iFavoriteStatsUseCaseProvider.get());
      drug.vokrug.activity.profile.ProfileActivity_MembersInjector.injectUserUseCases(instance, iUserUseCasesProvider.get());
      drug.vokrug.activity.profile.ProfileActivity_MembersInjector.injectImpressionDataStatsUseCase(instance, iImpressionDataStatsUseCaseProvider.get());
      drug.vokrug.activity.profile.ProfileActivity_MembersInjector.injectConfigUseCases(instance, iConfigUseCasesProvider.get());
      drug.vokrug.activity.profile.ProfileActivity_MembersInjector.injectVipNavigator(instance, iVipNavigatorProvider.get());
      drug.vokrug.activity.profile.ProfileActivity_MembersInjector.injectMessagesUseCases(instance, iMessagesUseCasesProvider.get());
      drug.vokrug.activity.profile.ProfileActivity_MembersInjector.injectNotificationsViewModelFactory(instance, daggerViewModelFactoryOfProfileNotificationsViewModelProvider.get());
      drug.vokrug.activity.profile.ProfileActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryOfProfileActivityViewModelProvider.get());
      drug.vokrug.activity.profile.ProfileActivity_MembersInjector.injectDeleteHistoryDelegate(instance, profileActivityDeleteHistoryDelegateProvider.get());
      return instance;
    }

    private drug.vokrug.activity.profile.QuestionnaireActivity injectQuestionnaireActivity(drug.vokrug.activity.profile.QuestionnaireActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      drug.vokrug.activity.profile.QuestionnaireActivity_MembersInjector.injectViewModelFactory(instance, questionnaireViewModelFactoryProvider.get());
      return instance;
    }

    private drug.vokrug.activity.profile.badges.BadgesStoreActivity injectBadgesStoreActivity(drug.vokrug.activity.profile.badges.BadgesStoreActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.activity.settings.PreferenceFragmentActivity injectPreferenceFragmentActivity(drug.vokrug.activity.settings.PreferenceFragmentActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.activity.vip.presentation.VipScreenActivity injectVipScreenActivity(drug.vokrug.activity.vip.presentation.VipScreenActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      drug.vokrug.activity.vip.presentation.VipScreenActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryOfVipViewModelProvider.get());
      return instance;
    }

    private drug.vokrug.activity.vip.VipActivity injectVipActivity(drug.vokrug.activity.vip.VipActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.camera.presentation.CameraXActivity injectCameraXActivity(drug.vokrug.camera.presentation.CameraXActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.contentpost.presentation.ContentPostSetupActivity injectContentPostSetupActivity(drug.vokrug.contentpost.presentation.ContentPostSetupActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      drug.vokrug.contentpost.presentation.ContentPostSetupActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryOfContentPostViewModelImplProvider.get());
      drug.vokrug.contentpost.presentation.ContentPostSetupActivity_MembersInjector.injectPrefsUSeCases(instance, iPrefsUseCasesProvider.get());
      drug.vokrug.contentpost.presentation.ContentPostSetupActivity_MembersInjector.injectPostPhotoNavigator(instance, iPostPhotoNavigatorProvider.get());
      return instance;
    }

    private drug.vokrug.feed.FeedActivity injectFeedActivity(drug.vokrug.feed.FeedActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.feed.FeedPostActivity injectFeedPostActivity(drug.vokrug.feed.FeedPostActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.geofilter.presentation.GeoFilterActivity injectGeoFilterActivity(drug.vokrug.geofilter.presentation.GeoFilterActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.inner.subscription.presentation.PaidAccountActivity injectPaidAccountActivity(drug.vokrug.inner.subscription.presentation.PaidAccountActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.inner.subscription.presentation.ProfileAdActivity injectProfileAdActivity(drug.vokrug.inner.subscription.presentation.ProfileAdActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.notification.NotificationCenterActivity injectNotificationCenterActivity(drug.vokrug.notification.NotificationCenterActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.notification.NotificationListActivity injectNotificationListActivity(drug.vokrug.notification.NotificationListActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.search.SearchActivity injectSearchActivity(drug.vokrug.search.SearchActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.stories.presentation.StoriesActivity injectStoriesActivity(drug.vokrug.stories.presentation.StoriesActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.system.games.presentation.GamesActivity injectGamesActivity(drug.vokrug.system.games.presentation.GamesActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      drug.vokrug.system.games.presentation.GamesActivity_MembersInjector.injectDynamicFeatureInstaller(instance, iDynamicFeatureInstallerProvider.get());
      drug.vokrug.system.games.presentation.GamesActivity_MembersInjector.injectCommonNavigator(instance, iCommonNavigatorProvider.get());
      drug.vokrug.system.games.presentation.GamesActivity_MembersInjector.injectNotifierReactorService(instance, gamesInstalledNotifierReactorServiceProvider.get());
      return instance;
    }

    private drug.vokrug.video.PostStreamingActivity injectPostStreamingActivity(drug.vokrug.video.PostStreamingActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      drug.vokrug.video.PostStreamingActivity_MembersInjector.injectDropRateUsDelegate(instance, streamDropRateUsDelegateProvider.get());
      return instance;
    }

    private drug.vokrug.video.StreamViewerActivity injectStreamViewerActivity(drug.vokrug.video.StreamViewerActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      drug.vokrug.video.StreamViewerActivity_MembersInjector.injectBillingNavigator(instance, iBillingNavigatorProvider.get());
      drug.vokrug.video.StreamViewerActivity_MembersInjector.injectVideoStreamNavigator(instance, iVideoStreamNavigatorProvider.get());
      drug.vokrug.video.StreamViewerActivity_MembersInjector.injectLoginService(instance, iLoginServiceProvider.get());
      drug.vokrug.video.StreamViewerActivity_MembersInjector.injectStreamUseCases(instance, iVideoStreamUseCasesProvider.get());
      drug.vokrug.video.StreamViewerActivity_MembersInjector.injectStreamRepository(instance, iVideoStreamRepositoryProvider.get());
      drug.vokrug.video.StreamViewerActivity_MembersInjector.injectImageUseCases(instance, iImageUseCasesProvider.get());
      drug.vokrug.video.StreamViewerActivity_MembersInjector.injectBilling(instance, billingProvider.get());
      drug.vokrug.video.StreamViewerActivity_MembersInjector.injectConfigUseCases(instance, iConfigUseCasesProvider.get());
      drug.vokrug.video.StreamViewerActivity_MembersInjector.injectCommonNavigator(instance, iCommonNavigatorProvider.get());
      drug.vokrug.video.StreamViewerActivity_MembersInjector.injectUserUseCases(instance, iUserUseCasesProvider.get());
      drug.vokrug.video.StreamViewerActivity_MembersInjector.injectTextUseCases(instance, iTextUseCasesProvider.get());
      drug.vokrug.video.StreamViewerActivity_MembersInjector.injectStreamRatingUseCases(instance, iStreamRatingUseCasesProvider.get());
      drug.vokrug.video.StreamViewerActivity_MembersInjector.injectRichTextInteractor(instance, iRichTextInteractorProvider.get());
      drug.vokrug.video.StreamViewerActivity_MembersInjector.injectDropRateUsDelegate(instance, streamDropRateUsDelegateProvider.get());
      drug.vokrug.video.StreamViewerActivity_MembersInjector.injectStreamingGoalsUseCases(instance, iStreamingGoalsUseCasesProvider.get());
      drug.vokrug.video.StreamViewerActivity_MembersInjector.injectVideoStreamGiftsNavigator(instance, iVideoStreamGiftsNavigatorProvider.get());
      drug.vokrug.video.StreamViewerActivity_MembersInjector.injectInterstitialAdUseCases(instance, iInterstitialAdsUseCasesProvider.get());
      drug.vokrug.video.StreamViewerActivity_MembersInjector.injectStreamBlockedUseCase(instance, iStreamBlockedUseCaseProvider.get());
      drug.vokrug.video.StreamViewerActivity_MembersInjector.injectSubscribeStateUseCase(instance, iStreamSubscribeStateUseCaseProvider.get());
      drug.vokrug.video.StreamViewerActivity_MembersInjector.injectStreamPaidsAnimationOrderUseCase(instance, iStreamPaidsAnimationOrderUseCaseProvider.get());
      drug.vokrug.video.StreamViewerActivity_MembersInjector.injectDeeplinkStorageRepository(instance, deeplinkStorageRepositoryProvider.get());
      drug.vokrug.video.StreamViewerActivity_MembersInjector.injectDeeplinkUseCases(instance, iDeepLinkUseCasesProvider.get());
      drug.vokrug.video.StreamViewerActivity_MembersInjector.injectStreamAreaGiftViewStateAssembler(instance, streamAreaGiftViewStateAssemblerProvider.get());
      return instance;
    }

    private drug.vokrug.video.presentation.VideoStreamCompetitionActivity injectVideoStreamCompetitionActivity(drug.vokrug.video.presentation.VideoStreamCompetitionActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      drug.vokrug.video.presentation.VideoStreamCompetitionActivity_MembersInjector.injectCompetitionNavigator(instance, iStreamCompetitionNavigatorProvider.get());
      drug.vokrug.video.presentation.VideoStreamCompetitionActivity_MembersInjector.injectFactory(instance, videoStreamCompetitionViewModelFactoryProvider.get());
      return instance;
    }

    private drug.vokrug.video.presentation.VideoStreamingActivity injectVideoStreamingActivity(drug.vokrug.video.presentation.VideoStreamingActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      drug.vokrug.video.presentation.VideoStreamingActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryOfVideoStreamingSupervisorViewModelImplProvider.get());
      return instance;
    }

    private drug.vokrug.wish.WishActivity injectWishActivity(drug.vokrug.wish.WishActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private drug.vokrug.zone.quiz.presentation.ZoneQuizActivity injectZoneQuizActivity(drug.vokrug.zone.quiz.presentation.ZoneQuizActivity instance) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorProvider.get());
      return instance;
    }

    private final class StreamCategoriesFragmentSubcomponentFactory implements drug.vokrug.video.presentation.StreamCategoriesFragmentModule_ContributeStreamCategoriesFragment.StreamCategoriesFragmentSubcomponent.Factory {
      @Override
      public drug.vokrug.video.presentation.StreamCategoriesFragmentModule_ContributeStreamCategoriesFragment.StreamCategoriesFragmentSubcomponent create(drug.vokrug.video.presentation.StreamCategoriesFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new StreamCategoriesFragmentSubcomponentImpl(arg0);
      }
    }

    private final class StreamsListFragmentSubcomponentFactory implements drug.vokrug.video.presentation.streamslist.StreamsListFragmentModule_GetFragment.StreamsListFragmentSubcomponent.Factory {
      @Override
      public drug.vokrug.video.presentation.streamslist.StreamsListFragmentModule_GetFragment.StreamsListFragmentSubcomponent create(drug.vokrug.video.presentation.streamslist.StreamsListFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new StreamsListFragmentSubcomponentImpl(arg0);
      }
    }

    /** StreamCategoriesViewModelModule: the page's view model in the fragment's store, the command navigator in the activity's. */
    private final class StreamCategoriesFragmentSubcomponentImpl implements drug.vokrug.video.presentation.StreamCategoriesFragmentModule_ContributeStreamCategoriesFragment.StreamCategoriesFragmentSubcomponent {
      private final Provider<drug.vokrug.video.presentation.IStreamCategoriesViewModel> provideViewModelProvider;

      private final Provider<drug.vokrug.uikit.navigation.INavigationCommandProvider> provideNavigationCommandProvider;

      private final Provider<com.lannetia.rateus.presentation.IRateUsNavigator> iRateUsNavigatorProvider;

      @SuppressWarnings({"unchecked", "rawtypes"})
      private StreamCategoriesFragmentSubcomponentImpl(drug.vokrug.video.presentation.StreamCategoriesFragment seedInstance) {
        drug.vokrug.video.presentation.StreamCategoriesViewModelModule module = new drug.vokrug.video.presentation.StreamCategoriesViewModelModule();
        Provider<drug.vokrug.video.presentation.StreamCategoriesFragment> seedInstanceProvider = dagger.internal.InstanceFactory.create(seedInstance);
        Provider<drug.vokrug.clean.base.dagger.DaggerViewModelFactory<drug.vokrug.uikit.navigation.CommandNavigatorViewModel>> commandNavigatorViewModelFactoryProvider = drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create((Provider) drug.vokrug.uikit.navigation.CommandNavigatorViewModel_Factory.create());
        Provider<drug.vokrug.uikit.navigation.ICommandNavigator> provideCommandNavigatorProvider = drug.vokrug.video.presentation.StreamCategoriesViewModelModule_ProvideCommandNavigatorFactory.create(module, seedInstanceProvider, commandNavigatorViewModelFactoryProvider);
        Provider<drug.vokrug.video.domain.StreamListsRefreshUseCase> streamListsRefreshUseCaseProvider = () -> Preconditions.checkNotNull(userComponent.getStreamListsRefreshUseCase(), "Cannot return null from a non-@Nullable component method");
        Provider<drug.vokrug.video.presentation.StreamListFabScrollHandler> streamListFabScrollHandlerProvider = () -> Preconditions.checkNotNull(userComponent.getStreamListFabScrollHandler(), "Cannot return null from a non-@Nullable component method");
        Provider<drug.vokrug.video.presentation.StreamCategoriesViewModelImpl> streamCategoriesViewModelImplProvider = (Provider) drug.vokrug.video.presentation.StreamCategoriesViewModelImpl_Factory.create(iVideoStreamUseCasesProvider, provideCommandNavigatorProvider, streamListsRefreshUseCaseProvider, streamListFabScrollHandlerProvider, iConfigUseCasesProvider);
        this.provideViewModelProvider = drug.vokrug.video.presentation.StreamCategoriesViewModelModule_ProvideViewModelFactory.create(module, seedInstanceProvider, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(streamCategoriesViewModelImplProvider));
        this.provideNavigationCommandProvider = drug.vokrug.video.presentation.StreamCategoriesViewModelModule_ProvideNavigationCommandProviderFactory.create(module, seedInstanceProvider, commandNavigatorViewModelFactoryProvider);
        this.iRateUsNavigatorProvider = () -> Preconditions.checkNotNull(userComponent.getRateUsNavigator(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public void inject(drug.vokrug.video.presentation.StreamCategoriesFragment arg0) {
        drug.vokrug.video.presentation.StreamCategoriesFragment_MembersInjector.create(provideViewModelProvider, iVideoStreamNavigatorProvider, provideNavigationCommandProvider, iRateUsNavigatorProvider).injectMembers(arg0);
      }
    }

    /** StreamsListViewModelModule: the list's view model, of the list type in the fragment's arguments. */
    private final class StreamsListFragmentSubcomponentImpl implements drug.vokrug.video.presentation.streamslist.StreamsListFragmentModule_GetFragment.StreamsListFragmentSubcomponent {
      private final Provider<drug.vokrug.video.presentation.streamslist.IStreamsListViewModel> provideViewModelInterfaceProvider;

      private final Provider<drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator> iOpenVideoStreamNavigatorProvider;

      @SuppressWarnings({"unchecked", "rawtypes"})
      private StreamsListFragmentSubcomponentImpl(drug.vokrug.video.presentation.streamslist.StreamsListFragment seedInstance) {
        drug.vokrug.video.presentation.streamslist.StreamsListViewModelModule module = new drug.vokrug.video.presentation.streamslist.StreamsListViewModelModule();
        Provider<drug.vokrug.video.presentation.streamslist.StreamsListFragment> seedInstanceProvider = dagger.internal.InstanceFactory.create(seedInstance);
        this.iOpenVideoStreamNavigatorProvider = () -> Preconditions.checkNotNull(userComponent.getOpenVideoStreamNavigator(), "Cannot return null from a non-@Nullable component method");
        Provider<drug.vokrug.video.domain.StreamListsRefreshUseCase> streamListsRefreshUseCaseProvider = () -> Preconditions.checkNotNull(userComponent.getStreamListsRefreshUseCase(), "Cannot return null from a non-@Nullable component method");
        Provider<drug.vokrug.video.presentation.StreamListFabScrollHandler> streamListFabScrollHandlerProvider = () -> Preconditions.checkNotNull(userComponent.getStreamListFabScrollHandler(), "Cannot return null from a non-@Nullable component method");
        Provider<drug.vokrug.video.domain.IVideoStreamComplaintUseCases> iVideoStreamComplaintUseCasesProvider = () -> Preconditions.checkNotNull(userComponent.getStreamComplaintUseCases(), "Cannot return null from a non-@Nullable component method");
        Provider<com.lannetia.subscriptions.domain.ISubscriptionsRepository> iSubscriptionsRepositoryProvider = () -> Preconditions.checkNotNull(userComponent.getSubscriptionsRepository(), "Cannot return null from a non-@Nullable component method");
        Provider<drug.vokrug.user.IUserNavigator> iUserNavigatorProvider = () -> Preconditions.checkNotNull(userComponent.getUserNavigator(), "Cannot return null from a non-@Nullable component method");
        Provider<com.lannetia.subscriptions.ISubscriptionsNavigator> iSubscriptionsNavigatorProvider = () -> Preconditions.checkNotNull(userComponent.getSubscriptionsNavigator(), "Cannot return null from a non-@Nullable component method");
        Provider streamListPromoBannerStatUseCaseProvider = drug.vokrug.video.domain.promobanner.StreamListPromoBannerStatUseCase_Factory.create();
        Provider streamListPromoBannerUseCaseProvider = drug.vokrug.video.domain.promobanner.StreamListPromoBannerUseCase_Factory.create(iConfigUseCasesProvider, iPrefsUseCasesProvider, iUserUseCasesProvider);
        Provider streamListPromoBannerViewStateAssemblerProvider = drug.vokrug.video.presentation.streamslist.promobanner.StreamListPromoBannerViewStateAssembler_Factory.create(streamListPromoBannerUseCaseProvider, streamListPromoBannerStatUseCaseProvider, iDeepLinkNavigatorProvider, iVideoStreamUseCasesProvider, iSubscriptionsRepositoryProvider, iUserUseCasesProvider);
        Provider streamSubsTopListViewStateAssemblerProvider = drug.vokrug.video.presentation.subscriptions.StreamSubsTopListViewStateAssembler_Factory.create(iSubscriptionsRepositoryProvider, iVideoStreamUseCasesProvider, iUserNavigatorProvider, iOpenVideoStreamNavigatorProvider, iSubscriptionsNavigatorProvider, iConfigUseCasesProvider);
        Provider<drug.vokrug.video.presentation.streamslist.StreamsListViewModelImpl> streamsListViewModelImplProvider = (Provider) drug.vokrug.video.presentation.streamslist.StreamsListViewModelImpl_Factory.create(iVideoStreamUseCasesProvider, iUserUseCasesProvider, iVideoStreamCompetitionUseCasesProvider, iStreamRatingUseCasesProvider, iVideoStreamComplaintUseCasesProvider, streamListFabScrollHandlerProvider, streamListPromoBannerViewStateAssemblerProvider, streamSubsTopListViewStateAssemblerProvider, streamListPromoBannerStatUseCaseProvider, streamListsRefreshUseCaseProvider, iConfigUseCasesProvider, drug.vokrug.video.presentation.streamslist.StreamsListViewModelModule_ProvideBundleFactory.create(module, seedInstanceProvider));
        this.provideViewModelInterfaceProvider = drug.vokrug.video.presentation.streamslist.StreamsListViewModelModule_ProvideViewModelInterfaceFactory.create(module, seedInstanceProvider, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(streamsListViewModelImplProvider));
      }

      @Override
      public void inject(drug.vokrug.video.presentation.streamslist.StreamsListFragment arg0) {
        drug.vokrug.video.presentation.streamslist.StreamsListFragment_MembersInjector.create(provideViewModelInterfaceProvider, iStreamCompetitionNavigatorProvider, iOpenVideoStreamNavigatorProvider).injectMembers(arg0);
      }
    }

    /** StreamChatViewModelModule: the chat of the stream and streamer in the fragment's arguments. */
    private final class StreamChatFragmentSubcomponentImpl implements drug.vokrug.video.presentation.chat.StreamChatFragmentModule_GetFragment.StreamChatFragmentSubcomponent {
      @Override
      @SuppressWarnings({"unchecked", "rawtypes"})
      public void inject(Object instance) {
        drug.vokrug.video.presentation.chat.StreamChatFragment fragment = (drug.vokrug.video.presentation.chat.StreamChatFragment) instance;
        drug.vokrug.video.presentation.chat.StreamChatViewModelModule module = new drug.vokrug.video.presentation.chat.StreamChatViewModelModule();
        Provider seedInstanceProvider = dagger.internal.InstanceFactory.create(fragment);
        Provider viewModelImplProvider = drug.vokrug.video.presentation.chat.StreamChatViewModelImpl_Factory.create(drug.vokrug.video.presentation.chat.StreamChatViewModelModule_ProvideStreamIdFactory.create(module, seedInstanceProvider), drug.vokrug.video.presentation.chat.StreamChatViewModelModule_ProvideUserIdFactory.create(module, seedInstanceProvider), iUserUseCasesProvider, iVideoStreamUseCasesProvider, iVideoStreamModeratorsUseCasesProvider, iRichTextInteractorProvider, iVideoStreamNavigatorProvider, iStreamOnboardingUseCasesProvider, iStreamingGoalsUseCasesProvider, iVipBenefitsUseCaseProvider, iConfigUseCasesProvider, contextProvider);
        Provider viewModelProvider = drug.vokrug.video.presentation.chat.StreamChatViewModelModule_ProvideViewModelInterfaceFactory.create(module, seedInstanceProvider, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(viewModelImplProvider));
        drug.vokrug.video.presentation.chat.StreamChatFragment_MembersInjector.create(viewModelProvider, iVideoStreamNavigatorProvider).injectMembers(fragment);
      }
    }

    /** TtsPaidsFragmentViewModelModule: the stream's voiced paid messages; the command navigator in the activity's store. */
    private final class VideoStreamTtsPaidFragmentSubcomponentImpl implements drug.vokrug.video.presentation.paid.TtsPaidsFragmentModule_GetFragment.VideoStreamTtsPaidFragmentSubcomponent {
      @Override
      @SuppressWarnings({"unchecked", "rawtypes"})
      public void inject(drug.vokrug.video.presentation.paid.VideoStreamTtsPaidFragment fragment) {
        drug.vokrug.video.presentation.paid.TtsPaidsFragmentViewModelModule module = new drug.vokrug.video.presentation.paid.TtsPaidsFragmentViewModelModule();
        Provider seedInstanceProvider = dagger.internal.InstanceFactory.create(fragment);
        Provider viewModelImplProvider = drug.vokrug.video.presentation.paid.VideoStreamTtsPaidFragmentViewModelImpl_Factory.create(iVideoStreamUseCasesProvider, iUserUseCasesProvider, iRichTextInteractorProvider, iConfigUseCasesProvider, iResourcesProviderProvider, checkedProvider(userComponent::getResourceLoaderUseCases), iAudioUseCasesProvider, drug.vokrug.video.presentation.paid.TtsPaidsFragmentViewModelModule_ProvideIsForStreamerFactory.create(module, seedInstanceProvider), drug.vokrug.video.presentation.paid.TtsPaidsFragmentViewModelModule_ProvideStreamIdFactory.create(module, seedInstanceProvider), drug.vokrug.video.presentation.paid.TtsPaidsFragmentViewModelModule_ProvideCommandNavigatorFactory.create(module, seedInstanceProvider, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create((Provider) drug.vokrug.uikit.navigation.CommandNavigatorViewModel_Factory.create())), iStreamPaidsAnimationOrderUseCaseProvider);
        Provider viewModelProvider = drug.vokrug.video.presentation.paid.TtsPaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory.create(module, seedInstanceProvider, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(viewModelImplProvider));
        drug.vokrug.video.presentation.paid.VideoStreamTtsPaidFragment_MembersInjector.create(viewModelProvider, iVideoStreamNavigatorProvider).injectMembers(fragment);
      }
    }

    /** DiamondPaidsFragmentViewModelModule: the stream's diamond paids. */
    private final class VideoStreamDiamondPaidFragmentSubcomponentImpl implements drug.vokrug.video.presentation.paid.DiamondPaidsFragmentModule_GetFragment.VideoStreamDiamondPaidFragmentSubcomponent {
      @Override
      @SuppressWarnings({"unchecked", "rawtypes"})
      public void inject(drug.vokrug.video.presentation.paid.VideoStreamDiamondPaidFragment fragment) {
        drug.vokrug.video.presentation.paid.DiamondPaidsFragmentViewModelModule module = new drug.vokrug.video.presentation.paid.DiamondPaidsFragmentViewModelModule();
        Provider seedInstanceProvider = dagger.internal.InstanceFactory.create(fragment);
        Provider viewModelImplProvider = drug.vokrug.video.presentation.paid.VideoStreamDiamondPaidFragmentViewModelImpl_Factory.create(iVideoStreamUseCasesProvider, drug.vokrug.video.presentation.paid.DiamondPaidsFragmentViewModelModule_ProvideStreamIdFactory.create(module, seedInstanceProvider), iUserUseCasesProvider, iRichTextInteractorProvider, iConfigUseCasesProvider, iResourcesProviderProvider, checkedProvider(userComponent::getResourceLoaderUseCases), iAudioUseCasesProvider, iStreamPaidsAnimationOrderUseCaseProvider);
        Provider viewModelProvider = drug.vokrug.video.presentation.paid.DiamondPaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory.create(module, seedInstanceProvider, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(viewModelImplProvider));
        drug.vokrug.video.presentation.paid.VideoStreamDiamondPaidFragment_MembersInjector.create(viewModelProvider, iVideoStreamNavigatorProvider).injectMembers(fragment);
      }
    }

    /** BestFansViewModelModule: the stream's best fans; the command navigator in the activity's store. */
    private final class BestFansRatingFragmentSubcomponentImpl implements drug.vokrug.video.presentation.rating.PaidRatingFragmentModule_GetBestFansFragment.BestFansRatingFragmentSubcomponent {
      @Override
      @SuppressWarnings({"unchecked", "rawtypes"})
      public void inject(Object instance) {
        drug.vokrug.video.presentation.rating.bestfans.BestFansRatingFragment fragment = (drug.vokrug.video.presentation.rating.bestfans.BestFansRatingFragment) instance;
        drug.vokrug.video.presentation.rating.BestFansViewModelModule module = new drug.vokrug.video.presentation.rating.BestFansViewModelModule();
        Provider seedInstanceProvider = dagger.internal.InstanceFactory.create(fragment);
        Provider viewModelImplProvider = drug.vokrug.video.presentation.rating.bestfans.BestFansViewModelImpl_Factory.create(checkedProvider(userComponent::getStreamFansUseCases), iUserUseCasesProvider, drug.vokrug.video.presentation.rating.BestFansViewModelModule_ProvideStreamIdFactory.create(module, seedInstanceProvider), drug.vokrug.video.presentation.rating.BestFansViewModelModule_ProvideIsForStreamerFactory.create(module, seedInstanceProvider), drug.vokrug.video.presentation.rating.BestFansViewModelModule_ProvideCommandNavigatorFactory.create(module, seedInstanceProvider, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create((Provider) drug.vokrug.uikit.navigation.CommandNavigatorViewModel_Factory.create())), iBalanceUseCasesProvider, iConfigUseCasesProvider);
        Provider viewModelProvider = drug.vokrug.video.presentation.rating.BestFansViewModelModule_ProvideViewModelFactory.create(module, seedInstanceProvider, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(viewModelImplProvider));
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel((drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment) fragment, viewModelProvider.get());
      }
    }

    /** ExclusiveGiftViewModelModule: the stream's exclusive gift offer. */
    private final class ExclusiveGiftFragmentSubcomponentImpl implements drug.vokrug.video.dagger.ExclusiveGiftFragmentModule_GetExclusiveGiftFragment.ExclusiveGiftFragmentSubcomponent {
      @Override
      @SuppressWarnings({"unchecked", "rawtypes"})
      public void inject(drug.vokrug.video.presentation.paid.ExclusiveGiftFragment fragment) {
        drug.vokrug.video.dagger.ExclusiveGiftViewModelModule module = new drug.vokrug.video.dagger.ExclusiveGiftViewModelModule();
        Provider seedInstanceProvider = dagger.internal.InstanceFactory.create(fragment);
        Provider viewModelImplProvider = drug.vokrug.video.presentation.paid.ExclusiveGiftViewModelImpl_Factory.create(iConfigUseCasesProvider, iVideoStreamUseCasesProvider, checkedProvider(userComponent::getStreamingGiftsOffersUseCases), iDateTimeUseCasesProvider, iVideoStreamGiftsNavigatorProvider, drug.vokrug.video.dagger.ExclusiveGiftViewModelModule_ProvideStreamIdFactory.create(module, seedInstanceProvider));
        Provider viewModelProvider = drug.vokrug.video.dagger.ExclusiveGiftViewModelModule_ProvideViewModelFactory.create(module, seedInstanceProvider, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(viewModelImplProvider));
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel((drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment) fragment, viewModelProvider.get());
      }
    }

    /** SendGiftBadgeViewModelModule: the stream's gift badge. */
    private final class SendGiftBadgeFragmentSubcomponentImpl implements drug.vokrug.video.dagger.SendGiftBadgeFragmentModule_GetSendGiftBadgeFragment.SendGiftBadgeFragmentSubcomponent {
      @Override
      @SuppressWarnings({"unchecked", "rawtypes"})
      public void inject(Object instance) {
        drug.vokrug.video.presentation.paid.SendGiftBadgeFragment fragment = (drug.vokrug.video.presentation.paid.SendGiftBadgeFragment) instance;
        drug.vokrug.video.dagger.SendGiftBadgeViewModelModule module = new drug.vokrug.video.dagger.SendGiftBadgeViewModelModule();
        Provider seedInstanceProvider = dagger.internal.InstanceFactory.create(fragment);
        Provider viewModelImplProvider = drug.vokrug.video.presentation.paid.SendGiftBadgeViewModelImpl_Factory.create(iVideoStreamUseCasesProvider, checkedProvider(userComponent::getStreamingGiftsOffersUseCases), checkedProvider(userComponent::getVideoStreamGiftOfferNavigator), iConfigUseCasesProvider, iVideoStreamGiftsNavigatorProvider, drug.vokrug.video.dagger.SendGiftBadgeViewModelModule_ProvideStreamIdFactory.create(module, seedInstanceProvider));
        Provider viewModelProvider = drug.vokrug.video.dagger.SendGiftBadgeViewModelModule_ProvideViewModelFactory.create(module, seedInstanceProvider, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(viewModelImplProvider));
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel((drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment) fragment, viewModelProvider.get());
      }
    }

    /** InstantGiftViewModelModule: the stream's instant gift offer. */
    private final class InstantGiftFragmentSubcomponentImpl implements drug.vokrug.video.dagger.InstantGiftFragmentModule_GetSendGiftBadgeFragment.InstantGiftFragmentSubcomponent {
      @Override
      @SuppressWarnings({"unchecked", "rawtypes"})
      public void inject(drug.vokrug.video.presentation.paid.InstantGiftFragment fragment) {
        drug.vokrug.video.dagger.InstantGiftViewModelModule module = new drug.vokrug.video.dagger.InstantGiftViewModelModule();
        Provider seedInstanceProvider = dagger.internal.InstanceFactory.create(fragment);
        Provider viewModelImplProvider = drug.vokrug.video.presentation.paid.InstantGiftViewModelImpl_Factory.create(checkedProvider(userComponent::getStreamingGiftsOffersUseCases), checkedProvider(userComponent::getVideoStreamGiftOfferNavigator), drug.vokrug.video.dagger.InstantGiftViewModelModule_ProvideStreamIdFactory.create(module, seedInstanceProvider));
        Provider viewModelProvider = drug.vokrug.video.dagger.InstantGiftViewModelModule_ProvideViewModelFactory.create(module, seedInstanceProvider, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(viewModelImplProvider));
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel((drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment) fragment, viewModelProvider.get());
      }
    }

    /** StreamMessagePanelFragmentViewModelModule: the stream's comment input; the command navigator in the activity's store. */
    private final class StreamMessagePanelFragmentSubcomponentImpl implements drug.vokrug.video.presentation.chat.StreamMessagePanelFragmentModule_GetFragment.StreamMessagePanelFragmentSubcomponent {
      @Override
      @SuppressWarnings({"unchecked", "rawtypes"})
      public void inject(Object instance) {
        drug.vokrug.video.presentation.chat.StreamMessagePanelFragment fragment = (drug.vokrug.video.presentation.chat.StreamMessagePanelFragment) instance;
        drug.vokrug.video.presentation.chat.StreamMessagePanelFragmentViewModelModule module = new drug.vokrug.video.presentation.chat.StreamMessagePanelFragmentViewModelModule();
        Provider seedInstanceProvider = dagger.internal.InstanceFactory.create(fragment);
        Provider viewModelImplProvider = drug.vokrug.video.presentation.chat.StreamMessagePanelFragmentViewModelImpl_Factory.create(iPrefsUseCasesProvider, iUserUseCasesProvider, iBillingUseCasesProvider, iVideoStreamUseCasesProvider, checkedProvider(userComponent::getBalanceRepository), drug.vokrug.video.presentation.chat.StreamMessagePanelFragmentViewModelModule_ProvideCommandNavigatorFactory.create(module, seedInstanceProvider), iConfigUseCasesProvider, drug.vokrug.video.presentation.chat.StreamMessagePanelFragmentViewModelModule_ProvideStreamIdFactory.create(module, seedInstanceProvider), iResourcesProviderProvider);
        Provider viewModelProvider = drug.vokrug.video.presentation.chat.StreamMessagePanelFragmentViewModelModule_ProvideViewModelInterfaceFactory.create(module, seedInstanceProvider, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(viewModelImplProvider));
        drug.vokrug.video.presentation.chat.StreamMessagePanelFragment_MembersInjector.create(viewModelProvider, drug.vokrug.video.presentation.chat.StreamMessagePanelFragmentViewModelModule_ProvideNavigationCommandProviderFactory.create(module, seedInstanceProvider), iBillingNavigatorProvider).injectMembers(fragment);
      }
    }

    /** StreamGoalWidgetViewModelModule: the streamer's goal of the stream. */
    private final class StreamGoalWidgetFragmentSubcomponentImpl implements drug.vokrug.video.dagger.StreamingGoalsUIModule_ContributeStreamGoalWidgetFragment.StreamGoalWidgetFragmentSubcomponent {
      @Override
      @SuppressWarnings({"unchecked", "rawtypes"})
      public void inject(Object instance) {
        drug.vokrug.video.presentation.goals.widget.StreamGoalWidgetFragment fragment = (drug.vokrug.video.presentation.goals.widget.StreamGoalWidgetFragment) instance;
        drug.vokrug.video.dagger.StreamGoalWidgetViewModelModule module = new drug.vokrug.video.dagger.StreamGoalWidgetViewModelModule();
        Provider seedInstanceProvider = dagger.internal.InstanceFactory.create(fragment);
        Provider viewModelImplProvider = drug.vokrug.video.presentation.goals.widget.StreamGoalWidgetViewModel_Factory.create(drug.vokrug.video.dagger.StreamGoalWidgetViewModelModule_ProvideStreamerIdFactory.create(module, seedInstanceProvider), drug.vokrug.video.dagger.StreamGoalWidgetViewModelModule_ProvideStreamIdFactory.create(module, seedInstanceProvider), iUserUseCasesProvider, checkedProvider(userComponent::getStreamingGoalsNavigator), iVideoStreamGiftsNavigatorProvider, iStreamingGoalsUseCasesProvider, iVideoStreamUseCasesProvider, iStreamPaidsAnimationOrderUseCaseProvider, iConfigUseCasesProvider);
        Provider viewModelProvider = drug.vokrug.video.dagger.StreamGoalWidgetViewModelModule_ProvideViewModelFactory.create(module, seedInstanceProvider, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(viewModelImplProvider));
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel((drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment) fragment, viewModelProvider.get());
      }
    }

    /** StreamGoalCompletedAnimationViewModelModule: the stream's completed goal animation. */
    private final class StreamGoalCompletedAnimationFragmentSubcomponentImpl implements drug.vokrug.video.dagger.StreamingGoalsUIModule_ContributeStreamGoalCompletedAnimationFragment.StreamGoalCompletedAnimationFragmentSubcomponent {
      @Override
      @SuppressWarnings({"unchecked", "rawtypes"})
      public void inject(Object instance) {
        drug.vokrug.video.presentation.goals.widget.StreamGoalCompletedAnimationFragment fragment = (drug.vokrug.video.presentation.goals.widget.StreamGoalCompletedAnimationFragment) instance;
        drug.vokrug.video.dagger.StreamGoalCompletedAnimationViewModelModule module = new drug.vokrug.video.dagger.StreamGoalCompletedAnimationViewModelModule();
        Provider seedInstanceProvider = dagger.internal.InstanceFactory.create(fragment);
        Provider viewModelImplProvider = drug.vokrug.video.presentation.goals.widget.StreamGoalCompletedAnimationViewModel_Factory.create(drug.vokrug.video.dagger.StreamGoalCompletedAnimationViewModelModule_ProvideStreamIdFactory.create(module, seedInstanceProvider), iVideoStreamUseCasesProvider, iConfigUseCasesProvider, iStreamingGoalsUseCasesProvider, iStreamPaidsAnimationOrderUseCaseProvider);
        Provider viewModelProvider = drug.vokrug.video.dagger.StreamGoalCompletedAnimationViewModelModule_ProvideViewModelFactory.create(module, seedInstanceProvider, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(viewModelImplProvider));
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel((drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment) fragment, viewModelProvider.get());
      }
    }

    /** StreamAnimationsQueueViewModelModule: the stream's VIP animations queue. */
    private final class StreamAnimationsQueueFragmentSubcomponentImpl implements drug.vokrug.video.presentation.vip.animations.di.StreamAnimationsQueueFragmentModule_GetFragment.StreamAnimationsQueueFragmentSubcomponent {
      @Override
      @SuppressWarnings({"unchecked", "rawtypes"})
      public void inject(Object instance) {
        drug.vokrug.video.presentation.vip.animations.presentation.StreamAnimationsQueueFragment fragment = (drug.vokrug.video.presentation.vip.animations.presentation.StreamAnimationsQueueFragment) instance;
        drug.vokrug.video.presentation.vip.animations.di.StreamAnimationsQueueViewModelModule module = new drug.vokrug.video.presentation.vip.animations.di.StreamAnimationsQueueViewModelModule();
        Provider seedInstanceProvider = dagger.internal.InstanceFactory.create(fragment);
        Provider viewModelImplProvider = drug.vokrug.video.presentation.vip.animations.presentation.StreamAnimationsQueueViewModel_Factory.create(drug.vokrug.video.presentation.vip.animations.di.StreamAnimationsQueueViewModelModule_ProvideStreamIdFactory.create(module, seedInstanceProvider), drug.vokrug.video.presentation.vip.animations.di.StreamAnimationsQueueViewModelModule_ProvideIsForStreamerFactory.create(module, seedInstanceProvider), iVideoStreamUseCasesProvider, iUserUseCasesProvider, iConfigUseCasesProvider, iVipBenefitsUseCaseProvider);
        Provider viewModelProvider = drug.vokrug.video.presentation.vip.animations.di.StreamAnimationsQueueViewModelModule_ProvideViewModelFactory.create(module, seedInstanceProvider, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(viewModelImplProvider));
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel((drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment) fragment, viewModelProvider.get());
      }
    }

    /** ScoreViewersContainerViewModelModule: the streamer's score and the stream's viewers. */
    private final class ScoreViewersContainerFragmentSubcomponentImpl implements drug.vokrug.video.presentation.score.ScoreViewersContainerModule_ContributeScoreViewersContainerFragment.ScoreViewersContainerFragmentSubcomponent {
      @Override
      @SuppressWarnings({"unchecked", "rawtypes"})
      public void inject(Object instance) {
        drug.vokrug.video.presentation.score.ScoreViewersContainerFragment fragment = (drug.vokrug.video.presentation.score.ScoreViewersContainerFragment) instance;
        drug.vokrug.video.presentation.score.ScoreViewersContainerViewModelModule module = new drug.vokrug.video.presentation.score.ScoreViewersContainerViewModelModule();
        Provider seedInstanceProvider = dagger.internal.InstanceFactory.create(fragment);
        Provider viewModelImplProvider = drug.vokrug.video.presentation.score.ScoreViewersContainerViewModelImpl_Factory.create(checkedProvider(userComponent::getVipViewersRepository), iStreamRatingUseCasesProvider, iUserUseCasesProvider, iStreamerOnboardingStoriesUseCaseProvider, iVideoStreamModeratorsUseCasesProvider, iPrefsUseCasesProvider, iStreamOnboardingUseCasesProvider, iVideoStreamNavigatorProvider, drug.vokrug.video.presentation.score.ScoreViewersContainerViewModelModule_ProvideStreamerIdFactory.create(module, seedInstanceProvider), drug.vokrug.video.presentation.score.ScoreViewersContainerViewModelModule_ProvideStreamIdFactory.create(module, seedInstanceProvider), iVideoStreamUseCasesProvider, checkedProvider(userComponent::getWithdrawalUseCase), iConfigUseCasesProvider);
        Provider viewModelProvider = drug.vokrug.video.presentation.score.ScoreViewersContainerViewModelModule_ProvideViewModelFactory.create(module, seedInstanceProvider, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(viewModelImplProvider));
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel((drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment) fragment, viewModelProvider.get());
      }
    }

    /** VideoStreamViewingModule: the stream's player, of the connection in the fragment's arguments. */
    private final class VideoStreamViewingFragmentSubcomponentImpl implements drug.vokrug.video.presentation.VideoStreamViewingFragmentModule_ContributeFragment.VideoStreamViewingFragmentSubcomponent {
      @Override
      @SuppressWarnings({"unchecked", "rawtypes"})
      public void inject(drug.vokrug.video.presentation.VideoStreamViewingFragment fragment) {
        drug.vokrug.video.presentation.VideoStreamViewingModule module = new drug.vokrug.video.presentation.VideoStreamViewingModule();
        Provider seedInstanceProvider = dagger.internal.InstanceFactory.create(fragment);
        Provider viewModelImplProvider = drug.vokrug.video.presentation.VideoStreamViewingViewModelImpl_Factory.create(iVideoStreamUseCasesProvider, drug.vokrug.video.presentation.VideoStreamViewingModule_ProvideConnectionConfigFactory.create(module, seedInstanceProvider), contextProvider);
        Provider viewModelProvider = drug.vokrug.video.presentation.VideoStreamViewingModule_ProvideViewModelFactory.create(module, seedInstanceProvider, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(viewModelImplProvider));
        drug.vokrug.video.presentation.VideoStreamViewingFragment_MembersInjector.create(viewModelProvider, iScreenshotLockerProvider).injectMembers(fragment);
      }
    }

    /** A presenter of the gift market's pages (GiftsActivity) and dialogs, kept in the fragment's view model. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private drug.vokrug.clean.base.dagger.DaggerViewModelFactory presenterFactory(Provider presenterProvider) {
      return new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory.create(presenterProvider));
    }

    /** GiftsCategoriesPresenterModule: the categories page's arguments. */
    private final class GiftsCategoriesFragmentSubcomponentImpl implements drug.vokrug.gifts.presentation.GiftsCategoriesFragmentModule_GetFragment.GiftsCategoriesFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.gifts.presentation.GiftsCategoriesFragment fragment) {
        Provider presenterProvider = drug.vokrug.gifts.presentation.GiftsCategoriesPresenter_Factory.create(checkedProvider(userComponent::getGiftsUseCases), checkedProvider(userComponent::getIBilling), checkedProvider(userComponent::getBillingNavigator), checkedProvider(userComponent::getSelectNavigator),
            drug.vokrug.gifts.presentation.GiftsCategoriesPresenterModule_GetFragmentBundleFactory.create(new drug.vokrug.gifts.presentation.GiftsCategoriesPresenterModule(), dagger.internal.InstanceFactory.create(fragment)));
        drug.vokrug.gifts.presentation.GiftsCategoriesFragment_MembersInjector.create(() -> presenterFactory(presenterProvider)).injectMembers(fragment);
      }
    }

    /** GiftsListPresenterModule: the gifts page's arguments. */
    private final class GiftsListFragmentSubcomponentImpl implements drug.vokrug.gifts.presentation.GiftsListFragmentModule_GetFragment.GiftsListFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.gifts.presentation.GiftsListFragment fragment) {
        Provider presenterProvider = drug.vokrug.gifts.presentation.GiftsListPresenter_Factory.create(checkedProvider(userComponent::getGiftsUseCases), checkedProvider(userComponent::getIBilling), checkedProvider(userComponent::getBillingNavigator), checkedProvider(userComponent::getSelectNavigator),
            checkedProvider(userComponent::getGiftsNavigator), checkedProvider(userComponent::getIUserUseCases),
            drug.vokrug.gifts.presentation.GiftsListPresenterModule_GetFragmentBundleFactory.create(new drug.vokrug.gifts.presentation.GiftsListPresenterModule(), dagger.internal.InstanceFactory.create(fragment)));
        drug.vokrug.gifts.presentation.GiftsListFragment_MembersInjector.create(() -> presenterFactory(presenterProvider)).injectMembers(fragment);
      }
    }

    /** GiftInfoPresenterModule: the dialog's arguments. */
    private final class GiftInfoDialogFragmentSubcomponentImpl implements drug.vokrug.gifts.presentation.GiftInfoDialogFragmentModule_GetDialog.GiftInfoDialogFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.gifts.presentation.GiftInfoDialogFragment fragment) {
        Provider presenterProvider = drug.vokrug.gifts.presentation.GiftInfoPresenter_Factory.create(checkedProvider(userComponent::getSelectNavigator), checkedProvider(userComponent::getBillingNavigator), checkedProvider(userComponent::getGiftsUseCases),
            checkedProvider(userComponent::getRichTextInteractor), checkedProvider(userComponent::getIUserUseCases), checkedProvider(userComponent::getDateTimeUseCases),
            drug.vokrug.gifts.presentation.GiftInfoPresenterModule_GetFragmentBundleFactory.create(new drug.vokrug.gifts.presentation.GiftInfoPresenterModule(), dagger.internal.InstanceFactory.create(fragment)));
        drug.vokrug.gifts.presentation.GiftInfoDialogFragment_MembersInjector.create(() -> presenterFactory(presenterProvider)).injectMembers(fragment);
      }
    }

    /** GiftsUnpackPresenterModule: the dialog's arguments. */
    private final class GiftUnpackDialogFragmentSubcomponentImpl implements drug.vokrug.gifts.presentation.GiftUnpackDialogFragmentModule_GetDialog.GiftUnpackDialogFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.gifts.presentation.GiftUnpackDialogFragment fragment) {
        Provider presenterProvider = drug.vokrug.gifts.presentation.GiftUnpackPresenter_Factory.create(
            drug.vokrug.gifts.presentation.GiftsUnpackPresenterModule_GetBundleFactory.create(new drug.vokrug.gifts.presentation.GiftsUnpackPresenterModule(), dagger.internal.InstanceFactory.create(fragment)),
            checkedProvider(userComponent::getUserNavigator), checkedProvider(userComponent::getRichTextInteractor));
        drug.vokrug.gifts.presentation.GiftUnpackDialogFragment_MembersInjector.create(() -> presenterFactory(presenterProvider)).injectMembers(fragment);
      }
    }

    /** PurchaseStickersPresenterModule: the dialog's arguments (the pack). */
    private final class PurchaseStickersDialogFragmentSubcomponentImpl implements drug.vokrug.stickers.presentation.PurchaseStickersDialogFragmentModule_PurchaseStickersDialogFragment.PurchaseStickersDialogFragmentSubcomponent {
      @Override
      public void inject(Object instance) {
        drug.vokrug.stickers.presentation.PurchaseStickersDialogFragment fragment = (drug.vokrug.stickers.presentation.PurchaseStickersDialogFragment) instance;
        Provider presenterProvider = drug.vokrug.stickers.presentation.PurchaseStickersPresenter_Factory.create(
            drug.vokrug.stickers.presentation.PurchaseStickersPresenterModule_GetBundleFactory.create(new drug.vokrug.stickers.presentation.PurchaseStickersPresenterModule(), dagger.internal.InstanceFactory.create(fragment)),
            checkedProvider(userComponent::getStickersUseCases), checkedProvider(userComponent::getDateTimeUseCases), checkedProvider(userComponent::getVipNavigator), checkedProvider(userComponent::getBillingNavigator));
        drug.vokrug.stickers.presentation.PurchaseStickersDialogFragment_MembersInjector.create(() -> presenterFactory(presenterProvider), checkedProvider(userComponent::getRichTextInteractor)).injectMembers(fragment);
      }
    }

    /** GroupChatMainPresenterModule: the group chat page's arguments (its chat). */
    private final class GroupChatMainFragmentSubcomponentImpl implements drug.vokrug.messaging.group.GroupChatMainFragmentModule_GetFragment.GroupChatMainFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.messaging.group.GroupChatMainFragment fragment) {
        Provider presenterProvider = drug.vokrug.messaging.group.GroupChatMainPresenter_Factory.create(checkedProvider(userComponent::getConversationUseCases), checkedProvider(userComponent::getChatsUseCases),
            checkedProvider(userComponent::getChatParticipantsUseCases), checkedProvider(userComponent::getIUserUseCases), checkedProvider(userComponent::getICommonNavigator),
            checkedProvider(userComponent::getSelectNavigator), checkedProvider(userComponent::getRichTextInteractor), checkedProvider(userComponent::getSymbolFilterUseCases),
            checkedProvider(userComponent::getShortcutUseCases), checkedProvider(userComponent::getDeepLinkUseCases), checkedProvider(userComponent::getMessagesUseCases),
            drug.vokrug.messaging.group.GroupChatMainPresenterModule_GetBundleFactory.create(new drug.vokrug.messaging.group.GroupChatMainPresenterModule(), dagger.internal.InstanceFactory.create(fragment)));
        drug.vokrug.messaging.group.GroupChatMainFragment_MembersInjector.create(() -> presenterFactory(presenterProvider), checkedProvider(userComponent::getScreenshotLocker)).injectMembers(fragment);
      }
    }

    /** PurchasingBottomSheetViewModelModule: the sheet's arguments (type, paid service, price, source). */
    private final class PurchasingBottomSheetSubcomponentImpl implements drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetModule_ContributeBottomSheet.PurchasingBottomSheetSubcomponent {
      @Override
      @SuppressWarnings({"unchecked", "rawtypes"})
      public void inject(Object instance) {
        drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheet fragment = (drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheet) instance;
        drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetViewModelModule module = new drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetViewModelModule();
        Provider<drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheet> fragmentProvider = dagger.internal.InstanceFactory.create(fragment);
        Provider viewModelImplProvider = drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetViewModelImpl_Factory.create(
            drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetViewModelModule_ProvideResourcesProviderFactory.create(module, fragmentProvider), checkedProvider(userComponent::getIBilling), checkedProvider(userComponent::getRewardedActionUseCases),
            drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetViewModelModule_ProvidePriceFactory.create(module, fragmentProvider), checkedProvider(userComponent::getBalanceRepository),
            drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetViewModelModule_ProvideBottomSheetTypeFactory.create(module, fragmentProvider), drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetViewModelModule_ProvidePaidServiceTypeFactory.create(module, fragmentProvider),
            drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetViewModelModule_ProvideStatSourceFactory.create(module, fragmentProvider));
        drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheet_MembersInjector.create(drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetViewModelModule_ProvideViewModelFactory.create(module, fragmentProvider,
            drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(viewModelImplProvider))).injectMembers(fragment);
      }
    }

    /** VideoStreamingMainFragmentViewModelModule: the streamer screen's supervisor, in the activity's store. */
    private final class VideoStreamingMainFragmentSubcomponentImpl implements drug.vokrug.video.presentation.streaming.VideoStreamingFragmentModule_GetMainFragment.VideoStreamingMainFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.video.presentation.streaming.VideoStreamingMainFragment instance) {
        drug.vokrug.video.presentation.streaming.VideoStreamingMainFragment_MembersInjector.create(() -> drug.vokrug.video.presentation.streaming.VideoStreamingMainFragmentViewModelModule_ProvideViewModelInterfaceFactory.provideViewModelInterface(
            new drug.vokrug.video.presentation.streaming.VideoStreamingMainFragmentViewModelModule(), instance, daggerViewModelFactoryOfVideoStreamingSupervisorViewModelImplProvider.get()), iDeepLinkUseCasesProvider).injectMembers(instance);
      }
    }

    /** VideoStreamingViewModelModule: the camera layer, of the activity's supervisor. */
    private final class VideoStreamingFragmentSubcomponentImpl implements drug.vokrug.video.presentation.streaming.VideoStreamingFragmentModule_GetVideoFragment.VideoStreamingFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.video.presentation.streaming.VideoStreamingFragment instance) {
        drug.vokrug.video.presentation.streaming.VideoStreamingFragment_MembersInjector.create(() -> drug.vokrug.video.presentation.streaming.VideoStreamingViewModelModule_ProvideViewModelInterfaceFactory.provideViewModelInterface(
            new drug.vokrug.video.presentation.streaming.VideoStreamingViewModelModule(), instance, daggerViewModelFactoryOfVideoStreamingSupervisorViewModelImplProvider.get()), checkedProvider(userComponent::getPermissionsNavigator)).injectMembers(instance);
      }
    }

    /** VideoStreamingControlsFragmentViewModelModule and CommandNavigationModule: the streamer's controls, of the activity's supervisor. */
    private final class VideoStreamingControlsFragmentSubcomponentImpl implements drug.vokrug.video.presentation.streaming.VideoStreamingFragmentModule_GetControlsFragment.VideoStreamingControlsFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.video.presentation.streaming.VideoStreamingControlsFragment instance) {
        drug.vokrug.video.presentation.streaming.VideoStreamingControlsFragment_MembersInjector.create(() -> drug.vokrug.video.presentation.streaming.VideoStreamingControlsFragmentViewModelModule_ProvideViewModelInterfaceFactory.provideViewModelInterface(
            new drug.vokrug.video.presentation.streaming.VideoStreamingControlsFragmentViewModelModule(), instance, daggerViewModelFactoryOfVideoStreamingSupervisorViewModelImplProvider.get()),
            iVideoStreamUseCasesProvider, iImageUseCasesProvider, checkedProvider(userComponent::getTimerUseCases), iCommonNavigatorProvider, iVideoStreamNavigatorProvider,
            checkedProvider(userComponent::getWeakDialogsNavigator), checkedProvider(userComponent::getSelectNavigator),
            () -> drug.vokrug.video.presentation.streaming.CommandNavigationModule_ProvideCommandProviderFactory.provideCommandProvider(new drug.vokrug.video.presentation.streaming.CommandNavigationModule(), instance)).injectMembers(instance);
      }
    }

    /** CloseStreamingBSViewModelModule: the sheet that ends the stream. */
    private final class CloseStreamingBottomSheetSubcomponentImpl implements drug.vokrug.video.presentation.streaming.CloseStreamingBottomSheetModule_ContributeBottomSheet.CloseStreamingBottomSheetSubcomponent {
      @Override
      @SuppressWarnings({"unchecked", "rawtypes"})
      public void inject(Object instance) {
        drug.vokrug.video.presentation.streaming.CloseStreamingBottomSheet sheet = (drug.vokrug.video.presentation.streaming.CloseStreamingBottomSheet) instance;
        Provider viewModelImplProvider = drug.vokrug.video.presentation.streaming.CloseStreamingBSViewModel_Factory.create(iVideoStreamUseCasesProvider, checkedProvider(userComponent::getTimerUseCases));
        drug.vokrug.video.presentation.streaming.CloseStreamingBottomSheet_MembersInjector.create(() -> drug.vokrug.video.presentation.streaming.CloseStreamingBSViewModelModule_ProvideViewModelFactory.provideViewModel(
            new drug.vokrug.video.presentation.streaming.CloseStreamingBSViewModelModule(), sheet, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(viewModelImplProvider).get())).injectMembers(sheet);
      }
    }

    /** PostStreamStreamerViewModelModule: the streamer's screen after the stream, of the stream in the fragment's arguments. */
    private final class PostStreamStreamerFragmentSubcomponentImpl implements drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerFragmentModule_ContributePostStreamStreamerFragment.PostStreamStreamerFragmentSubcomponent {
      @Override
      @SuppressWarnings({"unchecked", "rawtypes"})
      public void inject(drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerFragment instance) {
        drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerViewModelModule module = new drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerViewModelModule();
        Provider seedInstanceProvider = dagger.internal.InstanceFactory.create(instance);
        Provider commandNavigatorFactoryProvider = drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create((Provider) drug.vokrug.uikit.navigation.CommandNavigatorViewModel_Factory.create());
        Provider viewModelImplProvider = drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerViewModel_Factory.create(drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerViewModelModule_ProvideStreamIdFactory.create(module, seedInstanceProvider),
            iDateTimeUseCasesProvider, iUserUseCasesProvider, checkedProvider(userComponent::getBalanceRepository), iRichTextInteractorProvider, iImageUseCasesProvider, iStreamRatingUseCasesProvider,
            drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerViewModelModule_ProvideCommandNavigatorFactory.create(module, seedInstanceProvider, commandNavigatorFactoryProvider), checkedProvider(userComponent::getUserNavigator),
            iStreamerOnboardingStoriesUseCaseProvider, checkedProvider(userComponent::getStreamFansUseCases), iVideoStreamUseCasesProvider, checkedProvider(userComponent::getWithdrawalUseCase),
            checkedProvider(userComponent::getTimerUseCases));
        drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerFragment_MembersInjector.create(drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerViewModelModule_ProvideViewModelFactory.create(module, seedInstanceProvider, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(viewModelImplProvider)),
            drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerViewModelModule_ProvideCommandsProviderFactory.create(module, seedInstanceProvider, commandNavigatorFactoryProvider)).injectMembers(instance);
      }
    }

    /** PostStreamViewerViewModelModule: a viewer's screen of the ended stream in the fragment's arguments. */
    private final class PostStreamViewerFragmentSubcomponentImpl implements drug.vokrug.video.di.PostStreamViewerFragmentModule_ContributePostStreamingFragment.PostStreamViewerFragmentSubcomponent {
      @Override
      @SuppressWarnings({"unchecked", "rawtypes"})
      public void inject(Object instance) {
        drug.vokrug.video.PostStreamViewerFragment fragment = (drug.vokrug.video.PostStreamViewerFragment) instance;
        drug.vokrug.video.PostStreamViewerViewModelModule module = new drug.vokrug.video.PostStreamViewerViewModelModule();
        Provider seedInstanceProvider = dagger.internal.InstanceFactory.create(fragment);
        Provider viewModelImplProvider = drug.vokrug.video.PostStreamViewerViewModel_Factory.create(drug.vokrug.video.PostStreamViewerViewModelModule_ProvideStreamIdFactory.create(module, seedInstanceProvider),
            iRichTextInteractorProvider, iVideoStreamUseCasesProvider, checkedProvider(userComponent::getStreamComplaintUseCases), iUserUseCasesProvider, iImageUseCasesProvider,
            checkedProvider(userComponent::getMessagingNavigator), checkedProvider(userComponent::getUserNavigator), iConfigUseCasesProvider);
        drug.vokrug.video.PostStreamViewerFragment_MembersInjector.create(drug.vokrug.video.PostStreamViewerViewModelModule_ProvideViewModelFactory.create(module, seedInstanceProvider,
            drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(viewModelImplProvider)), checkedProvider(userComponent::getOpenVideoStreamNavigator)).injectMembers(fragment);
      }
    }

    /** AddStreamGoalBsViewModelModule: the sheet that sets the streamer's goal. */
    private final class AddStreamGoalBsFragmentSubcomponentImpl implements drug.vokrug.video.dagger.StreamingGoalsUIModule_ContributeAddStreamGoalBsFragment.AddStreamGoalBsFragmentSubcomponent {
      @Override
      @SuppressWarnings({"unchecked", "rawtypes"})
      public void inject(Object instance) {
        drug.vokrug.video.presentation.goals.addgoal.AddStreamGoalBsFragment fragment = (drug.vokrug.video.presentation.goals.addgoal.AddStreamGoalBsFragment) instance;
        drug.vokrug.video.dagger.AddStreamGoalBsViewModelModule module = new drug.vokrug.video.dagger.AddStreamGoalBsViewModelModule();
        Provider viewModelImplProvider = drug.vokrug.video.presentation.goals.addgoal.AddStreamGoalBsViewModel_Factory.create(() -> drug.vokrug.video.dagger.AddStreamGoalBsViewModelModule_ProvideStatSourceFactory.provideStatSource(module, fragment),
            iStreamingGoalsUseCasesProvider, checkedProvider(userComponent::getStreamingGoalsStatUseCase), iConfigUseCasesProvider, checkedProvider(userComponent::getWithdrawalUseCase));
        drug.vokrug.video.presentation.goals.addgoal.AddStreamGoalBsFragment_MembersInjector.create(() -> drug.vokrug.video.dagger.AddStreamGoalBsViewModelModule_ProvideViewModelFactory.provideViewModel(module, fragment, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(viewModelImplProvider).get())).injectMembers(fragment);
      }
    }

    /** ManageStreamingGoalBSViewModelModule: the sheet that manages (removes) the streamer's goal. */
    private final class ManageStreamingGoalBottomSheetSubcomponentImpl implements drug.vokrug.video.dagger.StreamingGoalsUIModule_ContributeManageGoalsBottomSheet.ManageStreamingGoalBottomSheetSubcomponent {
      @Override
      @SuppressWarnings({"unchecked", "rawtypes"})
      public void inject(Object instance) {
        drug.vokrug.video.presentation.goals.manage.ManageStreamingGoalBottomSheet fragment = (drug.vokrug.video.presentation.goals.manage.ManageStreamingGoalBottomSheet) instance;
        Provider viewModelImplProvider = drug.vokrug.video.presentation.goals.manage.ManageStreamingGoalBSViewModel_Factory.create(iVideoStreamNavigatorProvider, iStreamingGoalsUseCasesProvider,
            checkedProvider(userComponent::getStreamingGoalsStatUseCase), checkedProvider(userComponent::getWithdrawalUseCase));
        drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel((drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment) fragment,
            drug.vokrug.video.dagger.ManageStreamingGoalBSViewModelModule_ProvideViewModelInterfaceFactory.provideViewModelInterface(new drug.vokrug.video.dagger.ManageStreamingGoalBSViewModelModule(), fragment, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(viewModelImplProvider).get()));
      }
    }

    /** FirstGoalInfoBottomSheetViewModelModule: what a goal is, before the first one. */
    private final class FirstGoalInfoBottomSheetFragmentSubcomponentImpl implements drug.vokrug.video.dagger.StreamingGoalsUIModule_ContributeFirstGoalInfoBottomSheetFragment.FirstGoalInfoBottomSheetFragmentSubcomponent {
      @Override
      @SuppressWarnings({"unchecked", "rawtypes"})
      public void inject(Object instance) {
        drug.vokrug.video.presentation.goals.info.FirstGoalInfoBottomSheetFragment fragment = (drug.vokrug.video.presentation.goals.info.FirstGoalInfoBottomSheetFragment) instance;
        drug.vokrug.video.dagger.FirstGoalInfoBottomSheetViewModelModule module = new drug.vokrug.video.dagger.FirstGoalInfoBottomSheetViewModelModule();
        Provider viewModelImplProvider = drug.vokrug.video.presentation.goals.info.FirstGoalInfoBottomSheetViewModel_Factory.create(() -> drug.vokrug.video.dagger.FirstGoalInfoBottomSheetViewModelModule_ProvideStatSourceFactory.provideStatSource(module, fragment),
            checkedProvider(userComponent::getStreamingGoalsNavigator), iStreamingGoalsUseCasesProvider, checkedProvider(userComponent::getWithdrawalUseCase));
        drug.vokrug.video.presentation.goals.info.FirstGoalInfoBottomSheetFragment_MembersInjector.create(() -> drug.vokrug.video.dagger.FirstGoalInfoBottomSheetViewModelModule_ProvideViewModelFactory.provideViewModel(module, fragment, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(viewModelImplProvider).get())).injectMembers(fragment);
      }
    }

    /** StreamingGoalDonationEncouragementViewModelModule: the sheet that asks viewers to help a goal. */
    private final class StreamingGoalDonationEncouragementBSSubcomponentImpl implements drug.vokrug.video.dagger.StreamingGoalsUIModule_ContributeDonationEncouragementBS.StreamingGoalDonationEncouragementBSSubcomponent {
      @Override
      @SuppressWarnings({"unchecked", "rawtypes"})
      public void inject(Object instance) {
        drug.vokrug.video.presentation.goals.info.StreamingGoalDonationEncouragementBS fragment = (drug.vokrug.video.presentation.goals.info.StreamingGoalDonationEncouragementBS) instance;
        Provider viewModelImplProvider = drug.vokrug.video.presentation.goals.info.StreamingGoalDonationEncouragementViewModel_Factory.create(checkedProvider(userComponent::getOpenVideoStreamNavigator), iRichTextInteractorProvider);
        drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel((drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment) fragment,
            drug.vokrug.video.dagger.StreamingGoalDonationEncouragementViewModelModule_ProvideViewModelFactory.provideViewModel(new drug.vokrug.video.dagger.StreamingGoalDonationEncouragementViewModelModule(), fragment, drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(viewModelImplProvider).get()));
      }
    }
    /** MyProfileDataFragmentModule: the own profile's data page; its image chooser navigates from the fragment. */
    private final class MyProfileDataFragmentSubcomponentImpl implements drug.vokrug.activity.profile.di.MyProfileDataFragmentModule_MyProfileDataFragment.MyProfileDataFragmentSubcomponent {
      @Override
      public void inject(Object instance) {
        drug.vokrug.activity.profile.MyProfileDataFragment fragment = (drug.vokrug.activity.profile.MyProfileDataFragment) instance;
        drug.vokrug.activity.profile.MyProfileDataFragment_MembersInjector.create(checkedProvider(userComponent::getGiftsNavigator), checkedProvider(userComponent::getGiftsUseCases),
            checkedProvider(userComponent::getLocationUseCases), checkedProvider(userComponent::getLocationNavigator), checkedProvider(userComponent::getGeoFilterNavigator),
            () -> drug.vokrug.activity.profile.di.MyProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory.getNavigator(new drug.vokrug.activity.profile.di.MyProfileDataFragmentModule.ChooseImagesNavigatorModule(), fragment, iPrefsUseCasesProvider.get()),
            checkedProvider(userComponent::getGeoFilterUseCases), checkedProvider(userComponent::getAccountUseCases), checkedProvider(userComponent::getBillingUseCases),
            checkedProvider(userComponent::getExchangeUseCases), checkedProvider(userComponent::getFriendsUseCases), checkedProvider(userComponent::getBalanceRepository),
            checkedProvider(userComponent::getScreenPlacementUseCases), iPrefsUseCasesProvider, iConfigUseCasesProvider).injectMembers(fragment);
      }
    }

    /** DeleteProfileFinalStepModule: the last step of profile deletion, which logs out once the server forgot the user. */
    private final class DeleteProfileFinalStepSubcomponentImpl implements drug.vokrug.activity.delete.DeleteProfileFinalStepModule_ContributeFragment.DeleteProfileFinalStepSubcomponent {
      @Override
      public void inject(drug.vokrug.activity.delete.DeleteProfileFinalStep instance) {
        new drug.vokrug.activity.delete.DeleteProfileFinalStep_MembersInjector(checkedProvider(userComponent::getPreferencesComponent), checkedProvider(userComponent::getLogoutNavigator)).injectMembers(instance);
      }
    }

    private final class BillingFragmentSubcomponentImpl implements drug.vokrug.activity.billing.BillingServiceFragmentModule_BillingFragment.BillingFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.activity.billing.BillingFragment fragment) {
        drug.vokrug.activity.billing.BillingFragment_MembersInjector.injectOfferwallUseCases(fragment, userComponent.getOfferwallUseCases());
        drug.vokrug.activity.billing.BillingFragment_MembersInjector.injectCasinoQuestsUseCases(fragment, userComponent.getCasinoQuestsUseCases());
      }
    }
    private final class BillingServiceFragmentSubcomponentImpl implements drug.vokrug.activity.billing.BillingServiceFragmentModule_Fragment.BillingServiceFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.activity.billing.BillingServiceFragment fragment) {
        drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector.injectUserUseCases(fragment, userComponent.getIUserUseCases());
        drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector.injectVipBenefitsUseCase(fragment, userComponent.getVipBenefitsUseCase());
        drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector.injectPreferences(fragment, userComponent.getPreferencesComponent());
        drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector.injectCurrentUserInfo(fragment, userComponent.getCurrentUser());
        drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector.injectBillingUseCases(fragment, userComponent.getBillingUseCases());
        drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector.injectBillingStoreNavigator(fragment, userComponent.getBillingStoreNavigator());
      }
    }
    private final class SmsGooglePlayBillingFragmentSubcomponentImpl implements drug.vokrug.activity.billing.BillingServiceFragmentModule_SmsGoogleBillingFragment.SmsGooglePlayBillingFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.activity.billing.SmsGooglePlayBillingFragment fragment) {
        drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector.injectUserUseCases(fragment, userComponent.getIUserUseCases());
        drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector.injectVipBenefitsUseCase(fragment, userComponent.getVipBenefitsUseCase());
        drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector.injectPreferences(fragment, userComponent.getPreferencesComponent());
        drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector.injectCurrentUserInfo(fragment, userComponent.getCurrentUser());
        drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector.injectBillingUseCases(fragment, userComponent.getBillingUseCases());
        drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector.injectBillingStoreNavigator(fragment, userComponent.getBillingStoreNavigator());
        drug.vokrug.activity.billing.SmsGooglePlayBillingFragment_MembersInjector.injectNavigator(fragment, drug.vokrug.billing.navigator.SmsGoogleBillingNavigator_Factory.newInstance(userComponent.getConfigUseCases(), userComponent.getSupportRepository()));
      }
    }
    private final class YooKassaWebPaymentFragmentSubcomponentImpl implements drug.vokrug.activity.billing.BillingServiceFragmentModule_YooKassaWebPaymentFragment.YooKassaWebPaymentFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.billing.presentation.YooKassaWebPaymentFragment fragment) {
        drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector.injectUserUseCases(fragment, userComponent.getIUserUseCases());
        drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector.injectVipBenefitsUseCase(fragment, userComponent.getVipBenefitsUseCase());
        drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector.injectPreferences(fragment, userComponent.getPreferencesComponent());
        drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector.injectCurrentUserInfo(fragment, userComponent.getCurrentUser());
        drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector.injectBillingUseCases(fragment, userComponent.getBillingUseCases());
        drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector.injectBillingStoreNavigator(fragment, userComponent.getBillingStoreNavigator());
        drug.vokrug.billing.presentation.YooKassaWebPaymentFragment_MembersInjector.injectYooKassaWebUseCases(fragment, userComponent.getYooKassaUseCases());
        drug.vokrug.billing.presentation.YooKassaWebPaymentFragment_MembersInjector.injectUserUseCases(fragment, userComponent.getIUserUseCases());
      }
    }
    private final class QiwiWebPaymentFragmentSubcomponentImpl implements drug.vokrug.activity.billing.BillingServiceFragmentModule_QiwiWebPaymentFragment.QiwiWebPaymentFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.billing.presentation.QiwiWebPaymentFragment fragment) {
        drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector.injectUserUseCases(fragment, userComponent.getIUserUseCases());
        drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector.injectVipBenefitsUseCase(fragment, userComponent.getVipBenefitsUseCase());
        drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector.injectPreferences(fragment, userComponent.getPreferencesComponent());
        drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector.injectCurrentUserInfo(fragment, userComponent.getCurrentUser());
        drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector.injectBillingUseCases(fragment, userComponent.getBillingUseCases());
        drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector.injectBillingStoreNavigator(fragment, userComponent.getBillingStoreNavigator());
        drug.vokrug.billing.presentation.QiwiWebPaymentFragment_MembersInjector.injectQiwiRepository(fragment, userComponent.getQiwiPaymentRepository());
        drug.vokrug.billing.presentation.QiwiWebPaymentFragment_MembersInjector.injectUserUseCases(fragment, userComponent.getIUserUseCases());
      }
    }
    private final class BillingServiceProductsFragmentSubcomponentImpl implements com.lannetia.billing.presentation.BillingServiceProductsFragmentModule_GetFragment.BillingServiceProductsFragmentSubcomponent {
      @Override
      public void inject(com.lannetia.billing.presentation.BillingServiceProductsFragment fragment) {
        drug.vokrug.clean.base.presentation.mvi.base.MviBaseFragment_MembersInjector.injectViewModel(fragment, com.lannetia.billing.presentation.BillingServiceViewModelModule_ProvideViewModelFactory.proxyProvideViewModel(new com.lannetia.billing.presentation.BillingServiceViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> ((javax.inject.Provider<com.lannetia.billing.presentation.BillingServiceViewModel>) com.lannetia.billing.presentation.BillingServiceViewModel_Factory.create((javax.inject.Provider) () -> userComponent.getBillingUseCases())).get())));
      }
    }
    private final class ExchangeMainFragmentSubcomponentImpl implements drug.vokrug.activity.exchange.presentation.ExchangeMainFragmentModule_GetFragment.ExchangeMainFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.activity.exchange.presentation.ExchangeMainFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.activity.exchange.presentation.ExchangeMainViewModelModule_ProvideViewModelInterfaceFactory.provideViewModelInterface(new drug.vokrug.activity.exchange.presentation.ExchangeMainViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.activity.exchange.presentation.ExchangeMainViewModel_Factory.newInstance(userComponent.getWithdrawalUseCase()))));
      }
    }
    private final class ExchangeWithdrawalFragmentSubcomponentImpl implements drug.vokrug.activity.exchange.presentation.ExchangeWithdrawalFragmentModule_GetFragment.ExchangeWithdrawalFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.activity.exchange.presentation.ExchangeWithdrawalFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.activity.exchange.presentation.ExchangeWithdrawalViewModelModule_ProvideViewModelInterfaceFactory.provideViewModelInterface(new drug.vokrug.activity.exchange.presentation.ExchangeWithdrawalViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.activity.exchange.presentation.ExchangeWithdrawalViewModel_Factory.newInstance(userComponent.getConfigUseCases(), userComponent.getStreamRatingUseCases(), userComponent.getWithdrawalUseCase(), userComponent.getBalanceRepository()))));
      }
    }
    private final class ExchangeListFragmentSubcomponentImpl implements drug.vokrug.activity.exchange.presentation.ExchangeListFragmentModule_GetFragment.ExchangeListFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.activity.exchange.presentation.ExchangeListFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.activity.exchange.presentation.ExchangeListViewModelModule_ProvideViewModelInterfaceFactory.provideViewModelInterface(new drug.vokrug.activity.exchange.presentation.ExchangeListViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.activity.exchange.presentation.ExchangeListViewModel_Factory.newInstance(userComponent.getIUserUseCases(), userComponent.getBalanceRepository(), userComponent.getExchangeUseCases(), userComponent.getConfigUseCases(), userComponent.getWithdrawalUseCase(), drug.vokrug.activity.exchange.presentation.ExchangeListViewModelModule_ProvideDvCurrencySourceFactory.provideDvCurrencySource(new drug.vokrug.activity.exchange.presentation.ExchangeListViewModelModule(), fragment), drug.vokrug.activity.exchange.presentation.ExchangeListViewModelModule_ProvideDvCurrencyDestinationFactory.provideDvCurrencyDestination(new drug.vokrug.activity.exchange.presentation.ExchangeListViewModelModule(), fragment), drug.vokrug.activity.exchange.presentation.ExchangeListViewModelModule_ProvideShowHeaderFactory.provideShowHeader(new drug.vokrug.activity.exchange.presentation.ExchangeListViewModelModule(), fragment)))));
      }
    }
    private final class SaleTiersDialogFragmentSubcomponentImpl implements com.lannetia.billing.sales.di.SaleTiersDialogFragmentModule_GetFragment.SaleTiersDialogFragmentSubcomponent {
      @Override
      public void inject(com.lannetia.billing.sales.presentation.SaleTiersDialogFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerDialogFragment_MembersInjector.injectViewModel(fragment, com.lannetia.billing.sales.di.SaleTiersDialogFragmentViewModelModule_ProvideViewModelInterfaceFactory.provideViewModelInterface(new com.lannetia.billing.sales.di.SaleTiersDialogFragmentViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> com.lannetia.billing.sales.presentation.SaleTiersDialogFragmentViewModel_Factory.newInstance(userComponent.getSalesInteractor()))));
      }
    }
    private final class SaleTiersShowcaseFragmentSubcomponentImpl implements com.lannetia.billing.sales.di.SaleTiersShowcaseFragmentModule_GetFragment.SaleTiersShowcaseFragmentSubcomponent {
      @Override
      public void inject(com.lannetia.billing.sales.presentation.SaleTiersShowcaseFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel(fragment, com.lannetia.billing.sales.di.SaleTiersShowcaseFragmentViewModelModule_ProvideViewModelInterfaceFactory.provideViewModelInterface(new com.lannetia.billing.sales.di.SaleTiersShowcaseFragmentViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> com.lannetia.billing.sales.presentation.SaleTiersShowcaseFragmentViewModel_Factory.newInstance(userComponent.getSalesInteractor()))));
      }
    }
    private final class FreePaymentBillingFragmentSubcomponentImpl implements com.lannetia.billing.free.presentation.FreePaymentBillingFragmentModule_ContributeFragment.FreePaymentBillingFragmentSubcomponent {
      @Override
      public void inject(com.lannetia.billing.free.presentation.FreePaymentBillingFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel(fragment, com.lannetia.billing.free.presentation.FreePaymentViewModelModule_ProvideViewModelFactory.provideViewModel(new com.lannetia.billing.free.presentation.FreePaymentViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> com.lannetia.billing.free.presentation.FreePaymentViewModelImpl_Factory.newInstance(com.lannetia.billing.free.presentation.FreePaymentViewModelModule_ProvideCommandNavigatorFactory.provideCommandNavigator(new com.lannetia.billing.free.presentation.FreePaymentViewModelModule(), fragment), userComponent.getResourcesProvider(), userComponent.getRewardedActionUseCases()))));
        com.lannetia.billing.free.presentation.FreePaymentBillingFragment_MembersInjector.injectCommandProvider(fragment, com.lannetia.billing.free.presentation.FreePaymentViewModelModule_ProvideCommandProviderFactory.provideCommandProvider(new com.lannetia.billing.free.presentation.FreePaymentViewModelModule(), fragment));
      }
    }
    private final class OfferwallContainerFragmentSubcomponentImpl implements com.lannetia.offerwall.di.OfferwallUiModule_ContributeContainerFragment.OfferwallContainerFragmentSubcomponent {
      @Override
      public void inject(Object instance) {
        com.lannetia.offerwall.presentation.OfferwallContainerFragment fragment = (com.lannetia.offerwall.presentation.OfferwallContainerFragment) instance;
        com.lannetia.offerwall.presentation.OfferwallContainerFragment_MembersInjector.injectCommandProvider(fragment, com.lannetia.offerwall.di.OfferwallContainerFragmentModule_ProvideCommandsProviderFactory.provideCommandsProvider(new com.lannetia.offerwall.di.OfferwallContainerFragmentModule(), fragment));
        com.lannetia.offerwall.presentation.OfferwallContainerFragment_MembersInjector.injectViewModel(fragment, com.lannetia.offerwall.presentation.OfferwallContainerViewModel_Factory.newInstance(userComponent.getKamaToken(), com.lannetia.offerwall.di.OfferwallContainerFragmentModule_ProvideCommandNavigatorFactory.provideCommandNavigator(new com.lannetia.offerwall.di.OfferwallContainerFragmentModule(), fragment), userComponent.getCasinoQuestsRepo()));
      }
    }
    private final class IronSourceOfferwallFragmentSubcomponentImpl implements com.lannetia.offerwall.di.OfferwallUiModule_ContributeFragment.IronSourceOfferwallFragmentSubcomponent {
      @Override
      public void inject(Object instance) {
        com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallFragment fragment = (com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallFragment) instance;
        com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallFragment_MembersInjector.injectViewModel(fragment, com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallViewModel_Factory.newInstance(com.lannetia.offerwall.domain.ironsource.IronSourceOfferwallUseCases_Factory.newInstance(userComponent.getOfferwallUseCases(), com.lannetia.offerwall.di.OfferwallFragmentModule_ProvideRepositoryFactory.provideRepository(new com.lannetia.offerwall.di.OfferwallFragmentModule(), com.lannetia.offerwall.data.ironsource.IronSourceOfferwallRepository_Factory.newInstance(com.lannetia.offerwall.data.ironsource.IronSourceOfferwallDataSource_Factory.newInstance(com.lannetia.offerwall.di.OfferwallFragmentModule_ProvideActivityFactory.provideActivity(new com.lannetia.offerwall.di.OfferwallFragmentModule(), fragment))))), userComponent.getOfferwallUseCases()));
        com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallFragment_MembersInjector.injectNavigator(fragment, ironSourceOfferwallNavigatorProvider.get());
      }
    }
    private final class CasinoQuestsFragmentSubcomponentImpl implements com.lannetia.offerwall.di.OfferwallUiModule_ContributeQuestsFragment.CasinoQuestsFragmentSubcomponent {
      @Override
      public void inject(Object instance) {
        com.lannetia.offerwall.presentation.casino.CasinoQuestsFragment fragment = (com.lannetia.offerwall.presentation.casino.CasinoQuestsFragment) instance;
        com.lannetia.offerwall.presentation.casino.CasinoQuestsFragment_MembersInjector.injectViewModel(fragment, com.lannetia.offerwall.presentation.casino.CasinoQuestsViewModel_Factory.newInstance(userComponent.getKamaToken(), userComponent.getCasinoQuestsRepo(), userComponent.getAllGamesProvider(), userComponent.getDateTimeUseCases(), com.lannetia.offerwall.domain.ironsource.IronSourceOfferwallUseCases_Factory.newInstance(userComponent.getOfferwallUseCases(), com.lannetia.offerwall.di.CasinoQuestsFragmentModule_ProvideRepositoryFactory.provideRepository(new com.lannetia.offerwall.di.CasinoQuestsFragmentModule(), com.lannetia.offerwall.data.ironsource.IronSourceOfferwallRepository_Factory.newInstance(com.lannetia.offerwall.data.ironsource.IronSourceOfferwallDataSource_Factory.newInstance(com.lannetia.offerwall.di.CasinoQuestsFragmentModule_ProvideActivityFactory.provideActivity(new com.lannetia.offerwall.di.CasinoQuestsFragmentModule(), fragment))))), userComponent.getIUserUseCases(), userComponent.getMainScreenNavigator()));
        com.lannetia.offerwall.presentation.casino.CasinoQuestsFragment_MembersInjector.injectIronSourceNavigator(fragment, ironSourceOfferwallNavigatorProvider.get());
      }
    }
    private final class RewardedActionLoadingFragmentSubcomponentImpl implements com.lannetia.ads.presentation.RewardedActionLoadingFragmentModule_ContributeFragment.RewardedActionLoadingFragmentSubcomponent {
      @Override
      public void inject(com.lannetia.ads.presentation.RewardedActionLoadingFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerDialogFragment_MembersInjector.injectViewModel(fragment, com.lannetia.ads.presentation.RewardedActionViewModelModule_ProvideViewModelFactory.provideViewModel(new com.lannetia.ads.presentation.RewardedActionViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> com.lannetia.ads.presentation.RewardedActionLoadingViewModelImpl_Factory.newInstance(com.lannetia.ads.presentation.RewardedActionViewModelModule_ProvideActivityFactory.provideActivity(new com.lannetia.ads.presentation.RewardedActionViewModelModule(), fragment), userComponent.getRewardedActionUseCases(), userComponent.getResourcesProvider(), com.lannetia.ads.presentation.RewardedActionViewModelModule_ProvidePaidServiceTypeFactory.providePaidServiceType(new com.lannetia.ads.presentation.RewardedActionViewModelModule(), fragment), com.lannetia.ads.presentation.RewardedActionViewModelModule_ProvideStatSourceFactory.provideStatSource(new com.lannetia.ads.presentation.RewardedActionViewModelModule(), fragment), userComponent.getStatUseCases()))));
      }
    }
    private final class VipOnboardingBsFragmentSubcomponentImpl implements dagger.android.AndroidInjector<com.lannetia.vip.presentation.onboarding.VipOnboardingBsFragment> {
      @Override
      public void inject(com.lannetia.vip.presentation.onboarding.VipOnboardingBsFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(fragment, com.lannetia.vip.di.VipOnboardingBsViewModelModule_ProvideViewModelFactory.provideViewModel(new com.lannetia.vip.di.VipOnboardingBsViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> new com.lannetia.vip.presentation.onboarding.VipOnboardingBsViewModel(com.lannetia.vip.di.VipOnboardingBsViewModelModule_ProvideIsFromVipScreenFactory.provideIsFromVipScreen(new com.lannetia.vip.di.VipOnboardingBsViewModelModule(), fragment), userComponent.getVipNavigator(), userComponent.getIUserUseCases(), userComponent.getConfigUseCases(), userComponent.getVideoStreamsUseCases()))));
      }
    }
    private final class VipUpgradeBottomSheetFragmentSubcomponentImpl implements dagger.android.AndroidInjector<com.lannetia.vip.presentation.vip_upgrade.VipUpgradeBottomSheetFragment> {
      @Override
      public void inject(com.lannetia.vip.presentation.vip_upgrade.VipUpgradeBottomSheetFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(fragment, com.lannetia.vip.di.VipUpgradeBottomSheetViewModelModule_ProvideViewModelFactory.provideViewModel(new com.lannetia.vip.di.VipUpgradeBottomSheetViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> vipViewModelProvider.get())));
      }
    }
    private final class VipBenefitsDialogFragmentSubcomponentImpl implements dagger.android.AndroidInjector<com.lannetia.vip.presentation.benefits.VipBenefitsDialogFragment> {
      @Override
      public void inject(com.lannetia.vip.presentation.benefits.VipBenefitsDialogFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerDialogFragment_MembersInjector.injectViewModel(fragment, com.lannetia.vip.di.VipBenefitsViewModelModule_ProvideViewModelFactory.provideViewModel(new com.lannetia.vip.di.VipBenefitsViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> new com.lannetia.vip.presentation.benefits.VipBenefitsViewModel(com.lannetia.vip.di.VipBenefitsViewModelModule_ProvideBenefitIndexFactory.provideBenefitIndex(new com.lannetia.vip.di.VipBenefitsViewModelModule(), fragment), com.lannetia.vip.di.VipBenefitsViewModelModule_ProvideBenefitLevelFactory.provideBenefitLevel(new com.lannetia.vip.di.VipBenefitsViewModelModule(), fragment), com.lannetia.vip.di.VipBenefitsViewModelModule_ProvideCheckUnlockedFactory.provideCheckUnlocked(new com.lannetia.vip.di.VipBenefitsViewModelModule(), fragment), userComponent.getVipBenefitsUseCase(), vipBenefitsViewStateAssemblerProvider.get()))));
      }
    }
    private final class ReplenishmentBottomSheetFragmentSubcomponentImpl implements drug.vokrug.billing.di.ReplenishmentBSModule_ProvideReplenishmentBS.ReplenishmentBottomSheetFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.billing.presentation.replenishment.views.ReplenishmentBottomSheetFragment fragment) {
        drug.vokrug.billing.presentation.replenishment.views.ReplenishmentBottomSheetFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.billing.di.ReplenishmentBSViewModelModule_ProvideReplenishmentBSViewModelFactory.provideReplenishmentBSViewModel(new drug.vokrug.billing.di.ReplenishmentBSViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.billing.presentation.replenishment.ReplenishmentBottomSheetViewModel_Factory.newInstance(drug.vokrug.billing.di.ReplenishmentBSViewModelModule_ProvideArgsFactory.provideArgs(new drug.vokrug.billing.di.ReplenishmentBSViewModelModule(), fragment), userComponent.getUserUseCases(), userComponent.getYooKassaUseCases(), userComponent.getConnectionUseCases(), drug.vokrug.billing.domain.ReplenishmentConfigUseCases_Factory.newInstance(userComponent.getIUserUseCases(), userComponent.getConfigUseCases(), userComponent.getVipBenefitsUseCase()), userComponent.getBillingUseCases(), userComponent.getYooKassaBillingServiceUseCases(), userComponent.getIAPNavigator(), userComponent.getIBilling(), userComponent.getBalanceUseCases(), userComponent.getVideoStreamsUseCases()))));
      }
    }
    private final class BalanceViewFragmentSubcomponentImpl implements dagger.android.AndroidInjector<com.lannetia.uikit.balance.presentation.BalanceViewFragment> {
      @Override
      public void inject(com.lannetia.uikit.balance.presentation.BalanceViewFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel(fragment, com.lannetia.uikit.balance.di.BalanceViewModelModule_GetViewModelFactory.getViewModel(new com.lannetia.uikit.balance.di.BalanceViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> com.lannetia.uikit.balance.presentation.BalanceViewModel_Factory.newInstance(com.lannetia.uikit.balance.domain.BalanceViewInteractor_Factory.newInstance(userComponent.getPrefUseCases(), userComponent.getBillingUseCases(), userComponent.getExchangeUseCases(), userComponent.getISalesUseCases(), userComponent.getBalanceRepository(), userComponent.getIUserUseCases(), userComponent.getWithdrawalUseCase())))));
      }
    }

    private final class FeedMainFragmentSubcomponentImpl implements drug.vokrug.feed.presentation.FeedMainFragmentModule_ContributeFeedPostFragment.FeedMainFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.feed.presentation.FeedMainFragment fragment) {
        drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory.create(() -> ((javax.inject.Provider<drug.vokrug.feed.presentation.FeedMainPresenter>) drug.vokrug.feed.presentation.FeedMainPresenter_Factory.create((javax.inject.Provider) () -> drug.vokrug.feed.presentation.FeedMainPresenterModule_GetBundleFactory.proxyGetBundle(new drug.vokrug.feed.presentation.FeedMainPresenterModule(), fragment), (javax.inject.Provider) () -> DaggerUIComponent.feedUseCasesProvider(userComponent, Components.getNetworkComponent()).get(), (javax.inject.Provider) () -> userComponent.getICommonNavigator())).get())));
        drug.vokrug.feed.presentation.FeedMainFragment_MembersInjector.injectFeedUseCases(fragment, DaggerUIComponent.feedUseCasesProvider(userComponent, Components.getNetworkComponent()).get());
      }
    }
    private final class FeedListFragmentSubscriptionSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.feed.presentation.FeedListFragmentSubscription> {
      @Override
      public void inject(drug.vokrug.feed.presentation.FeedListFragmentSubscription fragment) {
        DaggerUIComponent.contentListFragmentMembersInjector(userComponent, (Provider) drug.vokrug.feed.domain.FeedSubscriptionUseCases_Factory.create(DaggerUIComponent.feedUseCasesProvider(userComponent, Components.getNetworkComponent()))).injectMembers(fragment);
      }
    }
    private final class FeedListFragmentInterestSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.feed.presentation.FeedListFragmentInterest> {
      @Override
      public void inject(drug.vokrug.feed.presentation.FeedListFragmentInterest fragment) {
        DaggerUIComponent.contentListFragmentMembersInjector(userComponent, (Provider) drug.vokrug.feed.domain.FeedInterestUseCases_Factory.create(DaggerUIComponent.feedUseCasesProvider(userComponent, Components.getNetworkComponent()))).injectMembers(fragment);
      }
    }
    private final class ChooseMediaBottomSheetSubcomponentImpl implements drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaBottomSheetModule_ContributeChooseMediaBottomSheet.ChooseMediaBottomSheetSubcomponent {
      @Override
      public void inject(drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaBottomSheet fragment) {
        drug.vokrug.clean.base.presentation.DaggerBaseCleanCustomBottomSheetFragment_MembersInjector.injectSetDaggerViewModelFactory(fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory.create(() -> drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaBottomSheetPresenter_Factory.newInstance(drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaBottomSheetPresenterModule_GetBundleFactory.getBundle(new drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaBottomSheetPresenterModule(), fragment), userComponent.getMediaNavigator(), userComponent.getICommonNavigator()))));
      }
    }
    private final class ChooseMediaRootFragmentSubcomponentImpl implements drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaRootFragmentModule_ContributeChooseMediaRootFragment.ChooseMediaRootFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaRootFragment fragment) {
        drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory.create(() -> drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaRootPresenter_Factory.newInstance(drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaRootPresenterModule_GetBundleFactory.getBundle(new drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaRootPresenterModule(), fragment), userComponent.getPermissionsNavigator()))));
        drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaRootFragment_MembersInjector.injectTextUseCases(fragment, userComponent.getTextUseCases());
      }
    }
    private final class ChooseMediaAlbumsFragmentSubcomponentImpl implements drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumsFragmentModule_ContributeChooseMediaAlbumsFragment.ChooseMediaAlbumsFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumsFragment fragment) {
        drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory.create(() -> drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumsPresenter_Factory.newInstance(userComponent.getPermissionsNavigator()))));
      }
    }
    private final class ChooseMediaAlbumFragmentSubcomponentImpl implements drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumFragmentModule_ContributeChooseMediaAlbumFragment.ChooseMediaAlbumFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumFragment fragment) {
        drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory.create(() -> drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumPresenter_Factory.newInstance(drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumPresenterModule_GetBundleFactory.getBundle(new drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumPresenterModule(), fragment), userComponent.getPermissionsNavigator()))));
        drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumFragment_MembersInjector.injectTextUseCases(fragment, userComponent.getTextUseCases());
      }
    }
    private final class ChooseMediaViewerFragmentSubcomponentImpl implements drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaViewerFragmentModule_ContributeChooseMediaViewerFragment.ChooseMediaViewerFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaViewerFragment fragment) {
        drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory.create(() -> drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaViewerPresenter_Factory.newInstance(drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaViewerPresenterModule_GetBundleFactory.getBundle(new drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaViewerPresenterModule(), fragment), userComponent.getPermissionsNavigator()))));
      }
    }
    private final class ChooseImagesBottomSheetFragmentSubcomponentImpl implements drug.vokrug.widget.chooseimages.di.ChooseImagesBottomSheetFragmentModule_ContributeFragment.ChooseImagesBottomSheetFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetFragment fragment) {
        drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetFragment_MembersInjector.injectChooseImagesNavigator(fragment, drug.vokrug.widget.chooseimages.di.ChooseImagesBottomSheetFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory.getNavigator(new drug.vokrug.widget.chooseimages.di.ChooseImagesBottomSheetFragmentModule.ChooseImagesNavigatorModule(), fragment, userComponent.getPrefUseCases()));
      }
    }
    private final class EventCommentListFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.activity.mian.events.eventdetails.presentation.EventCommentListFragment> {
      @Override
      public void inject(drug.vokrug.activity.mian.events.eventdetails.presentation.EventCommentListFragment fragment) {
        drug.vokrug.activity.mian.events.eventdetails.presentation.EventCommentListFragment_MembersInjector.injectGiftNavigator(fragment, userComponent.getGiftsNavigator());
        drug.vokrug.activity.mian.events.eventdetails.presentation.EventCommentListFragment_MembersInjector.injectRichTextInteractor(fragment, userComponent.getRichTextInteractor());
        drug.vokrug.activity.mian.events.eventdetails.presentation.EventCommentListFragment_MembersInjector.injectUserUseCases(fragment, userComponent.getIUserUseCases());
        drug.vokrug.activity.mian.events.eventdetails.presentation.EventCommentListFragment_MembersInjector.injectConfigUseCases(fragment, userComponent.getConfigUseCases());
        drug.vokrug.activity.mian.events.eventdetails.presentation.EventCommentListFragment_MembersInjector.injectBadgesComponent(fragment, userComponent.getBadgesComponent());
        drug.vokrug.activity.mian.events.eventdetails.presentation.EventCommentListFragment_MembersInjector.injectEventsConfigUseCases(fragment, userComponent.getEventsConfigUseCases());
        drug.vokrug.activity.mian.events.eventdetails.presentation.EventCommentListFragment_MembersInjector.injectFriendsUseCases(fragment, userComponent.getFriendsUseCases());
        drug.vokrug.activity.mian.events.eventdetails.presentation.EventCommentListFragment_MembersInjector.injectPaidActionNavigator(fragment, userComponent.getPaidActionNavigator());
        drug.vokrug.activity.mian.events.eventdetails.presentation.EventCommentListFragment_MembersInjector.injectActionsNavigator(fragment, drug.vokrug.contentpost.presentation.ContentPostActionsNavigator_Factory.newInstance(userComponent.getIUserUseCases(), userComponent.getContentPostListUseCases()));
      }
    }
    private final class FeedPostFragmentSubcomponentImpl implements drug.vokrug.feed.presentation.FeedPostFragmentModule_ContributeFeedPostFragment.FeedPostFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.feed.presentation.FeedPostFragment fragment) {
        drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory.create(() -> ((javax.inject.Provider<drug.vokrug.feed.presentation.FeedPostPresenter>) drug.vokrug.feed.presentation.FeedPostPresenter_Factory.create((javax.inject.Provider) () -> drug.vokrug.feed.presentation.FeedPostPresenterModule_GetBundleFactory.proxyGetBundle(new drug.vokrug.feed.presentation.FeedPostPresenterModule(), fragment), (javax.inject.Provider) () -> DaggerUIComponent.feedUseCasesProvider(userComponent, Components.getNetworkComponent()).get(), (javax.inject.Provider) () -> userComponent.getIUserUseCases(), (javax.inject.Provider) () -> userComponent.getICommonNavigator(), (javax.inject.Provider) () -> drug.vokrug.navigation.FeedNavigator_Factory.newFeedNavigator(userComponent.getICommonNavigator(), userComponent.getIUserUseCases(), userComponent.getSymbolFilterUseCases()))).get())));
        drug.vokrug.feed.presentation.FeedPostFragment_MembersInjector.injectDateTimeUseCases(fragment, userComponent.getDateTimeUseCases());
        drug.vokrug.feed.presentation.FeedPostFragment_MembersInjector.injectUserUseCases(fragment, userComponent.getIUserUseCases());
        drug.vokrug.feed.presentation.FeedPostFragment_MembersInjector.injectFeedUseCases(fragment, DaggerUIComponent.feedUseCasesProvider(userComponent, Components.getNetworkComponent()).get());
        drug.vokrug.feed.presentation.FeedPostFragment_MembersInjector.injectSymbolFilterUseCases(fragment, userComponent.getSymbolFilterUseCases());
        drug.vokrug.feed.presentation.FeedPostFragment_MembersInjector.injectSmilesComponent(fragment, null /* ISmilesComponent: its only implementation, emoticon.SmilesComponent, is left out of the build (left-out.txt); the fragment never reads the field */);
      }
    }
    private final class StoriesFragmentSubcomponentImpl implements drug.vokrug.stories.dagger.StoriesFragmentModule_GetStoriesFragment.StoriesFragmentSubcomponent {
      @Override
      public void inject(Object instance) {
        drug.vokrug.stories.presentation.StoriesFragment fragment = (drug.vokrug.stories.presentation.StoriesFragment) instance;
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.stories.dagger.StoriesViewModelModule_ProvideViewModelInterfaceFactory.provideViewModelInterface(new drug.vokrug.stories.dagger.StoriesViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.stories.presentation.StoriesViewModel_Factory.newInstance(userComponent.getStoriesUseCases(), userComponent.getLinkNavigator(), userComponent.getConfigUseCases(), userComponent.getDeepLinkUseCases(), userComponent.getVideoStreamsUseCases(), userComponent.getStreamingGoalsUseCases(), userComponent.getStreamerOnboardingUseCase()))));
      }
    }
    private final class BroadcastMainFragmentSubcomponentImpl implements drug.vokrug.broadcast.presentation.BroadcastMainFragmentModule_ContributeBroadcastMainFragment.BroadcastMainFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.broadcast.presentation.BroadcastMainFragment fragment) {
        drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory.create(() -> drug.vokrug.broadcast.presentation.BroadcastMainPresenter_Factory.newInstance(userComponent.getBroadcastUseCases(), userComponent.getModerationUseCases(), userComponent.getBroadcastNavigator(), userComponent.getModerationNavigator(), userComponent.getRatingNavigator(), userComponent.getBillingNavigator(), userComponent.getPermissionsNavigator(), userComponent.getIUserUseCases(), userComponent.getDeviceTrackerUseCases(), userComponent.getLocationUseCases(), userComponent.getBroadcastPromoUseCase(), userComponent.getRewardedActionUseCases()))));
        drug.vokrug.broadcast.presentation.BroadcastMainFragment_MembersInjector.injectBroadcastUseCases(fragment, userComponent.getBroadcastUseCases());
        drug.vokrug.broadcast.presentation.BroadcastMainFragment_MembersInjector.injectUserUseCases(fragment, userComponent.getIUserUseCases());
        drug.vokrug.broadcast.presentation.BroadcastMainFragment_MembersInjector.injectSalesViewProvider(fragment, userComponent.getSalesViewProvider());
        drug.vokrug.broadcast.presentation.BroadcastMainFragment_MembersInjector.injectScreenshotLocker(fragment, userComponent.getScreenshotLocker());
      }
    }
    private final class BroadcastListFragmentSubcomponentImpl implements drug.vokrug.broadcast.presentation.BroadcastListFragmentModule_ContributeBroadcastListFragment.BroadcastListFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.broadcast.presentation.BroadcastListFragment fragment) {
        // BroadcastListPresenterModule: the notices of the arguments' place as the list's use cases; the
        // list's presenter is BroadcastListPresenter, which replaces the content list's own.
        drug.vokrug.broadcast.presentation.BroadcastListPresenterModule module = new drug.vokrug.broadcast.presentation.BroadcastListPresenterModule();
        android.os.Bundle bundle = drug.vokrug.broadcast.presentation.BroadcastListPresenterModule_GetBundleFactory.getBundle(module, fragment);
        drug.vokrug.contentlist.domain.IContentListUseCases contentListUseCases = drug.vokrug.broadcast.presentation.BroadcastListPresenterModule_GetContentListUseCasesFactory.getContentListUseCases(module, userComponent.getBroadcastUseCases(), userComponent.getAdsUseCases(), bundle);
        DaggerUIComponent.contentListFragmentMembersInjector(userComponent, () -> contentListUseCases).injectMembers(fragment);
        drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory.create(() -> drug.vokrug.broadcast.presentation.BroadcastListPresenter_Factory.newInstance(bundle, userComponent.getICommonNavigator(), userComponent.getSymbolFilterUseCases(), contentListUseCases, userComponent.getPartnerContentPresenter(), userComponent.getIUserUseCases(), userComponent.getBroadcastUseCases(), userComponent.getBroadcastNavigator(), userComponent.getLocationUseCases(), userComponent.getLocationNavigator(), userComponent.getAdsUseCases()))));
      }
    }
    private final class BroadcastSettingsFragmentSubcomponentImpl implements drug.vokrug.broadcast.presentation.BroadcastSettingsDialogFragmentModule_BroadcastSettingsFragment.BroadcastSettingsFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.broadcast.presentation.BroadcastSettingsFragment fragment) {
        drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory.create(() -> drug.vokrug.broadcast.presentation.BroadcastSettingsPresenter_Factory.newInstance(userComponent.getBroadcastUseCases(), userComponent.getLocationUseCases(), userComponent.getBroadcastNavigator(), userComponent.getLocationNavigator()))));
        drug.vokrug.broadcast.presentation.BroadcastSettingsFragment_MembersInjector.injectBroadcastUseCases(fragment, userComponent.getBroadcastUseCases());
        drug.vokrug.broadcast.presentation.BroadcastSettingsFragment_MembersInjector.injectUserUseCases(fragment, userComponent.getIUserUseCases());
        drug.vokrug.broadcast.presentation.BroadcastSettingsFragment_MembersInjector.injectRegionUseCases(fragment, userComponent.getRegionUseCases());
        drug.vokrug.broadcast.presentation.BroadcastSettingsFragment_MembersInjector.injectLocationUseCases(fragment, userComponent.getLocationUseCases());
      }
    }
    private final class CustomWallMessageFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.activity.mian.wall.photowall.select.fragments.CustomWallMessageFragment> {
      @Override
      public void inject(drug.vokrug.activity.mian.wall.photowall.select.fragments.CustomWallMessageFragment fragment) {
        drug.vokrug.activity.mian.wall.photowall.select.fragments.CustomWallMessageFragment_MembersInjector.injectBroadcastUseCases(fragment, userComponent.getBroadcastUseCases());
        drug.vokrug.activity.mian.wall.photowall.select.fragments.CustomWallMessageFragment_MembersInjector.injectUserUseCases(fragment, userComponent.getIUserUseCases());
        drug.vokrug.activity.mian.wall.photowall.select.fragments.CustomWallMessageFragment_MembersInjector.injectMessageBuilder(fragment, userComponent.getRichTextInteractor());
        drug.vokrug.activity.mian.wall.photowall.select.fragments.CustomWallMessageFragment_MembersInjector.injectStatUseCases(fragment, userComponent.getStatUseCases());
        drug.vokrug.activity.mian.wall.photowall.select.fragments.CustomWallMessageFragment_MembersInjector.injectBillingNavigator(fragment, userComponent.getBillingNavigator());
      }
    }
    private final class SelectCategoryFragmentSubcomponentImpl implements drug.vokrug.activity.mian.wall.photowall.select.fragments.categories.SelectCategoryFragmentModule_GetFragment.SelectCategoryFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.activity.mian.wall.photowall.select.fragments.categories.SelectCategoryFragment fragment) {
        drug.vokrug.activity.mian.wall.photowall.select.fragments.categories.SelectCategoryFragment_MembersInjector.injectBroadcastUseCases(fragment, userComponent.getBroadcastUseCases());
        drug.vokrug.activity.mian.wall.photowall.select.fragments.categories.SelectCategoryFragment_MembersInjector.injectBillingNavigator(fragment, userComponent.getBillingNavigator());
        drug.vokrug.activity.mian.wall.photowall.select.fragments.categories.SelectCategoryFragment_MembersInjector.injectBroadcastTemplatesRepository(fragment, userComponent.getBroadcastTemplatesRepository());
      }
    }
    private final class SelectTemplateFragmentSubcomponentImpl implements drug.vokrug.activity.mian.wall.photowall.select.fragments.category.SelectTemplateFragmentModule_GetFragment.SelectTemplateFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.activity.mian.wall.photowall.select.fragments.category.SelectTemplateFragment fragment) {
        drug.vokrug.activity.mian.wall.photowall.select.fragments.category.SelectTemplateFragment_MembersInjector.injectBroadcastUseCases(fragment, userComponent.getBroadcastUseCases());
        drug.vokrug.activity.mian.wall.photowall.select.fragments.category.SelectTemplateFragment_MembersInjector.injectBillingNavigator(fragment, userComponent.getBillingNavigator());
        drug.vokrug.activity.mian.wall.photowall.select.fragments.category.SelectTemplateFragment_MembersInjector.injectBroadcastTemplatesRepository(fragment, userComponent.getBroadcastTemplatesRepository());
      }
    }
    private final class SelectStickerFragmentSubcomponentImpl implements drug.vokrug.activity.mian.wall.photowall.select.fragments.stickers.SelectStickerFragmentModule_GetFragment.SelectStickerFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.activity.mian.wall.photowall.select.fragments.stickers.SelectStickerFragment fragment) {
        drug.vokrug.activity.mian.wall.photowall.select.fragments.stickers.SelectStickerFragment_MembersInjector.injectBroadcastUseCases(fragment, userComponent.getBroadcastUseCases());
        drug.vokrug.activity.mian.wall.photowall.select.fragments.stickers.SelectStickerFragment_MembersInjector.injectBillingNavigator(fragment, userComponent.getBillingNavigator());
        drug.vokrug.activity.mian.wall.photowall.select.fragments.stickers.SelectStickerFragment_MembersInjector.injectBroadcastTemplatesRepository(fragment, userComponent.getBroadcastTemplatesRepository());
      }
    }
    private final class KeyboardOverlayWallRulesFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.uikit.widget.keyboard.wall.KeyboardOverlayWallRulesFragment> {
      @Override
      public void inject(drug.vokrug.uikit.widget.keyboard.wall.KeyboardOverlayWallRulesFragment fragment) {
      }
    }
    private final class KeyboardOverlayWallStickersFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.uikit.widget.keyboard.wall.KeyboardOverlayWallStickersFragment> {
      @Override
      public void inject(drug.vokrug.uikit.widget.keyboard.wall.KeyboardOverlayWallStickersFragment fragment) {
        drug.vokrug.uikit.widget.keyboard.wall.KeyboardOverlayWallStickersFragment_MembersInjector.injectBroadcastTemplatesRepository(fragment, userComponent.getBroadcastTemplatesRepository());
      }
    }
    private final class KeyboardSmilesFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.uikit.widget.keyboard.smiles.KeyboardSmilesFragment> {
      @Override
      public void inject(drug.vokrug.uikit.widget.keyboard.smiles.KeyboardSmilesFragment fragment) {
        drug.vokrug.uikit.widget.keyboard.smiles.KeyboardSmilesFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.uikit.widget.keyboard.smiles.KeyboardOverlayViewModelModule_ProvideViewModelFactory.provideViewModel(new drug.vokrug.uikit.widget.keyboard.smiles.KeyboardOverlayViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.uikit.widget.keyboard.smiles.KeyboardSmilesOverlayViewModel_Factory.newInstance(userComponent.getSmilesRepository()))));
      }
    }
    private final class WishMainFragmentSubcomponentImpl implements drug.vokrug.wish.presentation.view.WishMainFragmentModule_ContributeWishMainFragment.WishMainFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.wish.presentation.view.WishMainFragment fragment) {
        fragment.dateTimeUsecases = userComponent.getDateTimeUseCases();
        fragment.locationUseCases = userComponent.getLocationUseCases();
      }
    }
    private final class WishMapFragmentSubcomponentImpl implements drug.vokrug.wish.presentation.view.WishMapFragmentModule_ContributeWishMapFragment.WishMapFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.wish.presentation.view.WishMapFragment fragment) {
        fragment.wishMapUseCases = userComponent.getWishMapUseCases();
      }
    }
    private final class WishCardBigMapViewFragmentSubcomponentImpl implements drug.vokrug.wish.presentation.view.WishCardBigMapViewFragmentModule_ContributeWishCardBigMapViewFragment.WishCardBigMapViewFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.wish.presentation.view.WishCardBigMapViewFragment fragment) {
        drug.vokrug.wish.presentation.view.WishCardBigMapViewFragment_MembersInjector.injectUseCases(fragment, userComponent.getWishCardUseCases());
      }
    }
    private final class WishCardBottomSheetFragmentSubcomponentImpl implements drug.vokrug.wish.presentation.view.WishCardBottomSheetFragmentModule_ContributeWishCardBottomSheetFragment.WishCardBottomSheetFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.wish.presentation.view.WishCardBottomSheetFragment fragment) {
        drug.vokrug.wish.presentation.view.WishCardBottomSheetFragment_MembersInjector.injectWishCardUseCases(fragment, userComponent.getWishCardUseCases());
        drug.vokrug.wish.presentation.view.WishCardBottomSheetFragment_MembersInjector.injectUserUseCases(fragment, userComponent.getIUserUseCases());
      }
    }
    private final class WishCardGalleryViewFragmentSubcomponentImpl implements drug.vokrug.wish.presentation.view.WishCardGalleryViewFragmentModule_ContributeWishCardGalleryViewFragment.WishCardGalleryViewFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.wish.presentation.view.WishCardGalleryViewFragment fragment) {
        drug.vokrug.wish.presentation.view.WishCardGalleryViewFragment_MembersInjector.injectUseCases(fragment, userComponent.getWishCardUseCases());
      }
    }
    private final class WishClusterWishListBottomSheetFragmentSubcomponentImpl implements drug.vokrug.wish.presentation.view.WishClusterWishListBottomSheetFragmentModule_ContributeWishClusterWishListBottomSheetFragment.WishClusterWishListBottomSheetFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.wish.presentation.view.WishClusterWishListBottomSheetFragment fragment) {
        drug.vokrug.wish.presentation.view.WishClusterWishListBottomSheetFragment_MembersInjector.injectUseCases(fragment, userComponent.getWishClusterWishListUseCases());
      }
    }
    private final class WishConstructorBottomSheetFragmentSubcomponentImpl implements drug.vokrug.wish.presentation.view.WishConstructorBottomSheetFragmentModule_ContributeWishConstructorBottomSheetFragment.WishConstructorBottomSheetFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.wish.presentation.view.WishConstructorBottomSheetFragment fragment) {
        drug.vokrug.wish.presentation.view.WishConstructorBottomSheetFragment_MembersInjector.injectUseCases(fragment, userComponent.getWishConstructorUseCases());
      }
    }
    private final class WishConstructorMapPointFragmentSubcomponentImpl implements drug.vokrug.wish.presentation.view.WishConstructorMapPointFragmentModule_ContributeWishConstructorMapPointFragment.WishConstructorMapPointFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.wish.presentation.view.WishConstructorMapPointFragment fragment) {
        drug.vokrug.wish.presentation.view.WishConstructorMapPointFragment_MembersInjector.injectMapPointUseCases(fragment, userComponent.getWishConstructorMapPointUseCases());
      }
    }
    private final class WishConstructorOutFilterFragmentSubcomponentImpl implements drug.vokrug.wish.presentation.view.WishConstructorOutFilterFragmentModule_ContributeWishConstructorOutFilterFragment.WishConstructorOutFilterFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.wish.presentation.view.WishConstructorOutFilterFragment fragment) {
        drug.vokrug.wish.presentation.view.WishConstructorOutFilterFragment_MembersInjector.injectUseCases(fragment, userComponent.getWishConstructorOutFilterUseCases());
        drug.vokrug.wish.presentation.view.WishConstructorOutFilterFragment_MembersInjector.injectDateTimeUseCases(fragment, userComponent.getDateTimeUseCases());
      }
    }
    private final class WishConstructorTypeListFragmentSubcomponentImpl implements drug.vokrug.wish.presentation.view.WishConstructorTypeListFragmentModule_ContributeWishConstructorTypeListFragment.WishConstructorTypeListFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.wish.presentation.view.WishConstructorTypeListFragment fragment) {
        drug.vokrug.wish.presentation.view.WishConstructorTypeListFragment_MembersInjector.injectTypeListUseCases(fragment, userComponent.getWishConstructorTypeListUseCases());
        drug.vokrug.wish.presentation.view.WishConstructorTypeListFragment_MembersInjector.injectUserUseCases(fragment, userComponent.getIUserUseCases());
      }
    }
    private final class WishInFilterBottomSheetFragmentSubcomponentImpl implements drug.vokrug.wish.presentation.view.WishInFilterBottomSheetFragmentModule_ContributeWishInFilterBottomSheetFragment.WishInFilterBottomSheetFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.wish.presentation.view.WishInFilterBottomSheetFragment fragment) {
        fragment.dateTimeUseCases = userComponent.getDateTimeUseCases();
        fragment.wishInUseCases = userComponent.getWishInFilterUseCases();
      }
    }
    private final class WishNearestListDialogFragmentSubcomponentImpl implements drug.vokrug.wish.presentation.view.WishNearestListDialogFragmentModule_ContributeWishNearestListDialogFragment.WishNearestListDialogFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.wish.presentation.view.WishNearestListDialogFragment fragment) {
        fragment.nearestListUseCases = userComponent.getWishNearestListUseCases();
      }
    }
    private final class GuestListFragmentSubcomponentImpl implements drug.vokrug.activity.mian.guests.GuestListFragmentModule_GetGuestListFragment.GuestListFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.activity.mian.guests.GuestListFragment fragment) {
        drug.vokrug.activity.mian.guests.GuestListFragment_MembersInjector.injectGiftNavigator(fragment, userComponent.getGiftsNavigator());
        drug.vokrug.activity.mian.guests.GuestListFragment_MembersInjector.injectBillingNavigator(fragment, userComponent.getBillingNavigator());
        drug.vokrug.activity.mian.guests.GuestListFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.activity.mian.guests.GuestListFragmentViewModel_Factory.newInstance(userComponent.getIUserUseCases(), userComponent.getAdsUseCases(), userComponent.getGuestsComponent()));
        drug.vokrug.activity.mian.guests.GuestListFragment_MembersInjector.injectAdDelegateInner(fragment, drug.vokrug.contentlist.presentation.delegateadapter.AdDelegate_Factory.newInstance(userComponent.getAdViewHolderProvider()));
        drug.vokrug.activity.mian.guests.GuestListFragment_MembersInjector.injectAdDelegateYandex(fragment, drug.vokrug.contentlist.presentation.delegateadapter.AdDelegate_Factory.newInstance(userComponent.getAdViewHolderProvider()));
      }
    }
    private final class NotificationCenterMainFragmentSubcomponentImpl implements drug.vokrug.notification.presentation.view.NotificationCenterMainFragmentModule_ContributeNotificationCenterMainFragment.NotificationCenterMainFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.notification.presentation.view.NotificationCenterMainFragment fragment) {
        drug.vokrug.notification.presentation.view.NotificationCenterMainFragment_MembersInjector.injectNotificationCenterUseCases(fragment, (drug.vokrug.notification.domain.INotificationCenterUseCases) drug.vokrug.notification.domain.NotificationCenterUseCases_Factory.create((Provider) drug.vokrug.notification.data.NotificationCenterRepository_Factory.create((Provider) drug.vokrug.notification.data.datasource.FakeNotificationCenterDataSource_Factory.create(checkedProvider(userComponent::getIUserUseCases))), checkedProvider(userComponent::getIUserUseCases), checkedProvider(userComponent::getSystemInfoUseCases), checkedProvider(userComponent::getDeepLinkNavigator), checkedProvider(userComponent::getUserNavigator)).get());
      }
    }
    private final class CommonNotificationListFragmentSubcomponentImpl implements drug.vokrug.notificationlist.presentation.view.CommonNotificationListFragmentModule_ContributeCommonNotificationList.CommonNotificationListFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.notificationlist.presentation.view.CommonNotificationListFragment fragment) {
        DaggerUIComponent.contentListFragmentMembersInjector(userComponent, (Provider) drug.vokrug.notificationlist.domain.CommonNotificationListUseCases_Factory.create()).injectMembers(fragment);
      }
    }
    private final class GuestsNotificationListFragmentSubcomponentImpl implements drug.vokrug.notificationlist.presentation.view.GuestsNotificationListFragmentModule_ContributeGuestsNotificationList.GuestsNotificationListFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.notificationlist.presentation.view.GuestsNotificationListFragment fragment) {
        DaggerUIComponent.contentListFragmentMembersInjector(userComponent, () -> new drug.vokrug.notificationlist.domain.GuestsNotificationListUseCases()).injectMembers(fragment);
      }
    }
    private final class LikesAndCommentsNotificationListFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.notificationlist.presentation.view.LikesAndCommentsNotificationListFragment> {
      @Override
      public void inject(drug.vokrug.notificationlist.presentation.view.LikesAndCommentsNotificationListFragment fragment) {
        DaggerUIComponent.contentListFragmentMembersInjector(userComponent, () -> new drug.vokrug.notificationlist.domain.LikesAndCommentsNotificationListUseCases()).injectMembers(fragment);
      }
    }
    private final class SearchUsersFragmentSubcomponentImpl implements drug.vokrug.search.presentation.view.SearchUsersFragmentModule_ContributeSearchUsersFragment.SearchUsersFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.search.presentation.view.SearchUsersFragment fragment) {
      }
    }
    private final class SearchUsersListFragmentSubcomponentImpl implements drug.vokrug.search.presentation.view.SearchUsersListFragmentModule_ContributeSearchUsersList.SearchUsersListFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.search.presentation.view.SearchUsersListFragment fragment) {
        DaggerUIComponent.contentListFragmentMembersInjector(userComponent, (Provider) checkedProvider(userComponent::getSearchUsersListUseCases)).injectMembers(fragment);
      }
    }
    private final class PhotoLineFragmentSubcomponentImpl implements drug.vokrug.search.presentation.view.PhotoLineFragmentModule_ContributePhotoLineFragment.PhotoLineFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.search.presentation.view.PhotoLineFragment fragment) {
        drug.vokrug.search.presentation.view.PhotoLineFragment_MembersInjector.injectPhotoLineUseCases(fragment, userComponent.getPhotoLineUseCases());
        drug.vokrug.search.presentation.view.PhotoLineFragment_MembersInjector.injectUserUseCases(fragment, userComponent.getIUserUseCases());
      }
    }
    private final class GeoFilterFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.geofilter.presentation.GeoFilterFragment> {
      @Override
      public void inject(drug.vokrug.geofilter.presentation.GeoFilterFragment fragment) {
        drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory.create(() -> drug.vokrug.geofilter.presentation.GeoFilterPresenter_Factory.newInstance(Components.getNetworkComponent().getGeoFilterUseCases(), drug.vokrug.geofilter.presentation.GeoFilterPresenterModule_GetGeoFilterTypeFactory.getGeoFilterType(new drug.vokrug.geofilter.presentation.GeoFilterPresenterModule(), fragment)))));
      }
    }

    private final class RatingDialogSubcomponentImpl implements com.lannetia.rateus.di.RatingDialogModule_GetDialog.RatingDialogSubcomponent {
      @Override
      public void inject(com.lannetia.rateus.presentation.RatingDialog fragment) {
        com.lannetia.rateus.presentation.RatingDialog_MembersInjector.injectCommonNavigator(fragment, userComponent.getICommonNavigator());
        com.lannetia.rateus.presentation.RatingDialog_MembersInjector.injectInAppRateUsNavigator(fragment, userComponent.getInAppRateUsNavigator());
        com.lannetia.rateus.presentation.RatingDialog_MembersInjector.injectRateUsRepository(fragment, userComponent.getRateUsRepository());
      }
    }
    private final class GamesLoadFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.system.games.presentation.GamesLoadFragment> {
      @Override
      public void inject(drug.vokrug.system.games.presentation.GamesLoadFragment fragment) {
        drug.vokrug.system.games.presentation.GamesLoadFragment_MembersInjector.injectDynamicFeatureInstaller(fragment, userComponent.getDynamicFeatureInstaller());
        drug.vokrug.system.games.presentation.GamesLoadFragment_MembersInjector.injectAuthStorage(fragment, userComponent.getAuthStorage());
        drug.vokrug.system.games.presentation.GamesLoadFragment_MembersInjector.injectGamesUseCases(fragment, userComponent.getGamesUseCases());
      }
    }
    private final class GameListFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.system.games.presentation.GameListFragment> {
      @Override
      public void inject(drug.vokrug.system.games.presentation.GameListFragment fragment) {
        drug.vokrug.system.games.presentation.GameListFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.system.games.di.GameListViewModelModule_ProvideViewModelFactory.provideViewModel(new drug.vokrug.system.games.di.GameListViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.system.games.presentation.GameListViewModel_Factory.newInstance(userComponent.getKamaToken(), userComponent.getIUserUseCases(), userComponent.getISalesUseCases(), userComponent.getDeepLinkUseCases(), userComponent.getConfigUseCases(), userComponent.getDynamicFeatureInstaller(), userComponent.getPrefUseCases()))));
        drug.vokrug.system.games.presentation.GameListFragment_MembersInjector.injectGameListProvider(fragment, userComponent.getAllGamesProvider());
      }
    }
    private final class SearchUsersParamsFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsFragment> {
      @Override
      public void inject(drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.search.dagger.SearchUsersParamsFragmentViewModelModule_ProvideViewModelInterfaceFactory.provideViewModelInterface(new drug.vokrug.search.dagger.SearchUsersParamsFragmentViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsFragmentViewModel_Factory.newInstance(userComponent.getSearchUsersParamsInteractor()))));
        drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsFragment_MembersInjector.injectQuestionnaireNavigator(fragment, userComponent.getOnboardingNavigator());
      }
    }
    private final class SearchFilterMainBottomSheetFragmentSubcomponentImpl implements drug.vokrug.search.presentation.view.SearchFilterMainBottomSheetFragmentModule_ContributeSearchFilterMainBottomSheetFragment.SearchFilterMainBottomSheetFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.search.presentation.view.SearchFilterMainBottomSheetFragment fragment) {
      }
    }
    private final class SearchFriendFilterFragmentSubcomponentImpl implements drug.vokrug.search.presentation.view.SearchFriendFilterFragmentModule_ContributeSearchFriendFilterFragment.SearchFriendFilterFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.search.presentation.view.SearchFriendFilterFragment fragment) {
        drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory.create(() -> drug.vokrug.search.presentation.presenter.SearchFriendFilterPresenter_Factory.newInstance(userComponent.getSearchFriendFilterUseCases(), userComponent.getGeoFilterNavigator(), userComponent.getLocationNavigator(), Components.getNetworkComponent().getGeoFilterUseCases()))));
      }
    }
    private final class SearchUsersFilterFragmentSubcomponentImpl implements drug.vokrug.search.presentation.view.SearchUsersFilterFragmentModule_ContributeSearchUsersFilterFragment.SearchUsersFilterFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.search.presentation.view.SearchUsersFilterFragment fragment) {
        drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory.create(() -> drug.vokrug.search.presentation.presenter.SearchUsersFilterPresenter_Factory.newInstance(userComponent.getSearchUsersFilterUseCases(), userComponent.getGeoFilterNavigator(), userComponent.getLocationNavigator(), Components.getNetworkComponent().getGeoFilterUseCases()))));
      }
    }
    private final class AddToPhotoLineBottomSheetFragmentSubcomponentImpl implements drug.vokrug.search.presentation.view.AddToPhotoLineBottomSheetFragmentModule_ContributeAddToPhotoLineBottomSheetFragment.AddToPhotoLineBottomSheetFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.search.presentation.view.AddToPhotoLineBottomSheetFragment fragment) {
        drug.vokrug.search.presentation.view.AddToPhotoLineBottomSheetFragment_MembersInjector.injectBillingNavigator(fragment, userComponent.getBillingNavigator());
        drug.vokrug.search.presentation.view.AddToPhotoLineBottomSheetFragment_MembersInjector.injectUserNavigator(fragment, userComponent.getUserNavigator());
        drug.vokrug.search.presentation.view.AddToPhotoLineBottomSheetFragment_MembersInjector.injectAddToPhotoLineUseCases(fragment, userComponent.getAddToPhotoLineUseCases());
      }
    }
    private final class AddToPhotoLineSuccessFragmentSubcomponentImpl implements drug.vokrug.search.presentation.view.AddToPhotoLineSuccessFragmentModule_ContributeAddToPhotoLineSuccessFragmentModule.AddToPhotoLineSuccessFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.search.presentation.view.AddToPhotoLineSuccessFragment fragment) {
        drug.vokrug.search.presentation.view.AddToPhotoLineSuccessFragment_MembersInjector.injectUserUseCases(fragment, userComponent.getIUserUseCases());
      }
    }
    private final class FeatureProfileBottomSheetFragmentSubcomponentImpl implements drug.vokrug.search.presentation.view.FeatureProfileBottomSheetFragmentModule_ContributeFeatureProfileBottomSheetFragment.FeatureProfileBottomSheetFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.search.presentation.view.FeatureProfileBottomSheetFragment fragment) {
      }
    }
    private final class BannerCarouselFragmentSubcomponentImpl implements drug.vokrug.uikit.banners.BannerCarouselFragmentModule_ContributeBannerCarouselFragment.BannerCarouselFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.uikit.banners.BannerCarouselFragment fragment) {
        drug.vokrug.uikit.banners.BannerCarouselFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.uikit.banners.BannerCarouselViewModelModule_ProvideViewModelFactory.provideViewModel(new drug.vokrug.uikit.banners.BannerCarouselViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.uikit.banners.BannerCarouselViewModel_Factory.newInstance(userComponent.getConfigUseCases(), userComponent.getDeepLinkNavigator(), userComponent.getBalanceRepository()))));
      }
    }
    private final class TextEditBottomSheetSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheet> {
      @Override
      public void inject(drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheet fragment) {
        drug.vokrug.clean.base.presentation.DaggerBaseCleanBottomSheetFragment_MembersInjector.injectSetDaggerViewModelFactory(fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory.create(() -> drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheetPresenter_Factory.newInstance(drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheetPresenterModule_GetBundleFactory.getBundle(new drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheetPresenterModule(), fragment), userComponent.getRichTextInteractor()))));
      }
    }
    private final class EmailBottomSheetSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.uikit.email.EmailBottomSheet> {
      @Override
      public void inject(drug.vokrug.uikit.email.EmailBottomSheet fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.uikit.email.EmailBottomSheetViewModelModule_ProvideViewModelInterfaceFactory.provideViewModelInterface(new drug.vokrug.uikit.email.EmailBottomSheetViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.uikit.email.EmailBottomSheetViewModel_Factory.newInstance(drug.vokrug.domain.EmailInteractor_Factory.newInstance(userComponent.getIUserUseCases())))));
      }
    }
    private final class ChooseOptionBottomSheetSubcomponentImpl implements drug.vokrug.uikit.bottomsheet.chooseoption.ChooseOptionBottomSheetModule_ContributeChooseActionBottomSheet.ChooseOptionBottomSheetSubcomponent {
      @Override
      public void inject(drug.vokrug.uikit.bottomsheet.chooseoption.ChooseOptionBottomSheet fragment) {
        drug.vokrug.clean.base.presentation.DaggerBaseCleanBottomSheetFragment_MembersInjector.injectSetDaggerViewModelFactory(fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory.create(() -> ((javax.inject.Provider<drug.vokrug.uikit.bottomsheet.chooseoption.ChooseOptionBottomSheetPresenter>) drug.vokrug.uikit.bottomsheet.chooseoption.ChooseOptionBottomSheetPresenter_Factory.create((javax.inject.Provider) () -> drug.vokrug.uikit.bottomsheet.chooseoption.ChooseOptionBottomSheetPresenterModule_GetBundleFactory.proxyGetBundle(new drug.vokrug.uikit.bottomsheet.chooseoption.ChooseOptionBottomSheetPresenterModule(), fragment))).get())));
      }
    }
    private final class MediaGalleryDialogSubcomponentImpl implements drug.vokrug.mediagallery.presentation.MediaGalleryDialogModule_GetDialog.MediaGalleryDialogSubcomponent {
      @Override
      public void inject(drug.vokrug.mediagallery.presentation.MediaGalleryDialog fragment) {
        drug.vokrug.clean.base.presentation.DaggerBaseCleanDialogFragment_MembersInjector.injectSetDaggerViewModelFactory(fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory.create(() -> drug.vokrug.mediagallery.presentation.MediaGalleryPresenter_Factory.newInstance(drug.vokrug.mediagallery.presentation.MediaGalleryPresenterModule_GetMediaProviderFactory.getMediaProvider(new drug.vokrug.mediagallery.presentation.MediaGalleryPresenterModule(), fragment), drug.vokrug.mediagallery.presentation.MediaGalleryPresenterModule_NavigatorFactory.navigator(new drug.vokrug.mediagallery.presentation.MediaGalleryPresenterModule()), userComponent.getGiftsNavigator(), userComponent.getBillingNavigator(), userComponent.getScreenshotLockUseCases()))));
        drug.vokrug.mediagallery.presentation.MediaGalleryDialog_MembersInjector.injectGiftsNavigator(fragment, userComponent.getGiftsNavigator());
        drug.vokrug.mediagallery.presentation.MediaGalleryDialog_MembersInjector.injectBillingNavigator(fragment, userComponent.getBillingNavigator());
      }
    }
    private final class VideoFragmentSubcomponentImpl implements drug.vokrug.utils.dialog.videodialog.VideoFragmentModule_GetDialog.VideoFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.utils.dialog.videodialog.VideoFragment fragment) {
        drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory.create(() -> drug.vokrug.utils.dialog.videodialog.VideoFragmentPresenter_Factory.newInstance(drug.vokrug.utils.dialog.videodialog.VideoFragmentPresenterModule_GetFragmentBundleFactory.getFragmentBundle(new drug.vokrug.utils.dialog.videodialog.VideoFragmentPresenterModule(), fragment), userComponent.getAppContext(), userComponent.getSystemSettingsNavigator(), userComponent.getPrefUseCases(), userComponent.getResourceLoaderUseCases()))));
      }
    }
    private final class InAppNotificationFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.notifications.inapp.presentation.InAppNotificationFragment> {
      @Override
      public void inject(drug.vokrug.notifications.inapp.presentation.InAppNotificationFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerDialogFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.notifications.inapp.presentation.InAppNotificationViewModelModule_ProvideViewModelFactory.provideViewModel(new drug.vokrug.notifications.inapp.presentation.InAppNotificationViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.notifications.inapp.presentation.InAppNotificationViewModel_Factory.newInstance(userComponent.getInAppNotificationsUseCases(), drug.vokrug.notifications.inapp.presentation.delegates.BalanceDelegate_Factory.newInstance(userComponent.getConfigUseCases(), userComponent.getKamaToken(), userComponent.getGamesUseCases()), drug.vokrug.notifications.inapp.presentation.delegates.GameInstalledDelegate_Factory.newInstance(userComponent.getConfigUseCases(), userComponent.getKamaToken(), userComponent.getBalanceRepository(), userComponent.getGamesUseCases()), userComponent.getGamesUseCases(), userComponent.getDynamicFeatureInstaller()))));
      }
    }
    private final class ExperimentFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.experiments.ExperimentFragment> {
      @Override
      public void inject(drug.vokrug.experiments.ExperimentFragment fragment) {
        drug.vokrug.experiments.ExperimentFragment_MembersInjector.injectGiftsNavigator(fragment, userComponent.getGiftsNavigator());
        drug.vokrug.experiments.ExperimentFragment_MembersInjector.injectBillingNavigator(fragment, userComponent.getBillingNavigator());
      }
    }
    private final class ContentPostEventSettingsBottomSheetFragmentSubcomponentImpl implements dagger.android.AndroidInjector<com.lannetia.contentpost.presentation.ContentPostEventSettingsBottomSheetFragment> {
      @Override
      public void inject(com.lannetia.contentpost.presentation.ContentPostEventSettingsBottomSheetFragment fragment) {
        com.lannetia.contentpost.presentation.ContentPostEventSettingsBottomSheetFragment_MembersInjector.injectViewModel(fragment, com.lannetia.contentpost.di.ContentPostEventSettingsBottomSheetViewModelModule_ProvideReplenishmentBSViewModelFactory.provideReplenishmentBSViewModel(new com.lannetia.contentpost.di.ContentPostEventSettingsBottomSheetViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> com.lannetia.contentpost.presentation.ContentPostEventSettingsBottomSheetFragmentViewModelImpl_Factory.newInstance(com.lannetia.contentpost.di.ContentPostEventSettingsBottomSheetViewModelModule_ProvideIdFactory.provideId(new com.lannetia.contentpost.di.ContentPostEventSettingsBottomSheetViewModelModule(), fragment), userComponent.getEventsUseCases(), com.lannetia.contentpost.di.ContentPostEventSettingsBottomSheetViewModelModule_ProvidePrivacyTypeFactory.providePrivacyType(new com.lannetia.contentpost.di.ContentPostEventSettingsBottomSheetViewModelModule(), fragment), com.lannetia.contentpost.di.ContentPostEventSettingsBottomSheetViewModelModule_ProvidePrivacyTypeFactory.providePrivacyType(new com.lannetia.contentpost.di.ContentPostEventSettingsBottomSheetViewModelModule(), fragment), com.lannetia.contentpost.di.ContentPostEventSettingsBottomSheetViewModelModule_ProvideOpenSourceFactory.provideOpenSource(new com.lannetia.contentpost.di.ContentPostEventSettingsBottomSheetViewModelModule(), fragment), userComponent.getContentPostRepository()))));
      }
    }
    private final class PhotoConfirmFragmentSubcomponentImpl implements com.lannetia.camera.camerax.PhotoConfirmFragmentModule_ContributePostStreamingFragment.PhotoConfirmFragmentSubcomponent {
      @Override
      public void inject(com.lannetia.camera.camerax.PhotoConfirmFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel(fragment, com.lannetia.camera.camerax.PhotoConfirmViewModelModule_ProvidePhotoConfirmViewModelFactory.providePhotoConfirmViewModel(new com.lannetia.camera.camerax.PhotoConfirmViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> com.lannetia.camera.camerax.PhotoConfirmViewModelImpl_Factory.newInstance(userComponent.getResourcesProvider()))));
      }
    }

    private final class FriendsFragmentSubcomponentImpl implements drug.vokrug.activity.mian.friends.FriendsFragment_FriendsFragmentModule_GetFriendFragment.FriendsFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.activity.mian.friends.FriendsFragment fragment) {
        drug.vokrug.activity.mian.friends.FriendsFragment_MembersInjector.create(() -> userComponent.getAccountUseCases(), () -> userComponent.getGiftsNavigator(), () -> userComponent.getIUserUseCases(), () -> userComponent.getInvitesComponent(), () -> userComponent.getFriendsUseCases(), () -> userComponent.getCurrentUser(), () -> userComponent.getBillingNavigator()).injectMembers(fragment);
      }
    }

    private final class MainPreferenceFragmentSubcomponentImpl implements drug.vokrug.activity.settings.PreferencesFragmentModule_ProvidePreferenceFragment.MainPreferenceFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.activity.settings.MainPreferenceFragment fragment) {
        // PreferencesFragmentModule installs no injectors of its own, so the settings pages nested in it are looked up in this graph.
        drug.vokrug.activity.settings.MainPreferenceFragment_MembersInjector.injectInjector(fragment, dispatchingAndroidInjectorProvider.get());
      }
    }

    private final class KeyboardOverlayChatAudioFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatAudioFragment> {
      @Override
      public void inject(drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatAudioFragment fragment) {
        drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatAudioFragment_MembersInjector.create(() -> userComponent.getICommonNavigator(), () -> userComponent.getTextUseCases(), () -> userComponent.getConfigUseCases()).injectMembers(fragment);
      }
    }
    private final class KeyboardOverlayChatAudioNotAvailableFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatAudioNotAvailableFragment> {
      @Override
      public void inject(drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatAudioNotAvailableFragment fragment) {
        drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatAudioNotAvailableFragment_MembersInjector.create(() -> userComponent.getFriendsUseCases(), () -> userComponent.getICommonNavigator(), () -> userComponent.getAccountUseCases()).injectMembers(fragment);
      }
    }
    private final class KeyboardOverlayChatGiftFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatGiftFragment> {
      @Override
      public void inject(drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatGiftFragment fragment) {
        drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatGiftFragment_MembersInjector.create(() -> userComponent.getIUserUseCases(), () -> userComponent.getIBilling(), () -> userComponent.getGiftsUseCases(), () -> userComponent.getKeyboardOverlayInputUseCases()).injectMembers(fragment);
      }
    }
    private final class KeyboardOverlayChatPhotoNotAvailableFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatPhotoNotAvailableFragment> {
      @Override
      public void inject(drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatPhotoNotAvailableFragment fragment) {
        drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatPhotoNotAvailableFragment_MembersInjector.create(() -> userComponent.getFriendsUseCases(), () -> userComponent.getICommonNavigator(), () -> userComponent.getAccountUseCases()).injectMembers(fragment);
      }
    }
    private final class KeyboardOverlayMediaFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayMediaFragment> {
      @Override
      public void inject(drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayMediaFragment fragment) {
        drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayMediaFragment_MembersInjector.create(() -> userComponent.getTextUseCases(), () -> userComponent.getIUserUseCases(), () -> userComponent.getICommonNavigator()).injectMembers(fragment);
      }
    }
    private final class ChatSettingsFragmentSubcomponentImpl implements drug.vokrug.messaging.group.ChatSettingsFragmentModule_GetFragment.ChatSettingsFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.messaging.group.ChatSettingsFragment fragment) {
        drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory.create(() -> drug.vokrug.messaging.group.ChatSettingsPresenter_Factory.newInstance(userComponent.getConversationUseCases(), userComponent.getChatsUseCases(), userComponent.getIUserUseCases(), userComponent.getFriendsUseCases(), userComponent.getUserNavigator(), userComponent.getICommonNavigator(), drug.vokrug.messaging.group.ChatSettingsModule_GetFragmentBundleFactory.getFragmentBundle(new drug.vokrug.messaging.group.ChatSettingsModule(), fragment)))));
        drug.vokrug.messaging.group.ChatSettingsFragment_MembersInjector.injectDelegateChatParticipant(fragment, drug.vokrug.messaging.group.adapter.ChatParticipantListDelegate_Factory.newInstance(userComponent.getIUserUseCases(), userComponent.getRichTextInteractor(), drug.vokrug.messaging.group.ChatSettingsModule_GetLayoutIdFactory.getLayoutId(new drug.vokrug.messaging.group.ChatSettingsModule())));
      }
    }
    private final class FansRatingFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.video.presentation.rating.FansRatingFragment> {
      @Override
      public void inject(drug.vokrug.video.presentation.rating.FansRatingFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.video.dagger.FansRatingViewModelModule_ProvideFansListViewModelFactory.provideFansListViewModel(new drug.vokrug.video.dagger.FansRatingViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.video.presentation.rating.FansRatingViewModelImpl_Factory.newInstance(userComponent.getIUserUseCases(), userComponent.getFriendsUseCases(), userComponent.getStreamFansUseCases(), userComponent.getVideoStreamsUseCases(), drug.vokrug.video.dagger.FansRatingViewModelModule_ProvideStreamerIdFactory.provideStreamerId(new drug.vokrug.video.dagger.FansRatingViewModelModule(), fragment), drug.vokrug.video.dagger.FansRatingViewModelModule_ProvideCommandNavigatorFactory.provideCommandNavigator(new drug.vokrug.video.dagger.FansRatingViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.uikit.navigation.CommandNavigatorViewModel_Factory.newInstance())), drug.vokrug.video.dagger.FansRatingViewModelModule_ProvidePeriodFactory.providePeriod(new drug.vokrug.video.dagger.FansRatingViewModelModule(), fragment), drug.vokrug.video.dagger.FansRatingViewModelModule_ProvideIsForStreamerFactory.provideIsForStreamer(new drug.vokrug.video.dagger.FansRatingViewModelModule(), fragment), userComponent.getRichTextInteractor(), userComponent.getStreamRatingUseCases(), userComponent.getICommonNavigator()))));
        drug.vokrug.video.presentation.rating.FansRatingFragment_MembersInjector.injectVideoStreamNavigator(fragment, userComponent.getVideoStreamNavigator());
      }
    }
    private final class ModeratorsInfoBottomSheetSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBottomSheet> {
      @Override
      public void inject(drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBottomSheet fragment) {
        drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBottomSheet_MembersInjector.injectViewModel(fragment, drug.vokrug.video.di.ModeratorsInfoViewModelModule_ProvideViewModelFactory.provideViewModel(new drug.vokrug.video.di.ModeratorsInfoViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBsViewModelImpl_Factory.newInstance(userComponent.getStreamModeratorsUseCases()))));
      }
    }
    private final class StreamBlockedInfoBottomSheetSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.video.presentation.bottomsheets.blocked.StreamBlockedInfoBottomSheet> {
      @Override
      public void inject(drug.vokrug.video.presentation.bottomsheets.blocked.StreamBlockedInfoBottomSheet fragment) {
        drug.vokrug.video.presentation.bottomsheets.blocked.StreamBlockedInfoBottomSheet_MembersInjector.injectViewModel(fragment, drug.vokrug.video.di.StreamBlockedViewModelModule_ProvideViewModelFactory.provideViewModel(new drug.vokrug.video.di.StreamBlockedViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.video.presentation.bottomsheets.blocked.StreamBlockedBottomSheetViewModelImpl_Factory.newInstance(drug.vokrug.video.di.StreamBlockedViewModelModule_ProvideArgsFactory.provideArgs(new drug.vokrug.video.di.StreamBlockedViewModelModule(), fragment), userComponent.getStreamBlockedUseCases()))));
      }
    }
    private final class StreamMiniProfileBSFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBSFragment> {
      @Override
      public void inject(drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBSFragment fragment) {
        drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBSFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.video.di.StreamMiniProfileBSViewModelModule_ProvideStreamMiniProfileBSViewModelFactory.provideStreamMiniProfileBSViewModel(new drug.vokrug.video.di.StreamMiniProfileBSViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBSViewModel_Factory.newInstance(drug.vokrug.video.di.StreamMiniProfileBSViewModelModule_ProvideBSArgsFactory.provideBSArgs(new drug.vokrug.video.di.StreamMiniProfileBSViewModelModule(), fragment), userComponent.getUserStorageComponent(), userComponent.getVideoStreamsUseCases(), userComponent.getVideoStreamGiftsNavigator(), userComponent.getVideoStreamNavigator(), userComponent.getFriendsUseCases(), userComponent.getUserUseCases(), userComponent.getStreamModeratorsUseCases(), userComponent.getVideoStreamUserRolesUseCases(), userComponent.getWithdrawalUseCase()))));
        drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBSFragment_MembersInjector.injectStreamUsersViewModel(fragment, drug.vokrug.video.di.StreamMiniProfileBSViewModelModule_ProvideStreamUsersViewModelFactory.provideStreamUsersViewModel(new drug.vokrug.video.di.StreamMiniProfileBSViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUsersViewModelImpl_Factory.newInstance(userComponent.getVideoStreamsUseCases(), userComponent.getStreamModeratorsUseCases(), userComponent.getIUserUseCases(), userComponent.getVideoStreamUserRolesUseCases(), userComponent.getVideoStreamUserActionsUseCases(), drug.vokrug.video.presentation.VideoStreamModerationActionsStatHelper_Factory.newInstance(userComponent.getVideoStreamUserRolesUseCases()), userComponent.getOneLinkNavigator(), userComponent.getVipBenefitsUseCase()))));
        drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBSFragment_MembersInjector.injectNavigator(fragment, userComponent.getVideoStreamNavigator());
      }
    }
    private final class StreamViewerFansListBottomSheetSubcomponentImpl implements drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheetModule_ContributeBottomSheet.StreamViewerFansListBottomSheetSubcomponent {
      @Override
      public void inject(drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheet fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.video.presentation.rating.ViewerFansViewModelModule_ProvideViewModelFactory.provideViewModel(new drug.vokrug.video.presentation.rating.ViewerFansViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.video.presentation.rating.ViewerFansViewModelImpl_Factory.newInstance(userComponent.getVideoStreamsUseCases(), drug.vokrug.video.presentation.rating.ViewerFansViewModelModule_ProvideStreamIdFactory.provideStreamId(new drug.vokrug.video.presentation.rating.ViewerFansViewModelModule(), fragment), drug.vokrug.video.presentation.rating.ViewerFansViewModelModule_ProvideCommandNavigatorFactory.provideCommandNavigator(new drug.vokrug.video.presentation.rating.ViewerFansViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.uikit.navigation.CommandNavigatorViewModel_Factory.newInstance())), userComponent.getStreamFansUseCases(), userComponent.getIUserUseCases(), userComponent.getBillingUseCases(), userComponent.getBillingNavigator(), userComponent.getBalanceRepository(), userComponent.getStreamingGiftSalesUseCases()))));
        drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheet_MembersInjector.injectCommandProvider(fragment, drug.vokrug.video.presentation.rating.ViewerFansViewModelModule_ProvideNavigationCommandProviderFactory.provideNavigationCommandProvider(new drug.vokrug.video.presentation.rating.ViewerFansViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.uikit.navigation.CommandNavigatorViewModel_Factory.newInstance())));
        drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheet_MembersInjector.injectVideoStreamNavigator(fragment, userComponent.getVideoStreamNavigator());
        drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheet_MembersInjector.injectBillingNavigator(fragment, userComponent.getBillingNavigator());
        drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheet_MembersInjector.injectCommonNavigator(fragment, userComponent.getICommonNavigator());
      }
    }
    private final class StreamerFansListBottomSheetSubcomponentImpl implements drug.vokrug.video.presentation.bottomsheet.StreamerFansListBottomSheetModule_ContributeBottomSheet.StreamerFansListBottomSheetSubcomponent {
      @Override
      public void inject(drug.vokrug.video.presentation.bottomsheet.StreamerFansListBottomSheet fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.video.presentation.rating.StreamerFansViewModelModule_ProvideViewModelFactory.provideViewModel(new drug.vokrug.video.presentation.rating.StreamerFansViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.video.presentation.rating.StreamerFansViewModelImpl_Factory.newInstance(userComponent.getStreamFansUseCases(), drug.vokrug.video.presentation.rating.StreamerFansViewModelModule_ProvideStreamIdFactory.provideStreamId(new drug.vokrug.video.presentation.rating.StreamerFansViewModelModule(), fragment)))));
      }
    }
    private final class TopFansMessagingBsFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.video.presentation.streaming.poststreaming.TopFansMessagingBsFragment> {
      @Override
      public void inject(drug.vokrug.video.presentation.streaming.poststreaming.TopFansMessagingBsFragment fragment) {
        drug.vokrug.video.presentation.streaming.poststreaming.TopFansMessagingBsFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.video.dagger.TopFansMessagingViewModelModule_ProvideViewModelFactory.provideViewModel(new drug.vokrug.video.dagger.TopFansMessagingViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.video.presentation.streaming.poststreaming.TopFansMessagingViewModel_Factory.newInstance(drug.vokrug.video.dagger.TopFansMessagingViewModelModule_ProvideStreamIdFactory.provideStreamId(new drug.vokrug.video.dagger.TopFansMessagingViewModelModule(), fragment), userComponent.getStreamFansUseCases(), userComponent.getIUserUseCases(), userComponent.getRichTextInteractor()))));
      }
    }
    private final class TopStreamersBsFragmentSubcomponentImpl implements drug.vokrug.video.dagger.TopStreamersModule_ContributeBsFragment.TopStreamersBsFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.video.presentation.topstreamers.TopStreamersBsFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.video.dagger.TopStreamersBsViewModelModule_ProvideViewModelFactory.provideViewModel(new drug.vokrug.video.dagger.TopStreamersBsViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.video.presentation.topstreamers.TopStreamersViewModel_Factory.newInstance(drug.vokrug.video.dagger.TopStreamersBsViewModelModule_ProvideTopStreamerIdFactory.provideTopStreamerId(new drug.vokrug.video.dagger.TopStreamersBsViewModelModule(), fragment), drug.vokrug.video.dagger.TopStreamersBsViewModelModule_ProvideTopStreamerStreamIdFactory.provideTopStreamerStreamId(new drug.vokrug.video.dagger.TopStreamersBsViewModelModule(), fragment), userComponent.getTopStreamersRepository(), userComponent.getIUserUseCases(), userComponent.getRichTextInteractor(), userComponent.getStreamRatingUseCases(), userComponent.getVideoStreamGiftsNavigator(), userComponent.getWithdrawalUseCase()))));
      }
    }
    private final class TopStreamersListFragmentSubcomponentImpl implements drug.vokrug.video.dagger.TopStreamersModule_ContributeListFragment.TopStreamersListFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.video.presentation.topstreamers.TopStreamersListFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.video.dagger.TopStreamersListViewModelModule_ProvideViewModelFactory.provideViewModel(new drug.vokrug.video.dagger.TopStreamersListViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.video.presentation.topstreamers.TopStreamersListViewModel_Factory.newInstance(drug.vokrug.video.dagger.TopStreamersListViewModelModule_ProvideIsDailyFactory.provideIsDaily(new drug.vokrug.video.dagger.TopStreamersListViewModelModule(), fragment), drug.vokrug.video.dagger.TopStreamersListViewModelModule_ProvideStreamerIdFactory.provideStreamerId(new drug.vokrug.video.dagger.TopStreamersListViewModelModule(), fragment), drug.vokrug.video.dagger.TopStreamersListViewModelModule_ProvideStreamIdFactory.provideStreamId(new drug.vokrug.video.dagger.TopStreamersListViewModelModule(), fragment), userComponent.getTopStreamersRepository(), userComponent.getVideoStreamsUseCases(), userComponent.getIUserUseCases(), userComponent.getRichTextInteractor(), userComponent.getVideoStreamNavigator(), userComponent.getSubscriptionsRepository(), userComponent.getWithdrawalUseCase()))));
      }
    }
    private final class ViewersListBottomSheetSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.video.presentation.bottomsheets.viewerslist.ViewersListBottomSheet> {
      @Override
      public void inject(drug.vokrug.video.presentation.bottomsheets.viewerslist.ViewersListBottomSheet fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.video.di.ViewersListBottomSheetViewModelModule_ProvideViewModelFactory.provideViewModel(new drug.vokrug.video.di.ViewersListBottomSheetViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUsersViewModelImpl_Factory.newInstance(userComponent.getVideoStreamsUseCases(), userComponent.getStreamModeratorsUseCases(), userComponent.getIUserUseCases(), userComponent.getVideoStreamUserRolesUseCases(), userComponent.getVideoStreamUserActionsUseCases(), drug.vokrug.video.presentation.VideoStreamModerationActionsStatHelper_Factory.newInstance(userComponent.getVideoStreamUserRolesUseCases()), userComponent.getOneLinkNavigator(), userComponent.getVipBenefitsUseCase()))));
        drug.vokrug.video.presentation.bottomsheets.viewerslist.ViewersListBottomSheet_MembersInjector.injectNavigator(fragment, userComponent.getVideoStreamNavigator());
      }
    }

    private final class AboutMyselfFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragment> {
      @Override
      public void inject(drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.profile.di.AboutMyselfFragmentViewModelModule_ProvideViewModelInterfaceFactory.provideViewModelInterface(new drug.vokrug.profile.di.AboutMyselfFragmentViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragmentViewModel_Factory.newInstance(drug.vokrug.profile.domain.aboutmyself.AboutMyselfInteractor_Factory.newInstance(userComponent.getIUserUseCases())))));
        drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragment_MembersInjector.injectOnboardingNavigator(fragment, userComponent.getOnboardingNavigator());
      }
    }
    private final class ProfileInterestsFragmentSubcomponentImpl implements drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragmentModule_GetFragment.ProfileInterestsFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.profile.di.ProfileInterestsFragmentViewModelModule_ProvideViewModelInterfaceFactory.provideViewModelInterface(new drug.vokrug.profile.di.ProfileInterestsFragmentViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragmentViewModel_Factory.newInstance(drug.vokrug.profile.di.ProfileInterestsFragmentViewModelModule_ProvideUserIdFactory.provideUserId(new drug.vokrug.profile.di.ProfileInterestsFragmentViewModelModule(), fragment), userComponent.getQuestionnaireInterestsTagsUseCases()))));
        drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragment_MembersInjector.injectNavigator(fragment, userComponent.getOnboardingNavigator());
      }
    }
    private final class QuestionnaireAnswerFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerFragment> {
      @Override
      public void inject(drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.profile.presentation.questionnaire.di.QuestionnaireFragmentViewModelModule_ProvideViewModelInterfaceFactory.provideViewModelInterface(new drug.vokrug.profile.presentation.questionnaire.di.QuestionnaireFragmentViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerViewModel_Factory.newInstance(drug.vokrug.profile.domain.aboutmyself.QuestionnaireInteractor_Factory.newInstance(userComponent.getIUserUseCases(), userComponent.getOnboardingUseCases())))));
        drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerFragment_MembersInjector.injectViewModelFactory(fragment, questionnaireViewModelFactoryProvider.get());
      }
    }
    private final class QuestionnaireInterestsTagsFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsFragment> {
      @Override
      public void inject(drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsViewModel_Factory.newInstance(userComponent.getQuestionnaireInterestsTagsUseCases(), userComponent.getIUserUseCases()));
        drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsFragment_MembersInjector.injectViewModelFactory(fragment, questionnaireViewModelFactoryProvider.get());
      }
    }
    private final class ProfileSubscriptionsDataFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.profile.presentation.subscriptionsdata.ProfileSubscriptionsDataFragment> {
      @Override
      public void inject(drug.vokrug.profile.presentation.subscriptionsdata.ProfileSubscriptionsDataFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.profile.presentation.subscriptionsdata.ProfileSubscriptionsDataFragmentViewModel_Factory.newInstance(userComponent.getIUserUseCases(), drug.vokrug.profile.presentation.subscriptionsdata.ProfileSubscriptionsDataNavigator_Factory.newInstance(userComponent.getMainScreenNavigator(), userComponent.getSubscriptionsNavigator())));
      }
    }
    private final class ProfileStreamGoalsFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.profile.presentation.streamgoals.ProfileStreamGoalsFragment> {
      @Override
      public void inject(drug.vokrug.profile.presentation.streamgoals.ProfileStreamGoalsFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.profile.di.ProfileStreamGoalsViewModelModule_ProvideViewModelFactory.provideViewModel(new drug.vokrug.profile.di.ProfileStreamGoalsViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.profile.presentation.streamgoals.ProfileStreamGoalsViewModel_Factory.newInstance(drug.vokrug.profile.di.ProfileStreamGoalsViewModelModule_ProvideDonationsAvailableFactory.provideDonationsAvailable(new drug.vokrug.profile.di.ProfileStreamGoalsViewModelModule(), fragment), userComponent.getIUserUseCases(), userComponent.getStreamingGoalsNavigator(), userComponent.getVideoStreamGiftsNavigator(), userComponent.getStreamingGoalsUseCases(), userComponent.getVideoStreamsUseCases()))));
      }
    }
    private final class FansListBottomSheetSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.profile.presentation.fans.FansListBottomSheet> {
      @Override
      public void inject(drug.vokrug.profile.presentation.fans.FansListBottomSheet fragment) {
      }
    }
    private final class FansListPageFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.profile.presentation.fans.FansListPageFragment> {
      @Override
      public void inject(drug.vokrug.profile.presentation.fans.FansListPageFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.profile.di.FansListPageViewModelModule_ProvideViewModelFactory.provideViewModel(new drug.vokrug.profile.di.FansListPageViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.profile.presentation.fans.FansListPageViewModelImpl_Factory.newInstance(userComponent.getFriendsUseCases(), userComponent.getStreamFansUseCases(), userComponent.getIUserUseCases(), userComponent.getRichTextInteractor(), userComponent.getStreamRatingUseCases()))));
        drug.vokrug.profile.presentation.fans.FansListPageFragment_MembersInjector.injectUserNavigator(fragment, userComponent.getUserNavigator());
      }
    }
    private final class PresentPromoFragmentSubcomponentImpl implements drug.vokrug.activity.profile.ProfileDataFragment_ProfileDataFragmentModule_PresentPromoFragment.PresentPromoFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.activity.profile.ProfileDataFragment.PresentPromoFragment fragment) {
        drug.vokrug.activity.profile.ProfileDataFragment_PresentPromoFragment_MembersInjector.injectGiftNavigator(fragment, userComponent.getGiftsNavigator());
      }
    }
    private final class SpecificPresentPromoFragmentSubcomponentImpl implements drug.vokrug.activity.profile.ProfileDataFragment_ProfileDataFragmentModule_SpecificPresentPromoFragment.SpecificPresentPromoFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.activity.profile.ProfileDataFragment.SpecificPresentPromoFragment fragment) {
        drug.vokrug.activity.profile.ProfileDataFragment_SpecificPresentPromoFragment_MembersInjector.injectBillingNavigator(fragment, userComponent.getBillingNavigator());
      }
    }
    private final class ProfileNotificationBottomSheetSubcomponentImpl implements drug.vokrug.activity.profile.ProfileNotificationBottomSheetModule_ProvideProfileNotificationBottomSheet.ProfileNotificationBottomSheetSubcomponent {
      @Override
      public void inject(drug.vokrug.activity.profile.ProfileNotificationBottomSheet fragment) {
        drug.vokrug.activity.profile.ProfileNotificationBottomSheet_MembersInjector.injectSetViewModel(fragment, drug.vokrug.activity.profile.ProfileNotificationBottomSheetViewModelModule_ProvideViewModelFactory.provideViewModel(new drug.vokrug.activity.profile.ProfileNotificationBottomSheetViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> profileNotificationsViewModelProvider.get())));
      }
    }
    private final class GiftsChooseBottomSheetSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.gifts.presentation.GiftsChooseBottomSheet> {
      @Override
      public void inject(drug.vokrug.gifts.presentation.GiftsChooseBottomSheet fragment) {
        drug.vokrug.clean.base.presentation.DaggerBaseCleanBottomSheetFragment_MembersInjector.injectSetDaggerViewModelFactory(fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory.create(() -> ((javax.inject.Provider<drug.vokrug.gifts.presentation.GiftsChooseBottomSheetPresenter>) drug.vokrug.gifts.presentation.GiftsChooseBottomSheetPresenter_Factory.create()).get())));
      }
    }
    private final class VipStreamGiftUnavailableBottomSheetFragmentSubcomponentImpl implements drug.vokrug.video.dagger.VipStreamGiftsUnavailableFragmentModule_ContributeBottomSheet.VipStreamGiftUnavailableBottomSheetFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip.VipStreamGiftUnavailableBottomSheetFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.video.dagger.VipStreamGiftsUnavailableViewModelModule_ProvideViewModelFactory.provideViewModel(new drug.vokrug.video.dagger.VipStreamGiftsUnavailableViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip.VipStreamGiftUnavailableBottomSheetViewModel_Factory.newInstance(drug.vokrug.video.dagger.VipStreamGiftsUnavailableViewModelModule_ProvideIsVipHiddenFactory.provideIsVipHidden(new drug.vokrug.video.dagger.VipStreamGiftsUnavailableViewModelModule(), fragment), drug.vokrug.video.dagger.VipStreamGiftsUnavailableViewModelModule_ProvideGiftIdFactory.provideGiftId(new drug.vokrug.video.dagger.VipStreamGiftsUnavailableViewModelModule(), fragment), drug.vokrug.video.dagger.VipStreamGiftsUnavailableViewModelModule_ProvideGiftVipLevelCodeFactory.provideGiftVipLevelCode(new drug.vokrug.video.dagger.VipStreamGiftsUnavailableViewModelModule(), fragment), userComponent.getBalanceUseCases(), userComponent.getConfigUseCases(), userComponent.getVideoStreamsUseCases(), userComponent.getIUserUseCases(), userComponent.getStreamingGiftSalesUseCases(), userComponent.getVipBenefitsUseCase()))));
      }
    }
    private final class StreamGiftChooseBottomSheetSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.video.presentation.bottomsheet.StreamGiftChooseBottomSheet> {
      @Override
      public void inject(drug.vokrug.video.presentation.bottomsheet.StreamGiftChooseBottomSheet fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.video.dagger.StreamGiftChooseBottomSheetModelModule_ProvideViewModelFactory.provideViewModel(new drug.vokrug.video.dagger.StreamGiftChooseBottomSheetModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.video.presentation.bottomsheet.StreamGiftBottomSheetViewModel_Factory.newInstance(userComponent.getDateTimeUseCases(), userComponent.getStreamingGiftsListUseCases(), userComponent.getStreamingGiftSalesUseCases(), userComponent.getBillingUseCases(), userComponent.getVideoStreamsUseCases(), userComponent.getBalanceRepository(), userComponent.getIUserUseCases(), userComponent.getVipBenefitsUseCase(), userComponent.getVipNavigator(), userComponent.getPrefUseCases(), userComponent.getBillingStoreNavigator(), userComponent.getConfigUseCases()))));
      }
    }
    private final class PostStreamingStatsFragmentSubcomponentImpl implements drug.vokrug.video.presentation.streaming.VideoStreamingFragmentModule_GetPostStreamingStatsFragment.PostStreamingStatsFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.video.presentation.streaming.poststreaming.PostStreamingStatsFragment fragment) {
        drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.video.presentation.streaming.PostStreamingStatsViewModelModule_ProvideViewModelInterfaceFactory.proxyProvideViewModelInterface(new drug.vokrug.video.presentation.streaming.PostStreamingStatsViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> ((javax.inject.Provider<drug.vokrug.video.presentation.streaming.StreamingStatsViewModelImpl>) drug.vokrug.video.presentation.streaming.StreamingStatsViewModelImpl_Factory.create((javax.inject.Provider) () -> userComponent.getVideoStreamsUseCases(), (javax.inject.Provider) () -> userComponent.getExchangeUseCases(), (javax.inject.Provider) () -> userComponent.getStreamRatingUseCases(), (javax.inject.Provider) () -> userComponent.getExchangeNavigator(), (javax.inject.Provider) () -> userComponent.getTextUseCases(), (javax.inject.Provider) () -> drug.vokrug.video.presentation.streaming.PostStreamingStatsViewModelModule_ProvideStreamIdFactory.proxyProvideStreamId(new drug.vokrug.video.presentation.streaming.PostStreamingStatsViewModelModule(), fragment))).get())));
      }
    }
    /** ChooseImagesBottomSheetDialogFragmentModule: the image chooser sheet that ChooseImagesNavigator shows (the own profile's photos). */
    private final class ChooseImagesBottomSheetDialogFragmentSubcomponentImpl implements drug.vokrug.widget.chooseimages.di.ChooseImagesBottomSheetDialogFragmentModule_ContributeFragment.ChooseImagesBottomSheetDialogFragmentSubcomponent {
      @Override
      public void inject(drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment fragment) {
        drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment_MembersInjector.injectPermissionsNavigator(fragment, userComponent.getPermissionsNavigator());
        drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment_MembersInjector.injectSettingsNavigator(fragment, userComponent.getSystemSettingsNavigator());
        drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment_MembersInjector.injectAllowAccessNavigator(fragment, drug.vokrug.widget.chooseimages.AllowPermissionAccessNavigator_Factory.newInstance());
      }
    }

    @Override
    public void inject(drug.vokrug.activity.share.ChooserActivity activity) {
      drug.vokrug.activity.UpdateableActivity_MembersInjector.injectInjector(activity, dispatchingAndroidInjectorProvider.get());
    }
    private final class EventListFragmentSubcomponentImpl implements drug.vokrug.activity.mian.events.mvp.EventListFragment_EventListFragmentModule_GetEventListFragment.EventListFragmentSubcomponent {
      @Override
      public void inject(Object instance) {
        drug.vokrug.activity.mian.events.mvp.EventListFragment fragment = (drug.vokrug.activity.mian.events.mvp.EventListFragment) instance;
        drug.vokrug.activity.mian.events.mvp.EventListFragment_MembersInjector.injectGiftNavigator(fragment, userComponent.getGiftsNavigator());
        drug.vokrug.activity.mian.events.mvp.EventListFragment_MembersInjector.injectUserUseCases(fragment, userComponent.getIUserUseCases());
        drug.vokrug.activity.mian.events.mvp.EventListFragment_MembersInjector.injectFriendsUseCases(fragment, userComponent.getFriendsUseCases());
        drug.vokrug.activity.mian.events.mvp.EventListFragment_MembersInjector.injectPaidActionNavigator(fragment, userComponent.getPaidActionNavigator());
        drug.vokrug.activity.mian.events.mvp.EventListFragment_MembersInjector.injectSelectNavigator(fragment, userComponent.getSelectNavigator());
        drug.vokrug.activity.mian.events.mvp.EventListFragment_MembersInjector.injectBillingNavigator(fragment, userComponent.getBillingNavigator());
        drug.vokrug.activity.mian.events.mvp.EventListFragment_MembersInjector.injectRichTextInteractor(fragment, userComponent.getRichTextInteractor());
        drug.vokrug.activity.mian.events.mvp.EventListFragment_MembersInjector.injectConfigUseCases(fragment, userComponent.getConfigUseCases());
        drug.vokrug.activity.mian.events.mvp.EventListFragment_MembersInjector.injectBadgesComponent(fragment, userComponent.getBadgesComponent());
        drug.vokrug.activity.mian.events.mvp.EventListFragment_MembersInjector.injectEventsConfigUseCases(fragment, userComponent.getEventsConfigUseCases());
        drug.vokrug.activity.mian.events.mvp.EventListFragment_MembersInjector.injectActionsNavigator(fragment, drug.vokrug.contentpost.presentation.ContentPostActionsNavigator_Factory.newInstance(userComponent.getIUserUseCases(), userComponent.getContentPostListUseCases()));
      }
    }
  }

  /**
   * The injector factory that the user UI graph holds for a fragment class, looked up as the
   * fragment attaches: the single activity (DaggerUIComponent) shows the same sheets and dialogs
   * over its tabs once log-in has built this graph.
   */
  static Provider<dagger.android.AndroidInjector.Factory<?>> userUiInjectorFactory(Class<?> fragmentClass) {
    return () -> ((UserUiComponentImpl) Preconditions.checkNotNull(Components.getUserUiComponent(), "The user UI component is built at log-in"))
        .getMapOfClassOfAndProviderOfFactoryOf().get(fragmentClass).get();
  }
}
