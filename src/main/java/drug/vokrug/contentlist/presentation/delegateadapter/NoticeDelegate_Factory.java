/*
 * Builds NoticeDelegate instances from eleven providers that cover account, user, friends,
 * broadcast, rich text, navigation and content list dependencies. get calls every provider once
 * per call, casts each value and hands all eleven to newInstance, which passes them by position to
 * the NoticeDelegate constructor. Each get therefore returns a new delegate. create and the
 * constructor only store the providers, and the same parameter order runs through all four
 * parameter lists.
 */
package drug.vokrug.contentlist.presentation.delegateadapter;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.broadcast.IBroadcastNavigator;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.contentlist.domain.IContentListUseCases;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.moderation.IModerationNavigator;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;

/**
 * The providers are raw, so a provider that returns the wrong type is caught only at its cast in
 * get, with ClassCastException.
 */
public final class NoticeDelegate_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider accountUseCasesProvider;

  private final javax.inject.Provider userUseCasesProvider;

  private final javax.inject.Provider friendsUseCasesProvider;

  private final javax.inject.Provider broadcastUseCasesProvider;

  private final javax.inject.Provider richTextInteractorProvider;

  private final javax.inject.Provider userNavigatorProvider;

  private final javax.inject.Provider messagingNavigatorProvider;

  private final javax.inject.Provider moderationNavigatorProvider;

  private final javax.inject.Provider commonNavigatorProvider;

  private final javax.inject.Provider broadcastNavigatorProvider;

  private final javax.inject.Provider contentListUseCasesProvider;

  /**
   * Keeps the providers without calling them, so nothing is built until get runs. The eleven
   * parameters are positional and must follow the same order as in create, get and newInstance.
   */
  public NoticeDelegate_Factory(javax.inject.Provider accountUseCasesProvider,
      javax.inject.Provider userUseCasesProvider,
      javax.inject.Provider friendsUseCasesProvider,
      javax.inject.Provider broadcastUseCasesProvider,
      javax.inject.Provider richTextInteractorProvider,
      javax.inject.Provider userNavigatorProvider,
      javax.inject.Provider messagingNavigatorProvider,
      javax.inject.Provider moderationNavigatorProvider,
      javax.inject.Provider commonNavigatorProvider,
      javax.inject.Provider broadcastNavigatorProvider,
      javax.inject.Provider contentListUseCasesProvider) {
    this.accountUseCasesProvider = accountUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.broadcastUseCasesProvider = broadcastUseCasesProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.messagingNavigatorProvider = messagingNavigatorProvider;
    this.moderationNavigatorProvider = moderationNavigatorProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.broadcastNavigatorProvider = broadcastNavigatorProvider;
    this.contentListUseCasesProvider = contentListUseCasesProvider;
  }

  @Override
  public NoticeDelegate get() {
    // The providers are called left to right in this order. If one of them throws, no
    // NoticeDelegate is built and any values already fetched are dropped.
    return newInstance((IAccountUseCases) accountUseCasesProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (IFriendsUseCases) friendsUseCasesProvider.get(), (IBroadcastUseCases) broadcastUseCasesProvider.get(), (IRichTextInteractor) richTextInteractorProvider.get(), (IUserNavigator) userNavigatorProvider.get(), (IMessagingNavigator) messagingNavigatorProvider.get(), (IModerationNavigator) moderationNavigatorProvider.get(), (ICommonNavigator) commonNavigatorProvider.get(), (IBroadcastNavigator) broadcastNavigatorProvider.get(), (IContentListUseCases) contentListUseCasesProvider.get());
  }

  /**
   * Forwards to the constructor in the same order. The compiler does not catch two swapped
   * providers, because the parameters are raw, so a swap shows up only when get casts the values.
   */
  public static NoticeDelegate_Factory create(javax.inject.Provider accountUseCasesProvider,
      javax.inject.Provider userUseCasesProvider,
      javax.inject.Provider friendsUseCasesProvider,
      javax.inject.Provider broadcastUseCasesProvider,
      javax.inject.Provider richTextInteractorProvider,
      javax.inject.Provider userNavigatorProvider,
      javax.inject.Provider messagingNavigatorProvider,
      javax.inject.Provider moderationNavigatorProvider,
      javax.inject.Provider commonNavigatorProvider,
      javax.inject.Provider broadcastNavigatorProvider,
      javax.inject.Provider contentListUseCasesProvider) {
    return new NoticeDelegate_Factory(accountUseCasesProvider, userUseCasesProvider, friendsUseCasesProvider, broadcastUseCasesProvider, richTextInteractorProvider, userNavigatorProvider, messagingNavigatorProvider, moderationNavigatorProvider, commonNavigatorProvider, broadcastNavigatorProvider, contentListUseCasesProvider);
  }

  /**
   * Creates a NoticeDelegate from ready objects and bypasses the providers. The arguments go to
   * the constructor in the same order they are received.
   */
  public static NoticeDelegate newInstance(IAccountUseCases accountUseCases,
      IUserUseCases userUseCases, IFriendsUseCases friendsUseCases,
      IBroadcastUseCases broadcastUseCases, IRichTextInteractor richTextInteractor,
      IUserNavigator userNavigator, IMessagingNavigator messagingNavigator,
      IModerationNavigator moderationNavigator, ICommonNavigator commonNavigator,
      IBroadcastNavigator broadcastNavigator, IContentListUseCases contentListUseCases) {
    return new NoticeDelegate(accountUseCases, userUseCases, friendsUseCases, broadcastUseCases, richTextInteractor, userNavigator, messagingNavigator, moderationNavigator, commonNavigator, broadcastNavigator, contentListUseCases);
  }
}
