/*
 * Wires the dependency graph for the single activity and the fragments it hosts. The Builder
 * requires a NavigationModule and a NetworkComponent; initialize turns them into providers, and
 * inject(SingleActivity) hands the activity a DispatchingAndroidInjector that later picks a
 * per-fragment subcomponent by the fragment's runtime class. Most fragment subcomponents read the
 * user graph from Components.getUserComponent() when constructed and throw if it is absent, so
 * those fragments can be injected only once it exists. The feed's use cases are shared across the
 * feed screens through a static cache keyed by the user graph.
 */
package drug.vokrug.dagger;

import com.lannetia.subscriptions.di.SubscriptionFragmentModule_GetSubscriptionsFragment;
import com.lannetia.subscriptions.presentation.SubscriptionsBottomSheetFragment;
import com.lannetia.subscriptions.presentation.SubscriptionsBottomSheetFragment_MembersInjector;
import com.lannetia.subscriptions.presentation.SubscriptionsViewModel_Factory;
import drug.vokrug.activity.material.main.exit.menu.ExitDialogFragment;
import drug.vokrug.activity.material.main.exit.menu.ExitDialogFragmentModule_ContributeFragment;
import drug.vokrug.activity.material.main.exit.menu.ExitDialogFragment_MembersInjector;
import drug.vokrug.activity.material.main.exit.menu.ExitDialogViewModelImpl_Factory;
import drug.vokrug.auth.presentation.ILogoutNavigator;
import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.contentlist.domain.IContentListUseCases;
import drug.vokrug.contentlist.presentation.ContentListFragment_MembersInjector;
import drug.vokrug.contentlist.presentation.ContentListPresenter_Factory;
import drug.vokrug.contentlist.presentation.delegateadapter.AdDelegate_Factory;
import drug.vokrug.contentlist.presentation.delegateadapter.NoticeDelegate_Factory;
import drug.vokrug.contentlist.presentation.delegateadapter.PostDelegate_Factory;
import drug.vokrug.feed.IFeedUseCases;
import drug.vokrug.feed.data.FeedRepository_Factory;
import drug.vokrug.feed.data.FeedServerDataSource_Factory;
import drug.vokrug.feed.domain.FeedInterestUseCases_Factory;
import drug.vokrug.feed.domain.FeedSubscriptionUseCases_Factory;
import drug.vokrug.feed.domain.FeedUseCases_Factory;
import drug.vokrug.feed.presentation.FeedListFragmentInterest;
import drug.vokrug.feed.presentation.FeedListFragmentInterestModule_ContributeFeedListFragmentInterest;
import drug.vokrug.feed.presentation.FeedListFragmentSubscription;
import drug.vokrug.feed.presentation.FeedListFragmentSubscriptionModule_ContributeFeedListFragmentSubscription;
import drug.vokrug.feed.presentation.FeedMainFragment;
import drug.vokrug.feed.presentation.FeedMainFragmentModule_ContributeFeedPostFragment;
import drug.vokrug.feed.presentation.FeedMainFragment_MembersInjector;
import drug.vokrug.feed.presentation.FeedMainPresenterModule;
import drug.vokrug.feed.presentation.FeedMainPresenterModule_GetBundleFactory;
import drug.vokrug.feed.presentation.FeedMainPresenter_Factory;
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBottomSheetUseCases;
import drug.vokrug.messaging.chatfolders.domain.ChatFoldersOpenChatSourceUseCase_Factory;
import drug.vokrug.messaging.chatlist.presentation.ChatListBSViewModelModule;
import drug.vokrug.messaging.chatlist.presentation.ChatListBSViewModelModule_BsViewModelChatFactory;
import drug.vokrug.messaging.chatlist.presentation.ChatListItemMapper;
import drug.vokrug.messaging.chatlist.presentation.ChatListItemMapper_Factory;
import drug.vokrug.messaging.chatlist.presentation.ChatsListFragment;
import drug.vokrug.messaging.chatlist.presentation.ChatsListFragmentModule_ContributeChatsListFragment;
import drug.vokrug.messaging.chatlist.presentation.ChatsListFragment_MembersInjector;
import drug.vokrug.messaging.chatlist.presentation.ChatsListNavigatorImpl_Factory;
import drug.vokrug.messaging.chatlist.presentation.ChatsListPresenter;
import drug.vokrug.messaging.chatlist.presentation.ChatsListPresenter_Factory;
import drug.vokrug.messaging.chatlist.presentation.IChatsListNavigator;
import drug.vokrug.notification.data.NotificationCenterRepository_Factory;
import drug.vokrug.notification.data.datasource.FakeNotificationCenterDataSource_Factory;
import drug.vokrug.notification.domain.NotificationCenterUseCases_Factory;
import drug.vokrug.notification.presentation.view.NotificationCenterMainFragment;
import drug.vokrug.notification.presentation.view.NotificationCenterMainFragmentModule_ContributeNotificationCenterMainFragment;
import drug.vokrug.notification.presentation.view.NotificationCenterMainFragment_MembersInjector;
import drug.vokrug.saa.dagger.NavigationModule;
import drug.vokrug.search.presentation.view.PhotoLineFragment;
import drug.vokrug.search.presentation.view.PhotoLineFragmentModule_ContributePhotoLineFragment;
import drug.vokrug.search.presentation.view.PhotoLineFragment_MembersInjector;
import drug.vokrug.search.presentation.view.SearchUsersFragment;
import drug.vokrug.search.presentation.view.SearchUsersFragmentModule_ContributeSearchUsersFragment;
import drug.vokrug.search.presentation.view.SearchUsersListFragment;
import drug.vokrug.search.presentation.view.SearchUsersListFragmentModule_ContributeSearchUsersList;
import drug.vokrug.saa.dagger.NavigationModule_ProvideICommonUIProviderFactory;
import drug.vokrug.saa.dagger.NavigationModule_ProvideSingleActivityPresenterFactory;
import drug.vokrug.saa.dagger.SingleActivityModule_ContibuteSingleActivityModule;
import drug.vokrug.saa.domain.IConnectionUseCases;
import drug.vokrug.saa.domain.SingleActivityUseCases;
import drug.vokrug.saa.domain.SingleActivityUseCases_Factory;
import drug.vokrug.saa.presentation.MainTabsFragment;
import drug.vokrug.saa.presentation.MainTabsFragmentModule_MainTabsFragmentFragment;
import drug.vokrug.saa.presentation.MainTabsFragment_MembersInjector;
import drug.vokrug.saa.presentation.SingleActivity;
import drug.vokrug.saa.presentation.SingleActivityPresenter;
import drug.vokrug.saa.presentation.SingleActivity_MembersInjector;
import drug.vokrug.saa.presentation.StartupNavigator_Factory;
import drug.vokrug.system.LoginService;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.ShortcutComponent;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases;
import drug.vokrug.uikit.modalactions.ModalActionsViewModel;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerUIComponent implements UIComponent {
  /**
   * Read later by getSingleActivityPresenter and by MainTabsFragment's injection, each of which
   * asks the module again on every call; assigned at the end of initialize.
   */
  private NavigationModule navigationModule;

  /**
   * Each of these providers returns a new builder or factory on every get(), so no subcomponent
   * state is shared between two injected instances; they are the values of the injector map.
   */
  private Provider<SingleActivityModule_ContibuteSingleActivityModule.SingleActivitySubcomponent.Builder> singleActivitySubcomponentBuilderProvider;

  private Provider<MainTabsFragmentModule_MainTabsFragmentFragment.MainTabsFragmentSubcomponent.Builder> mainTabsFragmentSubcomponentBuilderProvider;

  private Provider<ChatsListFragmentModule_ContributeChatsListFragment.ChatsListFragmentSubcomponent.Builder> chatsListFragmentSubcomponentBuilderProvider;

  private Provider<NotificationCenterMainFragmentModule_ContributeNotificationCenterMainFragment.NotificationCenterMainFragmentSubcomponent.Builder> notificationCenterMainFragmentSubcomponentBuilderProvider;

  private Provider<FeedMainFragmentModule_ContributeFeedPostFragment.FeedMainFragmentSubcomponent.Builder> feedMainFragmentSubcomponentBuilderProvider;

  /**
   * Factory style: the fragment is handed to create(...) directly instead of through seedInstance
   * and a separate build() call.
   */
  private Provider<SearchUsersFragmentModule_ContributeSearchUsersFragment.SearchUsersFragmentSubcomponent.Factory> searchUsersFragmentSubcomponentFactoryProvider;

  /**
   * The two feed list subcomponents reach the same static feed cache as FeedMainFragment's, so all
   * three screens draw from one feed use cases object per user graph.
   */
  private Provider<FeedListFragmentSubscriptionModule_ContributeFeedListFragmentSubscription.FeedListFragmentSubscriptionSubcomponent.Builder> feedListFragmentSubscriptionSubcomponentBuilderProvider;

  private Provider<FeedListFragmentInterestModule_ContributeFeedListFragmentInterest.FeedListFragmentInterestSubcomponent.Builder> feedListFragmentInterestSubcomponentBuilderProvider;

  /**
   * Factory style like the search screen; the fragment passed to create(...) is null-checked and
   * then not kept.
   */
  private Provider<SearchUsersListFragmentModule_ContributeSearchUsersList.SearchUsersListFragmentSubcomponent.Factory> searchUsersListFragmentSubcomponentFactoryProvider;

  private Provider<PhotoLineFragmentModule_ContributePhotoLineFragment.PhotoLineFragmentSubcomponent.Factory> photoLineFragmentSubcomponentFactoryProvider;

  private Provider<ExitDialogFragmentModule_ContributeFragment.ExitDialogFragmentSubcomponent.Factory> exitDialogFragmentSubcomponentFactoryProvider;

  /**
   * Forwards to NetworkComponent.getLogoutNavigator() on every get(); the exit dialog's injection
   * is its only reader.
   */
  private Provider<ILogoutNavigator> logoutNavigatorProvider;

  /**
   * These forwarders each hold the builder's NetworkComponent and ask it again on every get(),
   * throwing NullPointerException on a null answer; they feed SingleActivityUseCases and the
   * startup navigator.
   */
  private ContextProvider contextProvider;

  private ShortcutComponentProvider shortcutComponentProvider;

  private NotificationsManagerComponentProvider notificationsManagerComponentProvider;

  private ConnectionUseCasesProvider connectionUseCasesProvider;

  private LoginServiceProvider loginServiceProvider;

  /**
   * Factory over the builder's NavigationModule, passed to StartupNavigator_Factory as the
   * presenter dependency.
   */
  private NavigationModule_ProvideSingleActivityPresenterFactory provideSingleActivityPresenterProvider;

  private ICommonNavigatorProvider iCommonNavigatorProvider;

  /**
   * Kept as the concrete factory type and handed to SingleActivityUseCases_Factory as a raw
   * Provider.
   */
  private StartupNavigator_Factory startupNavigatorProvider;

  private AuthStorageProvider authStorageProvider;

  /**
   * Wrapped in DoubleCheck, so getSingleActivityUseCases returns one SingleActivityUseCases for
   * the life of this component, built on the first call.
   */
  private Provider<SingleActivityUseCases> singleActivityUseCasesProvider;

  /**
   * Private: instances come only from Builder.build(), which has already checked both inputs.
   */
  private DaggerUIComponent(Builder builder) {
    // initialize reads the builder's two inputs; the builder itself is not stored afterwards.
    initialize(builder);
  }

  /**
   * Returns an empty builder; both navigationModule and networkComponent must be set before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Maps each injectable class to a builder provider; the dispatching injector picks the
   * subcomponent by the runtime class of the target. The sheets and dialogs that the navigators and
   * the tabs show over the single activity take the user UI graph's injectors.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // Built anew on every call, so each injection of SingleActivity or MainTabsFragment gets a
    // fresh map and the userUiInjectorFactory calls run again. Lookup is by the fragment's exact
    // runtime class, so a subclass of a listed fragment needs its own entry. The subscriptions
    // entry is a constructor reference and the launcher entry a lambda; both yield a new factory
    // on each get(), and the launcher factory ignores the instance it receives.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(12).put(ExitDialogFragment.class, (Provider) exitDialogFragmentSubcomponentFactoryProvider).put(SingleActivity.class, (Provider) singleActivitySubcomponentBuilderProvider).put(MainTabsFragment.class, (Provider) mainTabsFragmentSubcomponentBuilderProvider).put(ChatsListFragment.class, (Provider) chatsListFragmentSubcomponentBuilderProvider).put(NotificationCenterMainFragment.class, (Provider) notificationCenterMainFragmentSubcomponentBuilderProvider).put(FeedMainFragment.class, (Provider) feedMainFragmentSubcomponentBuilderProvider).put(SearchUsersFragment.class, (Provider) searchUsersFragmentSubcomponentFactoryProvider).put(FeedListFragmentSubscription.class, (Provider) feedListFragmentSubscriptionSubcomponentBuilderProvider).put(FeedListFragmentInterest.class, (Provider) feedListFragmentInterestSubcomponentBuilderProvider).put(SearchUsersListFragment.class, (Provider) searchUsersListFragmentSubcomponentFactoryProvider).put(PhotoLineFragment.class, (Provider) photoLineFragmentSubcomponentFactoryProvider).put(SubscriptionsBottomSheetFragment.class, (Provider) (Provider<SubscriptionsBottomSheetFragmentSubcomponentFactory>) SubscriptionsBottomSheetFragmentSubcomponentFactory::new)
        .put(com.lannetia.billing.sales.presentation.SaleTiersDialogFragment.class, DaggerUserUiComponent.userUiInjectorFactory(com.lannetia.billing.sales.presentation.SaleTiersDialogFragment.class))
        .put(com.lannetia.billing.sales.presentation.SaleTiersShowcaseFragment.class, DaggerUserUiComponent.userUiInjectorFactory(com.lannetia.billing.sales.presentation.SaleTiersShowcaseFragment.class))
        .put(com.lannetia.ads.presentation.RewardedActionLoadingFragment.class, DaggerUserUiComponent.userUiInjectorFactory(com.lannetia.ads.presentation.RewardedActionLoadingFragment.class))
        .put(com.lannetia.vip.presentation.onboarding.VipOnboardingBsFragment.class, DaggerUserUiComponent.userUiInjectorFactory(com.lannetia.vip.presentation.onboarding.VipOnboardingBsFragment.class))
        .put(com.lannetia.vip.presentation.vip_upgrade.VipUpgradeBottomSheetFragment.class, DaggerUserUiComponent.userUiInjectorFactory(com.lannetia.vip.presentation.vip_upgrade.VipUpgradeBottomSheetFragment.class))
        .put(com.lannetia.vip.presentation.benefits.VipBenefitsDialogFragment.class, DaggerUserUiComponent.userUiInjectorFactory(com.lannetia.vip.presentation.benefits.VipBenefitsDialogFragment.class))
        .put(drug.vokrug.billing.presentation.replenishment.views.ReplenishmentBottomSheetFragment.class, DaggerUserUiComponent.userUiInjectorFactory(drug.vokrug.billing.presentation.replenishment.views.ReplenishmentBottomSheetFragment.class))
        .put(drug.vokrug.uikit.email.EmailBottomSheet.class, DaggerUserUiComponent.userUiInjectorFactory(drug.vokrug.uikit.email.EmailBottomSheet.class))
        .put(drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaBottomSheet.class, DaggerUserUiComponent.userUiInjectorFactory(drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaBottomSheet.class))
        .put(drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaRootFragment.class, DaggerUserUiComponent.userUiInjectorFactory(drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaRootFragment.class))
        .put(drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumsFragment.class, DaggerUserUiComponent.userUiInjectorFactory(drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumsFragment.class))
        .put(drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumFragment.class, DaggerUserUiComponent.userUiInjectorFactory(drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumFragment.class))
        .put(drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaViewerFragment.class, DaggerUserUiComponent.userUiInjectorFactory(drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaViewerFragment.class))
        .put(drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetFragment.class, DaggerUserUiComponent.userUiInjectorFactory(drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetFragment.class))
        .put(drug.vokrug.notificationlist.presentation.view.CommonNotificationListFragment.class, DaggerUserUiComponent.userUiInjectorFactory(drug.vokrug.notificationlist.presentation.view.CommonNotificationListFragment.class))
        .put(drug.vokrug.notificationlist.presentation.view.GuestsNotificationListFragment.class, DaggerUserUiComponent.userUiInjectorFactory(drug.vokrug.notificationlist.presentation.view.GuestsNotificationListFragment.class))
        .put(drug.vokrug.notificationlist.presentation.view.LikesAndCommentsNotificationListFragment.class, DaggerUserUiComponent.userUiInjectorFactory(drug.vokrug.notificationlist.presentation.view.LikesAndCommentsNotificationListFragment.class))
        .put(drug.vokrug.search.presentation.view.SearchFilterMainBottomSheetFragment.class, DaggerUserUiComponent.userUiInjectorFactory(drug.vokrug.search.presentation.view.SearchFilterMainBottomSheetFragment.class))
        .put(drug.vokrug.search.presentation.view.SearchFriendFilterFragment.class, DaggerUserUiComponent.userUiInjectorFactory(drug.vokrug.search.presentation.view.SearchFriendFilterFragment.class))
        .put(drug.vokrug.search.presentation.view.SearchUsersFilterFragment.class, DaggerUserUiComponent.userUiInjectorFactory(drug.vokrug.search.presentation.view.SearchUsersFilterFragment.class))
        .put(drug.vokrug.search.presentation.view.AddToPhotoLineBottomSheetFragment.class, DaggerUserUiComponent.userUiInjectorFactory(drug.vokrug.search.presentation.view.AddToPhotoLineBottomSheetFragment.class))
        .put(drug.vokrug.search.presentation.view.AddToPhotoLineSuccessFragment.class, DaggerUserUiComponent.userUiInjectorFactory(drug.vokrug.search.presentation.view.AddToPhotoLineSuccessFragment.class))
        .put(drug.vokrug.search.presentation.view.FeatureProfileBottomSheetFragment.class, DaggerUserUiComponent.userUiInjectorFactory(drug.vokrug.search.presentation.view.FeatureProfileBottomSheetFragment.class))
        .put(com.lannetia.rateus.presentation.RatingDialog.class, DaggerUserUiComponent.userUiInjectorFactory(com.lannetia.rateus.presentation.RatingDialog.class))
        .put(drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheet.class, DaggerUserUiComponent.userUiInjectorFactory(drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheet.class))
        .put(drug.vokrug.uikit.bottomsheet.chooseoption.ChooseOptionBottomSheet.class, DaggerUserUiComponent.userUiInjectorFactory(drug.vokrug.uikit.bottomsheet.chooseoption.ChooseOptionBottomSheet.class))
        .put(drug.vokrug.utils.dialog.MediaGalleryDialog.class, DaggerUserUiComponent.userUiInjectorFactory(drug.vokrug.utils.dialog.MediaGalleryDialog.class))
        .put(drug.vokrug.utils.dialog.videodialog.VideoFragment.class, DaggerUserUiComponent.userUiInjectorFactory(drug.vokrug.utils.dialog.videodialog.VideoFragment.class))
        .put(drug.vokrug.notifications.inapp.presentation.InAppNotificationFragment.class, DaggerUserUiComponent.userUiInjectorFactory(drug.vokrug.notifications.inapp.presentation.InAppNotificationFragment.class))
        .put(com.lannetia.contentpost.presentation.ContentPostEventSettingsBottomSheetFragment.class, DaggerUserUiComponent.userUiInjectorFactory(com.lannetia.contentpost.presentation.ContentPostEventSettingsBottomSheetFragment.class))
        .put(drug.vokrug.launcher.presentation.LauncherFragment.class, (Provider) () -> (drug.vokrug.launcher.di.LauncherUIModule_GetLauncherFragment.LauncherFragmentSubcomponent.Factory) instance -> new LauncherFragmentSubcomponentImpl())
        .build();
  }

  /**
   * Returns a new DispatchingAndroidInjector over a freshly built class map each call; the
   * activity and the main tabs fragment each receive their own.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    // The empty map leaves string-keyed bindings unused, so only the classes above can be
    // injected through this injector.
    return DispatchingAndroidInjector_Factory.<Fragment>newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  /**
   * Order matters where one field feeds another's create(...): the forwarders and the presenter
   * factory are assigned before startupNavigatorProvider, and that before
   * singleActivityUseCasesProvider, because create(...) captures field values at call time and an
   * earlier call would capture null.
   */
  private void initialize(final Builder builder) {
    // Anonymous providers that make a new builder on every get(), so seedInstance from one
    // injection never leaks into the next.
    this.singleActivitySubcomponentBuilderProvider = new Provider<SingleActivityModule_ContibuteSingleActivityModule.SingleActivitySubcomponent.Builder>() {
      @Override
      public SingleActivityModule_ContibuteSingleActivityModule.SingleActivitySubcomponent.Builder get() {
        return new SingleActivitySubcomponentBuilder();
      }
    };
    this.mainTabsFragmentSubcomponentBuilderProvider = new Provider<MainTabsFragmentModule_MainTabsFragmentFragment.MainTabsFragmentSubcomponent.Builder>() {
      @Override
      public MainTabsFragmentModule_MainTabsFragmentFragment.MainTabsFragmentSubcomponent.Builder get() {
        return new MainTabsFragmentSubcomponentBuilder();
      }
    };
    // The main tabs' fragments take their user-scoped bindings from the user graph, which log-in
    // builds before MainTabsFragment is attached; their subcomponents read it when built.
    this.chatsListFragmentSubcomponentBuilderProvider = new Provider<ChatsListFragmentModule_ContributeChatsListFragment.ChatsListFragmentSubcomponent.Builder>() {
      @Override
      public ChatsListFragmentModule_ContributeChatsListFragment.ChatsListFragmentSubcomponent.Builder get() {
        return new ChatsListFragmentSubcomponentBuilder();
      }
    };
    this.notificationCenterMainFragmentSubcomponentBuilderProvider = new Provider<NotificationCenterMainFragmentModule_ContributeNotificationCenterMainFragment.NotificationCenterMainFragmentSubcomponent.Builder>() {
      @Override
      public NotificationCenterMainFragmentModule_ContributeNotificationCenterMainFragment.NotificationCenterMainFragmentSubcomponent.Builder get() {
        return new NotificationCenterMainFragmentSubcomponentBuilder();
      }
    };
    this.feedMainFragmentSubcomponentBuilderProvider = new Provider<FeedMainFragmentModule_ContributeFeedPostFragment.FeedMainFragmentSubcomponent.Builder>() {
      @Override
      public FeedMainFragmentModule_ContributeFeedPostFragment.FeedMainFragmentSubcomponent.Builder get() {
        return new FeedMainFragmentSubcomponentBuilder();
      }
    };
    this.searchUsersFragmentSubcomponentFactoryProvider = new Provider<SearchUsersFragmentModule_ContributeSearchUsersFragment.SearchUsersFragmentSubcomponent.Factory>() {
      @Override
      public SearchUsersFragmentModule_ContributeSearchUsersFragment.SearchUsersFragmentSubcomponent.Factory get() {
        return new SearchUsersFragmentSubcomponentFactory();
      }
    };
    this.feedListFragmentSubscriptionSubcomponentBuilderProvider = new Provider<FeedListFragmentSubscriptionModule_ContributeFeedListFragmentSubscription.FeedListFragmentSubscriptionSubcomponent.Builder>() {
      @Override
      public FeedListFragmentSubscriptionModule_ContributeFeedListFragmentSubscription.FeedListFragmentSubscriptionSubcomponent.Builder get() {
        return new FeedListFragmentSubscriptionSubcomponentBuilder();
      }
    };
    this.feedListFragmentInterestSubcomponentBuilderProvider = new Provider<FeedListFragmentInterestModule_ContributeFeedListFragmentInterest.FeedListFragmentInterestSubcomponent.Builder>() {
      @Override
      public FeedListFragmentInterestModule_ContributeFeedListFragmentInterest.FeedListFragmentInterestSubcomponent.Builder get() {
        return new FeedListFragmentInterestSubcomponentBuilder();
      }
    };
    this.searchUsersListFragmentSubcomponentFactoryProvider = new Provider<SearchUsersListFragmentModule_ContributeSearchUsersList.SearchUsersListFragmentSubcomponent.Factory>() {
      @Override
      public SearchUsersListFragmentModule_ContributeSearchUsersList.SearchUsersListFragmentSubcomponent.Factory get() {
        return new SearchUsersListFragmentSubcomponentFactory();
      }
    };
    this.photoLineFragmentSubcomponentFactoryProvider = new Provider<PhotoLineFragmentModule_ContributePhotoLineFragment.PhotoLineFragmentSubcomponent.Factory>() {
      @Override
      public PhotoLineFragmentModule_ContributePhotoLineFragment.PhotoLineFragmentSubcomponent.Factory get() {
        return new PhotoLineFragmentSubcomponentFactory();
      }
    };
    // Constructor reference: each get() returns a new factory, which in turn builds a new
    // subcomponent per dialog.
    this.exitDialogFragmentSubcomponentFactoryProvider = ExitDialogFragmentSubcomponentFactory::new;
    // builder.networkComponent was null-checked in Builder.build(), so these forwarders never hold
    // null; their get() calls still throw if the network graph answers null.
    this.logoutNavigatorProvider = new LogoutNavigatorProvider(builder.networkComponent);
    this.contextProvider = new ContextProvider(builder.networkComponent);
    this.shortcutComponentProvider = new ShortcutComponentProvider(builder.networkComponent);
    this.notificationsManagerComponentProvider = new NotificationsManagerComponentProvider(builder.networkComponent);
    this.connectionUseCasesProvider = new ConnectionUseCasesProvider(builder.networkComponent);
    this.loginServiceProvider = new LoginServiceProvider(builder.networkComponent);
    // Built from builder.navigationModule rather than the field, which is assigned only at the end
    // of initialize.
    this.provideSingleActivityPresenterProvider = NavigationModule_ProvideSingleActivityPresenterFactory.create(builder.navigationModule);
    this.iCommonNavigatorProvider = new ICommonNavigatorProvider(builder.networkComponent);
    // Needs contextProvider, the presenter factory and iCommonNavigatorProvider already assigned;
    // moving this line up would pass null into create.
    this.startupNavigatorProvider = StartupNavigator_Factory.create(contextProvider, provideSingleActivityPresenterProvider, iCommonNavigatorProvider);
    this.authStorageProvider = new AuthStorageProvider(builder.networkComponent);
    // All seven inputs are assigned above; DoubleCheck then memoizes the first
    // SingleActivityUseCases so later gets return it.
    this.singleActivityUseCasesProvider = DoubleCheck.provider(SingleActivityUseCases_Factory.create(contextProvider, shortcutComponentProvider, notificationsManagerComponentProvider, connectionUseCasesProvider, loginServiceProvider, (Provider) startupNavigatorProvider, authStorageProvider));
    // Assigned last because nothing in initialize reads the field; only later calls to
    // getSingleActivityPresenter and MainTabsFragment injection do.
    this.navigationModule = builder.navigationModule;
  }

  @Override
  public void inject(SingleActivity activity) {
    // Same effect as SingleActivitySubcomponentImpl.inject: both set the activity's injector to a
    // fresh fragmentInjector().
    injectSingleActivity(activity);
  }

  @Override
  public SingleActivityUseCases getSingleActivityUseCases() {
    // Goes through the DoubleCheck provider, so every caller shares one instance.
    return singleActivityUseCasesProvider.get();
  }

  @Override
  public SingleActivityPresenter getSingleActivityPresenter() {
    // Not cached here: every call asks navigationModule again, so whether callers share one
    // presenter depends on NavigationModule.
    return NavigationModule_ProvideSingleActivityPresenterFactory.proxyProvideSingleActivityPresenter(navigationModule);
  }

  private SingleActivity injectSingleActivity(SingleActivity instance) {
    // Sets only the fragment injector and returns the activity it was given.
    SingleActivity_MembersInjector.injectInjector(instance, fragmentInjector());
    return instance;
  }

  /**
   * Collects the two required inputs; setters reject null at once, build() rejects a missing one,
   * and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private NavigationModule navigationModule;

    private NetworkComponent networkComponent;

    private Builder() {
    }

    public UIComponent build() {
      // Checked in order, so the exception names the first missing input; with neither set, the
      // message names NavigationModule, not NetworkComponent.
      if (navigationModule == null) {
        throw new IllegalStateException(NavigationModule.class.getCanonicalName() + " must be set");
      }
      if (networkComponent == null) {
        throw new IllegalStateException(NetworkComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUIComponent(this);
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      // A null argument throws NullPointerException here, before build() is ever reached.
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      // Same immediate null rejection as navigationModule.
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }
  }

  /**
   * Builder-style subcomponents: seedInstance must receive a non-null instance before build(),
   * else build() throws IllegalStateException naming the seed's class.
   */
  private final class SingleActivitySubcomponentBuilder extends SingleActivityModule_ContibuteSingleActivityModule.SingleActivitySubcomponent.Builder {
    private SingleActivity seedInstance;

    @Override
    public SingleActivityModule_ContibuteSingleActivityModule.SingleActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SingleActivity.class.getCanonicalName() + " must be set");
      }
      return new SingleActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SingleActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The seed is checked, but MainTabsFragmentSubcomponentImpl does not read it.
   */
  private final class MainTabsFragmentSubcomponentBuilder extends MainTabsFragmentModule_MainTabsFragmentFragment.MainTabsFragmentSubcomponent.Builder {
    private MainTabsFragment seedInstance;

    @Override
    public MainTabsFragmentModule_MainTabsFragmentFragment.MainTabsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainTabsFragment.class.getCanonicalName() + " must be set");
      }
      return new MainTabsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainTabsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The seed is the one piece of builder state ChatsListFragmentSubcomponentImpl reads, for its
   * bottom-sheet view model.
   */
  private final class ChatsListFragmentSubcomponentBuilder extends ChatsListFragmentModule_ContributeChatsListFragment.ChatsListFragmentSubcomponent.Builder {
    private ChatsListFragment seedInstance;

    @Override
    public ChatsListFragmentModule_ContributeChatsListFragment.ChatsListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ChatsListFragment.class.getCanonicalName() + " must be set");
      }
      return new ChatsListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatsListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The seed is checked, but NotificationCenterMainFragmentSubcomponentImpl ignores its builder.
   */
  private final class NotificationCenterMainFragmentSubcomponentBuilder extends NotificationCenterMainFragmentModule_ContributeNotificationCenterMainFragment.NotificationCenterMainFragmentSubcomponent.Builder {
    private NotificationCenterMainFragment seedInstance;

    @Override
    public NotificationCenterMainFragmentModule_ContributeNotificationCenterMainFragment.NotificationCenterMainFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NotificationCenterMainFragment.class.getCanonicalName() + " must be set");
      }
      return new NotificationCenterMainFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NotificationCenterMainFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * FeedMainFragmentSubcomponentImpl reads the seed to derive the presenter's bundle.
   */
  private final class FeedMainFragmentSubcomponentBuilder extends FeedMainFragmentModule_ContributeFeedPostFragment.FeedMainFragmentSubcomponent.Builder {
    private FeedMainFragment seedInstance;

    @Override
    public FeedMainFragmentModule_ContributeFeedPostFragment.FeedMainFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FeedMainFragment.class.getCanonicalName() + " must be set");
      }
      return new FeedMainFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FeedMainFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * create null-checks the fragment and passes it on, but SearchUsersFragmentSubcomponentImpl does
   * not keep it.
   */
  private final class SearchUsersFragmentSubcomponentFactory implements SearchUsersFragmentModule_ContributeSearchUsersFragment.SearchUsersFragmentSubcomponent.Factory {
    @Override
    public SearchUsersFragmentModule_ContributeSearchUsersFragment.SearchUsersFragmentSubcomponent create(SearchUsersFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SearchUsersFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * The seed is checked, but FeedListFragmentSubscriptionSubcomponentImpl ignores its builder; the
   * interest builder below behaves the same way.
   */
  private final class FeedListFragmentSubscriptionSubcomponentBuilder extends FeedListFragmentSubscriptionModule_ContributeFeedListFragmentSubscription.FeedListFragmentSubscriptionSubcomponent.Builder {
    private FeedListFragmentSubscription seedInstance;

    @Override
    public FeedListFragmentSubscriptionModule_ContributeFeedListFragmentSubscription.FeedListFragmentSubscriptionSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FeedListFragmentSubscription.class.getCanonicalName() + " must be set");
      }
      return new FeedListFragmentSubscriptionSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FeedListFragmentSubscription instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FeedListFragmentInterestSubcomponentBuilder extends FeedListFragmentInterestModule_ContributeFeedListFragmentInterest.FeedListFragmentInterestSubcomponent.Builder {
    private FeedListFragmentInterest seedInstance;

    @Override
    public FeedListFragmentInterestModule_ContributeFeedListFragmentInterest.FeedListFragmentInterestSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FeedListFragmentInterest.class.getCanonicalName() + " must be set");
      }
      return new FeedListFragmentInterestSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FeedListFragmentInterest instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same shape as the search factory; the seed reaches the constructor but is not stored.
   */
  private final class SearchUsersListFragmentSubcomponentFactory implements SearchUsersListFragmentModule_ContributeSearchUsersList.SearchUsersListFragmentSubcomponent.Factory {
    @Override
    public SearchUsersListFragmentModule_ContributeSearchUsersList.SearchUsersListFragmentSubcomponent create(SearchUsersListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SearchUsersListFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Null-checks the fragment; PhotoLineFragmentSubcomponentImpl does not store it.
   */
  private final class PhotoLineFragmentSubcomponentFactory implements PhotoLineFragmentModule_ContributePhotoLineFragment.PhotoLineFragmentSubcomponent.Factory {
    @Override
    public PhotoLineFragmentModule_ContributePhotoLineFragment.PhotoLineFragmentSubcomponent create(PhotoLineFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PhotoLineFragmentSubcomponentImpl(arg0);
    }
  }

  private final class SingleActivitySubcomponentImpl implements SingleActivityModule_ContibuteSingleActivityModule.SingleActivitySubcomponent {
    /**
     * Keeps nothing from its builder; the seed only had to be non-null.
     */
    private SingleActivitySubcomponentImpl(SingleActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(SingleActivity activity) {
      // Sets the activity's fragment injector to a new one, exactly as the component's own
      // inject(SingleActivity) does.
      injectSingleActivity(activity);
    }

    private SingleActivity injectSingleActivity(SingleActivity instance) {
      SingleActivity_MembersInjector.injectInjector(instance, fragmentInjector());
      return instance;
    }
  }

  private final class MainTabsFragmentSubcomponentImpl implements MainTabsFragmentModule_MainTabsFragmentFragment.MainTabsFragmentSubcomponent {
    private MainTabsFragmentSubcomponentImpl(MainTabsFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(MainTabsFragment mainTabsFragment) {
      injectMainTabsFragment(mainTabsFragment);
    }

    private MainTabsFragment injectMainTabsFragment(MainTabsFragment instance) {
      // Each injection builds a new fragment injector and asks navigationModule again for the
      // ICommonUIProvider.
      MainTabsFragment_MembersInjector.injectInjector(instance, fragmentInjector());
      MainTabsFragment_MembersInjector.injectProvider(instance, NavigationModule_ProvideICommonUIProviderFactory.proxyProvideICommonUIProvider(navigationModule));
      return instance;
    }
  }

  /**
   * ChatsListFragmentModule's navigator binding and ChatListBSViewModelModule over the seed
   * fragment; the use cases come from the user graph, the presenter through a fresh
   * CleanPresenterStorage for each view model factory.
   */
  private final class ChatsListFragmentSubcomponentImpl implements ChatsListFragmentModule_ContributeChatsListFragment.ChatsListFragmentSubcomponent {
    /**
     * Captured once when the subcomponent is built; since each fragment gets a new subcomponent,
     * each fragment reads the user graph that is current when it is injected.
     */
    private final UserComponent userComponent;

    /**
     * Wraps the seed fragment so the bottom-sheet view model module can receive it as a provider.
     */
    private Provider<ChatsListFragment> seedInstanceProvider;

    /**
     * Unscoped lambda: each get() builds a new ChatBottomSheetUseCases from five user-graph use
     * cases.
     */
    private Provider<ChatBottomSheetUseCases> chatBottomSheetUseCasesProvider;

    private Provider<IChatsListNavigator> chatsListNavigatorProvider;

    private Provider<ModalActionsViewModel> bsViewModelChatProvider;

    private Provider<ChatListItemMapper> chatListItemMapperProvider;

    private Provider<ChatsListPresenter> chatsListPresenterProvider;

    private ChatsListFragmentSubcomponentImpl(ChatsListFragmentSubcomponentBuilder builder) {
      // Throws NullPointerException with the shown message when Components has no user graph, so
      // building this subcomponent fails at once rather than on first use.
      this.userComponent = Preconditions.checkNotNull(Components.getUserComponent(), "The user component is built at log-in");
      // Must run after the field is set: method references such as userComponent::getChatsUseCases
      // bind their receiver when created and would throw on a null field.
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChatsListFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Each getter is wrapped by checkedProvider, so a null from any of the five surfaces as
      // NullPointerException when the lambda runs, not here.
      this.chatBottomSheetUseCasesProvider = () -> new ChatBottomSheetUseCases(checkedProvider(userComponent::getFriendsUseCases).get(), checkedProvider(userComponent::getConversationUseCases).get(), checkedProvider(userComponent::getChatsUseCases).get(), checkedProvider(userComponent::getChatParticipantsUseCases).get(), checkedProvider(userComponent::getChatPinningUseCases).get());
      // Needs chatBottomSheetUseCasesProvider from the line above; the folder use case is built
      // through its own factory over the chat folders use cases.
      this.chatsListNavigatorProvider = (Provider) ChatsListNavigatorImpl_Factory.create(checkedProvider(userComponent::getICommonNavigator), checkedProvider(userComponent::getUserNavigator), checkedProvider(userComponent::getSelectNavigator), checkedProvider(userComponent::getMessagingNavigator), checkedProvider(userComponent::getIUserUseCases), checkedProvider(userComponent::getChatPinningUseCases), checkedProvider(userComponent::getChatsUseCases), checkedProvider(userComponent::getChatParticipantsUseCases), chatBottomSheetUseCasesProvider, ChatFoldersOpenChatSourceUseCase_Factory.create(checkedProvider(userComponent::getChatFoldersUseCases)));
      // A new ChatListBSViewModelModule per subcomponent, fed the seed fragment through
      // seedInstanceProvider.
      this.bsViewModelChatProvider = ChatListBSViewModelModule_BsViewModelChatFactory.create(new ChatListBSViewModelModule(), seedInstanceProvider);
      // Twelve user-graph dependencies, each read lazily through checkedProvider.
      this.chatListItemMapperProvider = (Provider) ChatListItemMapper_Factory.create(checkedProvider(userComponent::getIUserUseCases), checkedProvider(userComponent::getChatsListPageUseCases), checkedProvider(userComponent::getMessagesUseCases), checkedProvider(userComponent::getChatsUseCases), checkedProvider(userComponent::getLocationUseCases), checkedProvider(userComponent::getDateTimeUseCases), checkedProvider(userComponent::getMessageToTopRepository), checkedProvider(userComponent::getChatPinningUseCases), checkedProvider(userComponent::getRichTextInteractor), checkedProvider(userComponent::getChatParticipantsUseCases), checkedProvider(userComponent::getFriendsUseCases), checkedProvider(userComponent::getVipBenefitsUseCase));
      // Assigned last because it takes the navigator, bottom-sheet, view model and mapper
      // providers set above; any still unassigned would be captured as null.
      this.chatsListPresenterProvider = ChatsListPresenter_Factory.create(chatsListNavigatorProvider, checkedProvider(userComponent::getConversationUseCases), checkedProvider(userComponent::getChatsUseCases), checkedProvider(userComponent::getChatParticipantsUseCases), checkedProvider(userComponent::getChatListUseCases), chatBottomSheetUseCasesProvider, bsViewModelChatProvider, chatListItemMapperProvider, checkedProvider(userComponent::getChatsListPageUseCases));
    }

    @Override
    public void inject(ChatsListFragment chatsListFragment) {
      injectChatsListFragment(chatsListFragment);
    }

    private ChatsListFragment injectChatsListFragment(ChatsListFragment instance) {
      // The base-class member is set first, then the fragment's own fields.
      DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, new DaggerViewModelFactory<>(CleanPresenterStorage_Factory.create(chatsListPresenterProvider)));
      // These nine fields are read straight from the user graph at injection, not through the
      // providers above, so whether the fragment and its presenter share an instance depends on
      // what the user graph hands out.
      ChatsListFragment_MembersInjector.injectConversationUseCases(instance, Preconditions.checkNotNull(userComponent.getConversationUseCases(), "Cannot return null from a non-@Nullable component method"));
      ChatsListFragment_MembersInjector.injectChatParticipantsUseCases(instance, Preconditions.checkNotNull(userComponent.getChatParticipantsUseCases(), "Cannot return null from a non-@Nullable component method"));
      ChatsListFragment_MembersInjector.injectChatsUseCases(instance, Preconditions.checkNotNull(userComponent.getChatsUseCases(), "Cannot return null from a non-@Nullable component method"));
      ChatsListFragment_MembersInjector.injectMessagesUseCases(instance, Preconditions.checkNotNull(userComponent.getMessagesUseCases(), "Cannot return null from a non-@Nullable component method"));
      ChatsListFragment_MembersInjector.injectUserUseCases(instance, Preconditions.checkNotNull(userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method"));
      ChatsListFragment_MembersInjector.injectInvitesUseCases(instance, Preconditions.checkNotNull(userComponent.getInvitesUseCases(), "Cannot return null from a non-@Nullable component method"));
      ChatsListFragment_MembersInjector.injectMessageBuilder(instance, Preconditions.checkNotNull(userComponent.getRichTextInteractor(), "Cannot return null from a non-@Nullable component method"));
      ChatsListFragment_MembersInjector.injectDateTimeUseCases(instance, Preconditions.checkNotNull(userComponent.getDateTimeUseCases(), "Cannot return null from a non-@Nullable component method"));
      ChatsListFragment_MembersInjector.injectVipBenefitsUseCase(instance, Preconditions.checkNotNull(userComponent.getVipBenefitsUseCase(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * NotificationCenterModule's bindings, unscoped: the use cases over the repository over the fake
   * data source, with the user graph's use cases and navigators.
   */
  private final class NotificationCenterMainFragmentSubcomponentImpl implements NotificationCenterMainFragmentModule_ContributeNotificationCenterMainFragment.NotificationCenterMainFragmentSubcomponent {
    private final UserComponent userComponent;

    private NotificationCenterMainFragmentSubcomponentImpl(NotificationCenterMainFragmentSubcomponentBuilder builder) {
      // The only state kept; everything the fragment needs is built when inject runs.
      this.userComponent = Preconditions.checkNotNull(Components.getUserComponent(), "The user component is built at log-in");
    }

    @Override
    public void inject(NotificationCenterMainFragment notificationCenterMainFragment) {
      injectNotificationCenterMainFragment(notificationCenterMainFragment);
    }

    private NotificationCenterMainFragment injectNotificationCenterMainFragment(NotificationCenterMainFragment instance) {
      // One wrapper serves both the data source and the use cases, so both read IUserUseCases
      // through the same getter.
      Provider<drug.vokrug.user.IUserUseCases> userUseCasesProvider = checkedProvider(userComponent::getIUserUseCases);
      // The data source, repository and use-case factories are created per injection and get() is
      // called once; injecting another fragment builds a new chain.
      NotificationCenterMainFragment_MembersInjector.injectNotificationCenterUseCases(instance, NotificationCenterUseCases_Factory.create((Provider) NotificationCenterRepository_Factory.create((Provider) FakeNotificationCenterDataSource_Factory.create(userUseCasesProvider)), userUseCasesProvider, checkedProvider(userComponent::getSystemInfoUseCases), checkedProvider(userComponent::getDeepLinkNavigator), checkedProvider(userComponent::getUserNavigator)).get());
      return instance;
    }
  }

  /**
   * FeedMainPresenterModule over the seed fragment and FeedModule's bindings, unscoped: the use
   * cases over the repository over the server data source, from the user and network graphs.
   */
  private final class FeedMainFragmentSubcomponentImpl implements FeedMainFragmentModule_ContributeFeedPostFragment.FeedMainFragmentSubcomponent {
    private final UserComponent userComponent;

    /**
     * Taken from Components rather than from the builder's NetworkComponent; it is only passed on
     * to the feed cache.
     */
    private final NetworkComponent networkComponent;

    /**
     * Shared with the feed list screens through the static cache, so the presenter, this fragment
     * and the lists see one IFeedUseCases per user graph.
     */
    private Provider<IFeedUseCases> feedUseCasesProvider;

    /**
     * Kept as the concrete factory; the view model factory below wraps it in a
     * CleanPresenterStorage factory.
     */
    private FeedMainPresenter_Factory feedMainPresenterProvider;

    private FeedMainFragmentSubcomponentImpl(FeedMainFragmentSubcomponentBuilder builder) {
      this.userComponent = Preconditions.checkNotNull(Components.getUserComponent(), "The user component is built at log-in");
      this.networkComponent = Components.getNetworkComponent();
      // initialize needs both graphs assigned above.
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FeedMainFragmentSubcomponentBuilder builder) {
      // Returns the cached provider when the user graph is unchanged.
      this.feedUseCasesProvider = feedUseCasesProvider(userComponent, networkComponent);
      // The presenter's bundle comes from FeedMainPresenterModule applied to the seed fragment; a
      // new module object is made per subcomponent.
      this.feedMainPresenterProvider = FeedMainPresenter_Factory.create(FeedMainPresenterModule_GetBundleFactory.create(new FeedMainPresenterModule(), InstanceFactory.create(builder.seedInstance)), feedUseCasesProvider, checkedProvider(userComponent::getICommonNavigator));
    }

    @Override
    public void inject(FeedMainFragment feedMainFragment) {
      injectFeedMainFragment(feedMainFragment);
    }

    private FeedMainFragment injectFeedMainFragment(FeedMainFragment instance) {
      DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, new DaggerViewModelFactory<>(CleanPresenterStorage_Factory.create(feedMainPresenterProvider)));
      // feedUseCasesProvider is a DoubleCheck, so the instance set here is the same one the
      // presenter and the feed lists receive for this user graph.
      FeedMainFragment_MembersInjector.injectFeedUseCases(instance, feedUseCasesProvider.get());
      return instance;
    }
  }

  /**
   * Cache key: the last user graph a feed provider was built for; null until the first call.
   */
  private static UserComponent feedUserComponent;

  /**
   * The DoubleCheck provider built for feedUserComponent; replaced whenever a different user graph
   * arrives.
   */
  private static Provider<IFeedUseCases> feedUseCases;

  /**
   * FeedModule's bindings: the use cases over the repository over the server data source, from the
   * user and network graphs, one per user graph, as the feed's screens share its posts (a post made
   * on the feed tab shows in its list and opens on the post screen).
   */
  @SuppressWarnings("unchecked")
  static synchronized Provider<IFeedUseCases> feedUseCasesProvider(UserComponent userComponent, NetworkComponent networkComponent) {
    // Compared by reference, not equals. Example: calls with graphs A, A, B, A yield providers P1,
    // P1 (reused), P2, then a new P3, because only the most recent graph is remembered. The
    // network graph is not part of the key; on a hit that argument is ignored.
    if (feedUserComponent == userComponent) return feedUseCases;
    // The method is static and synchronized, so the key and the provider change together for
    // concurrent callers.
    feedUserComponent = userComponent;
    // DoubleCheck makes every get() return the same use cases object, built on first use, with its
    // dependencies read lazily through checkedProvider; networkComponent::getIServerDataSource
    // binds its receiver now, so a null network graph throws here.
    return feedUseCases = DoubleCheck.provider((Provider) FeedUseCases_Factory.create(checkedProvider(userComponent::getAppContext), (Provider) FeedRepository_Factory.create((Provider) FeedServerDataSource_Factory.create(checkedProvider(networkComponent::getIServerDataSource), checkedProvider(networkComponent::getIServerDataParser), checkedProvider(networkComponent::getImageCompressUseCases), checkedProvider(userComponent::getConfigUseCases))), checkedProvider(userComponent::getIUserUseCases), checkedProvider(userComponent::getDateTimeUseCases), checkedProvider(userComponent::getConfigUseCases), checkedProvider(userComponent::getICommonNavigator)));
  }

  /**
   * ContentListFragment's members over the user graph, with the list's IContentListUseCases as the
   * fragment's module binds it: the presenter through a fresh CleanPresenterStorage, the post and
   * notice delegates, and one AdDelegate binding over the user graph's ad view holders for both ad
   * fields (the ad SDK stand-ins answer no fill).
   */
  @SuppressWarnings("unchecked")
  static dagger.MembersInjector<Object> contentListFragmentMembersInjector(UserComponent userComponent, Provider<IContentListUseCases> contentListUseCasesProvider) {
    // Runs once per subcomponent; the content list use cases provider is the per-screen part,
    // every other dependency comes from the user graph.
    ContentListPresenter_Factory contentListPresenterProvider = ContentListPresenter_Factory.create(checkedProvider(userComponent::getICommonNavigator), checkedProvider(userComponent::getSymbolFilterUseCases), contentListUseCasesProvider, checkedProvider(userComponent::getPartnerContentPresenter), checkedProvider(userComponent::getIUserUseCases));
    // A lambda, so every get() makes a new DaggerViewModelFactory and calls
    // CleanPresenterStorage_Factory.create again.
    Provider<DaggerViewModelFactory> viewModelFactoryProvider = () -> new DaggerViewModelFactory<>(CleanPresenterStorage_Factory.create(contentListPresenterProvider));
    // Receives the same contentListUseCasesProvider as the presenter and the notice delegate, so
    // all three read one binding.
    PostDelegate_Factory postDelegateProvider = PostDelegate_Factory.create(checkedProvider(userComponent::getDateTimeUseCases), checkedProvider(userComponent::getIUserUseCases), contentListUseCasesProvider);
    // Eleven dependencies; the last is the list's own use cases.
    NoticeDelegate_Factory noticeDelegateProvider = NoticeDelegate_Factory.create(checkedProvider(userComponent::getAccountUseCases), checkedProvider(userComponent::getIUserUseCases), checkedProvider(userComponent::getFriendsUseCases), checkedProvider(userComponent::getBroadcastUseCases), checkedProvider(userComponent::getRichTextInteractor), checkedProvider(userComponent::getUserNavigator), checkedProvider(userComponent::getMessagingNavigator), checkedProvider(userComponent::getModerationNavigator), checkedProvider(userComponent::getICommonNavigator), checkedProvider(userComponent::getBroadcastNavigator), contentListUseCasesProvider);
    // One factory over the user graph's ad view holder provider.
    AdDelegate_Factory adDelegateProvider = AdDelegate_Factory.create(checkedProvider(userComponent::getAdViewHolderProvider));
    // Arguments must stay in the order of ContentListFragment_MembersInjector.create's parameters,
    // or values land in the wrong fields.
    return ContentListFragment_MembersInjector.create(viewModelFactoryProvider, checkedProvider(userComponent::getDateTimeUseCases), checkedProvider(userComponent::getImageUseCases), checkedProvider(userComponent::getIUserUseCases), checkedProvider(userComponent::getSymbolFilterUseCases), checkedProvider(userComponent::getICommonNavigator), checkedProvider(userComponent::getPartnerContentPresenter), postDelegateProvider, noticeDelegateProvider, adDelegateProvider, adDelegateProvider);
  }

  /**
   * FeedListSubscriptionModule binds IContentListUseCases to FeedSubscriptionUseCases.
   */
  private final class FeedListFragmentSubscriptionSubcomponentImpl implements FeedListFragmentSubscriptionModule_ContributeFeedListFragmentSubscription.FeedListFragmentSubscriptionSubcomponent {
    private final UserComponent userComponent;

    private final dagger.MembersInjector<Object> contentListFragmentMembersInjector;

    @SuppressWarnings("unchecked")
    private FeedListFragmentSubscriptionSubcomponentImpl(FeedListFragmentSubscriptionSubcomponentBuilder builder) {
      // Checked before the injector is built, because the helper binds method references on it at
      // once.
      this.userComponent = Preconditions.checkNotNull(Components.getUserComponent(), "The user component is built at log-in");
      // Wraps the shared feed provider for this user graph in FeedSubscriptionUseCases' factory,
      // so this list and the interest list draw from one IFeedUseCases.
      this.contentListFragmentMembersInjector = contentListFragmentMembersInjector(userComponent, (Provider) FeedSubscriptionUseCases_Factory.create(feedUseCasesProvider(userComponent, Components.getNetworkComponent())));
    }

    @Override
    public void inject(FeedListFragmentSubscription feedListFragmentSubscription) {
      // Reuses the injector built in the constructor; only FeedListFragmentSubscription reaches
      // this subcomponent through the injector map.
      contentListFragmentMembersInjector.injectMembers(feedListFragmentSubscription);
    }
  }

  /**
   * FeedListInterestModule binds IContentListUseCases to FeedInterestUseCases.
   */
  private final class FeedListFragmentInterestSubcomponentImpl implements FeedListFragmentInterestModule_ContributeFeedListFragmentInterest.FeedListFragmentInterestSubcomponent {
    private final UserComponent userComponent;

    private final dagger.MembersInjector<Object> contentListFragmentMembersInjector;

    @SuppressWarnings("unchecked")
    private FeedListFragmentInterestSubcomponentImpl(FeedListFragmentInterestSubcomponentBuilder builder) {
      this.userComponent = Preconditions.checkNotNull(Components.getUserComponent(), "The user component is built at log-in");
      // Same shape as the subscription list, with FeedInterestUseCases' factory as the list's use
      // cases.
      this.contentListFragmentMembersInjector = contentListFragmentMembersInjector(userComponent, (Provider) FeedInterestUseCases_Factory.create(feedUseCasesProvider(userComponent, Components.getNetworkComponent())));
    }

    @Override
    public void inject(FeedListFragmentInterest feedListFragmentInterest) {
      contentListFragmentMembersInjector.injectMembers(feedListFragmentInterest);
    }
  }

  /**
   * SearchUsersListModule binds IContentListUseCases to the user graph's SearchUsersListUseCases.
   */
  private final class SearchUsersListFragmentSubcomponentImpl implements SearchUsersListFragmentModule_ContributeSearchUsersList.SearchUsersListFragmentSubcomponent {
    private final UserComponent userComponent;

    private final dagger.MembersInjector<Object> contentListFragmentMembersInjector;

    @SuppressWarnings("unchecked")
    private SearchUsersListFragmentSubcomponentImpl(SearchUsersListFragment seedInstance) {
      this.userComponent = Preconditions.checkNotNull(Components.getUserComponent(), "The user component is built at log-in");
      // The raw cast passes the SearchUsersListUseCases provider where IContentListUseCases is
      // expected; the user graph is asked for it on each get().
      this.contentListFragmentMembersInjector = contentListFragmentMembersInjector(userComponent, (Provider) checkedProvider(userComponent::getSearchUsersListUseCases));
    }

    @Override
    public void inject(SearchUsersListFragment searchUsersListFragment) {
      // Delegates to the injector built once in the constructor.
      contentListFragmentMembersInjector.injectMembers(searchUsersListFragment);
    }
  }

  private final class PhotoLineFragmentSubcomponentImpl implements PhotoLineFragmentModule_ContributePhotoLineFragment.PhotoLineFragmentSubcomponent {
    private final UserComponent userComponent;

    private PhotoLineFragmentSubcomponentImpl(PhotoLineFragment seedInstance) {
      // Checked at construction, so a missing user graph fails when the subcomponent is built.
      this.userComponent = Preconditions.checkNotNull(Components.getUserComponent(), "The user component is built at log-in");
    }

    @Override
    public void inject(PhotoLineFragment photoLineFragment) {
      // Builds a new MembersInjector on every inject; both dependencies are read from the user
      // graph lazily.
      PhotoLineFragment_MembersInjector.create(checkedProvider(userComponent::getPhotoLineUseCases), checkedProvider(userComponent::getIUserUseCases)).injectMembers(photoLineFragment);
    }
  }

  /**
   * SearchUsersFragment has no injected members; its subcomponent only lets the fragment's
   * AndroidSupportInjection.inject find an injector.
   */
  private final class SearchUsersFragmentSubcomponentImpl implements SearchUsersFragmentModule_ContributeSearchUsersFragment.SearchUsersFragmentSubcomponent {
    private SearchUsersFragmentSubcomponentImpl(SearchUsersFragment seedInstance) {
    }

    @Override
    public void inject(SearchUsersFragment searchUsersFragment) {
    }
  }

  /**
   * A provider forwarding to the user graph on each get(); a null result throws.
   */
  private static <T> Provider<T> checkedProvider(final Provider<T> getter) {
    // Nothing is cached: repeated gets return whatever the graph hands out each time. Method
    // references passed in, such as userComponent::getX, bind their receiver when created, so a
    // null graph throws when the wrapper is made and a null result only when get() runs.
    return () -> Preconditions.checkNotNull(getter.get(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The forwarders below hold the NetworkComponent given to them and repeat the lookup on every
   * get(); none caches, and each throws NullPointerException with the shown message if the graph
   * answers null.
   */
  private static class ContextProvider implements Provider<Context> {
    private final NetworkComponent networkComponent;

    ContextProvider(NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(networkComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ShortcutComponentProvider implements Provider<ShortcutComponent> {
    private final NetworkComponent networkComponent;

    ShortcutComponentProvider(NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
    }

    @Override
    public ShortcutComponent get() {
      return Preconditions.checkNotNull(networkComponent.getShortcutComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NotificationsManagerComponentProvider implements Provider<NotificationsAppScopeUseCases> {
    private final NetworkComponent networkComponent;

    NotificationsManagerComponentProvider(NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
    }

    @Override
    public NotificationsAppScopeUseCases get() {
      return Preconditions.checkNotNull(networkComponent.getNotificationsManagerComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConnectionUseCasesProvider implements Provider<IConnectionUseCases> {
    private final NetworkComponent networkComponent;

    ConnectionUseCasesProvider(NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
    }

    @Override
    public IConnectionUseCases get() {
      return Preconditions.checkNotNull(networkComponent.getConnectionUseCases(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoginServiceProvider implements Provider<LoginService> {
    private final NetworkComponent networkComponent;

    LoginServiceProvider(NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
    }

    @Override
    public LoginService get() {
      return Preconditions.checkNotNull(networkComponent.getLoginService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ICommonNavigatorProvider implements Provider<ICommonNavigator> {
    private final NetworkComponent networkComponent;

    ICommonNavigatorProvider(NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
    }

    @Override
    public ICommonNavigator get() {
      return Preconditions.checkNotNull(networkComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthStorageProvider implements Provider<AuthStorage> {
    private final NetworkComponent networkComponent;

    AuthStorageProvider(NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
    }

    @Override
    public AuthStorage get() {
      return Preconditions.checkNotNull(networkComponent.getAuthStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only through logoutNavigatorProvider by the exit dialog's injection.
   */
  private static class LogoutNavigatorProvider implements Provider<ILogoutNavigator> {
    private final NetworkComponent networkComponent;

    LogoutNavigatorProvider(NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
    }

    @Override
    public ILogoutNavigator get() {
      return Preconditions.checkNotNull(networkComponent.getLogoutNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private final class ExitDialogFragmentSubcomponentFactory implements ExitDialogFragmentModule_ContributeFragment.ExitDialogFragmentSubcomponent.Factory {
    @Override
    public ExitDialogFragmentModule_ContributeFragment.ExitDialogFragmentSubcomponent create(Object instance) {
      // The instance is null-checked and dropped; the subcomponent holds no state.
      Preconditions.checkNotNull(instance);
      return new ExitDialogFragmentSubcomponentImpl();
    }
  }

  /**
   * The exit menu that IMainScreenNavigator.openExitMenu shows over the activity: the view model
   * ExitDialogFragmentViewModelModule binds and the network graph's log-out navigator.
   */
  private final class ExitDialogFragmentSubcomponentImpl implements ExitDialogFragmentModule_ContributeFragment.ExitDialogFragmentSubcomponent {
    @Override
    public void inject(Object instance) {
      // The cast relies on the map routing only ExitDialogFragment here; any other type would
      // throw ClassCastException. ExitDialogViewModelImpl's factory takes no dependencies, and a
      // new MembersInjector is built per injection.
      ExitDialogFragment_MembersInjector.create((Provider) ExitDialogViewModelImpl_Factory.create(), logoutNavigatorProvider).injectMembers((ExitDialogFragment) instance);
    }
  }

  private final class SubscriptionsBottomSheetFragmentSubcomponentFactory implements SubscriptionFragmentModule_GetSubscriptionsFragment.SubscriptionsBottomSheetFragmentSubcomponent.Factory {
    @Override
    public SubscriptionFragmentModule_GetSubscriptionsFragment.SubscriptionsBottomSheetFragmentSubcomponent create(Object instance) {
      // The new subcomponent reads the user graph in its field initializer, so this call throws if
      // no user graph exists.
      Preconditions.checkNotNull(instance);
      return new SubscriptionsBottomSheetFragmentSubcomponentImpl();
    }
  }

  /** The subscriptions sheet that ISubscriptionsNavigator shows: the view model SubscriptionsViewModelModule binds. */
  private final class SubscriptionsBottomSheetFragmentSubcomponentImpl implements SubscriptionFragmentModule_GetSubscriptionsFragment.SubscriptionsBottomSheetFragmentSubcomponent {
    /**
     * Initialized when create(...) constructs the subcomponent, not when inject runs.
     */
    private final UserComponent userComponent = Preconditions.checkNotNull(Components.getUserComponent(), "The user component is built at log-in");

    @Override
    public void inject(Object instance) {
      // Six user-graph dependencies feed the view model factory, each read lazily; a new
      // MembersInjector is made per injection.
      SubscriptionsBottomSheetFragment_MembersInjector.create(SubscriptionsViewModel_Factory.create(checkedProvider(userComponent::getSubscriptionsRepository),
          checkedProvider(userComponent::getRichTextInteractor), checkedProvider(userComponent::getUserNavigator), checkedProvider(userComponent::getDeepLinkNavigator),
          checkedProvider(userComponent::getDeepLinkUseCases), checkedProvider(userComponent::getVideoStreamsUseCases))).injectMembers(instance);
    }
  }

  /** LauncherUIModule: the launcher page's view model, over the network graph's auth statistics. */
  private final class LauncherFragmentSubcomponentImpl implements drug.vokrug.launcher.di.LauncherUIModule_GetLauncherFragment.LauncherFragmentSubcomponent {
    @Override
    public void inject(drug.vokrug.launcher.presentation.LauncherFragment fragment) {
      // Reads only the network graph, through Components, so the launcher can be injected without
      // a user graph; getAuthStatUseCase runs each time the lambda is invoked, not at injection.
      drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.launcher.presentation.LauncherViewModelModule_ProvideLauncherViewModelFactory.provideLauncherViewModel(new drug.vokrug.launcher.presentation.LauncherViewModelModule(), fragment,
          new DaggerViewModelFactory<>(() -> drug.vokrug.launcher.presentation.LauncherViewModelImpl_Factory.newInstance(Preconditions.checkNotNull(Components.getNetworkComponent().getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method")))));
    }
  }
}
