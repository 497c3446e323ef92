/*
 * Builds VideoStreamNavigatorImpl objects for Dagger from fifteen providers. The constructor and
 * create only store them. get resolves every provider in declaration order, casts each raw result
 * to the navigator's parameter type and passes them all to newInstance, which calls the
 * constructor, so each get produces a new navigator. newInstance can also be called directly with
 * objects already in hand. Nothing here caches or checks values, so a null resolved by a provider
 * is passed on unchanged.
 */
package drug.vokrug.video;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.ISelectNavigator;
import drug.vokrug.billing.IBilling;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.stories.IStreamerOnboardingStoriesUseCase;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IVideoStreamComplaintUseCases;
import drug.vokrug.video.domain.IVideoStreamUserRolesUseCases;
import drug.vokrug.video.domain.StreamListsRefreshUseCase;
import drug.vokrug.video.presentation.bottomsheets.StreamBottomSheetsFactory;
import drug.vokrug.video.presentation.navigation.IVideoStreamWeakDialogsNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Keeps only the providers, so the factory can be asked for any number of navigators, each built
 * from a fresh round of get calls.
 */
public final class VideoStreamNavigatorImpl_Factory implements Factory {
  private final Provider conversationUseCasesProvider;

  private final Provider selectNavigatorProvider;

  private final Provider streamUseCasesProvider;

  private final Provider commonNavigatorProvider;

  private final Provider configUseCasesProvider;

  private final Provider userUseCasesProvider;

  private final Provider userRolesUseCasesProvider;

  private final Provider friendsUseCasesProvider;

  private final Provider billingNavigatorProvider;

  /**
   * Here the billing dependency is resolved to the IBilling interface, while
   * StreamViewerActivity_MembersInjector asks for the concrete Billing class.
   */
  private final Provider billingProvider;

  private final Provider streamBottomSheetsFactoryProvider;

  /**
   * Named streamWeakDialogsNavigatorProvider here but feeds the weakDialogsNavigator parameter of
   * newInstance; the link is by position, not by name.
   */
  private final Provider streamWeakDialogsNavigatorProvider;

  private final Provider streamComplaintsUseCasesProvider;

  private final Provider streamerOnboardingStoriesUseCaseProvider;

  /**
   * Last provider, resolved last in get and passed as the final constructor argument.
   */
  private final Provider streamListsRefreshUseCaseProvider;

  /**
   * All fifteen parameters share the raw Provider type, so swapping two still compiles. With
   * conversationUseCasesProvider and selectNavigatorProvider swapped, the first cast in get would
   * receive the select navigator and throw ClassCastException unless that object also implements
   * IConversationUseCases.
   */
  public VideoStreamNavigatorImpl_Factory(Provider conversationUseCasesProvider,
      Provider selectNavigatorProvider, Provider streamUseCasesProvider,
      Provider commonNavigatorProvider, Provider configUseCasesProvider,
      Provider userUseCasesProvider, Provider userRolesUseCasesProvider,
      Provider friendsUseCasesProvider, Provider billingNavigatorProvider,
      Provider billingProvider, Provider streamBottomSheetsFactoryProvider,
      Provider streamWeakDialogsNavigatorProvider, Provider streamComplaintsUseCasesProvider,
      Provider streamerOnboardingStoriesUseCaseProvider,
      Provider streamListsRefreshUseCaseProvider) {
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.selectNavigatorProvider = selectNavigatorProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.userRolesUseCasesProvider = userRolesUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.billingProvider = billingProvider;
    this.streamBottomSheetsFactoryProvider = streamBottomSheetsFactoryProvider;
    this.streamWeakDialogsNavigatorProvider = streamWeakDialogsNavigatorProvider;
    this.streamComplaintsUseCasesProvider = streamComplaintsUseCasesProvider;
    this.streamerOnboardingStoriesUseCaseProvider = streamerOnboardingStoriesUseCaseProvider;
    this.streamListsRefreshUseCaseProvider = streamListsRefreshUseCaseProvider;
  }

  @Override
  public VideoStreamNavigatorImpl get() {
    // Calls get on every provider each time, in parameter order, so the conversation use cases are
    // resolved first and the lists-refresh use case last. A throwing provider stops construction
    // before the navigator exists.
    return newInstance((IConversationUseCases) conversationUseCasesProvider.get(), (ISelectNavigator) selectNavigatorProvider.get(), (IVideoStreamUseCases) streamUseCasesProvider.get(), (ICommonNavigator) commonNavigatorProvider.get(), (IConfigUseCases) configUseCasesProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (IVideoStreamUserRolesUseCases) userRolesUseCasesProvider.get(), (IFriendsUseCases) friendsUseCasesProvider.get(), (IBillingNavigator) billingNavigatorProvider.get(), (IBilling) billingProvider.get(), (StreamBottomSheetsFactory) streamBottomSheetsFactoryProvider.get(), (IVideoStreamWeakDialogsNavigator) streamWeakDialogsNavigatorProvider.get(), (IVideoStreamComplaintUseCases) streamComplaintsUseCasesProvider.get(), (IStreamerOnboardingStoriesUseCase) streamerOnboardingStoriesUseCaseProvider.get(), (StreamListsRefreshUseCase) streamListsRefreshUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor, so the argument order must match it exactly.
   */
  public static VideoStreamNavigatorImpl_Factory create(Provider conversationUseCasesProvider,
      Provider selectNavigatorProvider, Provider streamUseCasesProvider,
      Provider commonNavigatorProvider, Provider configUseCasesProvider,
      Provider userUseCasesProvider, Provider userRolesUseCasesProvider,
      Provider friendsUseCasesProvider, Provider billingNavigatorProvider,
      Provider billingProvider, Provider streamBottomSheetsFactoryProvider,
      Provider streamWeakDialogsNavigatorProvider, Provider streamComplaintsUseCasesProvider,
      Provider streamerOnboardingStoriesUseCaseProvider,
      Provider streamListsRefreshUseCaseProvider) {
    return new VideoStreamNavigatorImpl_Factory(conversationUseCasesProvider, selectNavigatorProvider, streamUseCasesProvider, commonNavigatorProvider, configUseCasesProvider, userUseCasesProvider, userRolesUseCasesProvider, friendsUseCasesProvider, billingNavigatorProvider, billingProvider, streamBottomSheetsFactoryProvider, streamWeakDialogsNavigatorProvider, streamComplaintsUseCasesProvider, streamerOnboardingStoriesUseCaseProvider, streamListsRefreshUseCaseProvider);
  }

  /**
   * Only calls the constructor with the arguments unchanged and in the same order; the twelfth
   * argument is passed as weakDialogsNavigator.
   */
  public static VideoStreamNavigatorImpl newInstance(
      IConversationUseCases conversationUseCases, ISelectNavigator selectNavigator,
      IVideoStreamUseCases streamUseCases, ICommonNavigator commonNavigator,
      IConfigUseCases configUseCases, IUserUseCases userUseCases,
      IVideoStreamUserRolesUseCases userRolesUseCases, IFriendsUseCases friendsUseCases,
      IBillingNavigator billingNavigator, IBilling billing,
      StreamBottomSheetsFactory streamBottomSheetsFactory,
      IVideoStreamWeakDialogsNavigator weakDialogsNavigator,
      IVideoStreamComplaintUseCases streamComplaintsUseCases,
      IStreamerOnboardingStoriesUseCase streamerOnboardingStoriesUseCase,
      StreamListsRefreshUseCase streamListsRefreshUseCase) {
    return new VideoStreamNavigatorImpl(conversationUseCases, selectNavigator, streamUseCases, commonNavigator, configUseCases, userUseCases, userRolesUseCases, friendsUseCases, billingNavigator, billing, streamBottomSheetsFactory, weakDialogsNavigator, streamComplaintsUseCases, streamerOnboardingStoriesUseCase, streamListsRefreshUseCase);
  }
}
