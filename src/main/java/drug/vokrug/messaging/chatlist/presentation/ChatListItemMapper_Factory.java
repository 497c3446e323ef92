/*
 * Builds ChatListItemMapper instances for Dagger from twelve providers covering users, chats,
 * messages, pinning, location, date-time, friends, VIP benefits and rich text. The constructor
 * only stores the providers. get() resolves all twelve in a fixed order and passes them to
 * newInstance, which calls the mapper constructor. create wraps providers into a factory, and
 * newInstance builds a mapper straight from dependencies that are already resolved.
 */
package drug.vokrug.messaging.chatlist.presentation;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatPinningUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatsListPageUseCases;
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.vip.IVipBenefitsUseCase;

public final class ChatListItemMapper_Factory implements dagger.internal.Factory {
  /**
   * The providers are raw-typed, so the casts in get() are the only type check. A provider bound
   * to the wrong type fails with ClassCastException when get() runs, not when the factory is
   * built.
   */
  private final javax.inject.Provider userUseCasesProvider;

  private final javax.inject.Provider chatsListPageUseCasesProvider;

  private final javax.inject.Provider messagesUseCasesProvider;

  private final javax.inject.Provider chatsUseCasesProvider;

  private final javax.inject.Provider locationUseCasesProvider;

  private final javax.inject.Provider dateTimeUseCasesProvider;

  private final javax.inject.Provider messageToTopRepositoryProvider;

  private final javax.inject.Provider chatPinningUseCasesProvider;

  /**
   * Supplies the IRichTextInteractor argument, which newInstance passes to the mapper as
   * messageBuilder.
   */
  private final javax.inject.Provider messageBuilderProvider;

  private final javax.inject.Provider chatParticipantsUseCasesProvider;

  private final javax.inject.Provider friendsUseCasesProvider;

  private final javax.inject.Provider vipBenefitsUseCaseProvider;

  /**
   * Resolves nothing, so building the factory is cheap and none of the twelve dependencies has to
   * exist yet.
   */
  public ChatListItemMapper_Factory(javax.inject.Provider userUseCasesProvider,
      javax.inject.Provider chatsListPageUseCasesProvider,
      javax.inject.Provider messagesUseCasesProvider,
      javax.inject.Provider chatsUseCasesProvider,
      javax.inject.Provider locationUseCasesProvider,
      javax.inject.Provider dateTimeUseCasesProvider,
      javax.inject.Provider messageToTopRepositoryProvider,
      javax.inject.Provider chatPinningUseCasesProvider,
      javax.inject.Provider messageBuilderProvider,
      javax.inject.Provider chatParticipantsUseCasesProvider,
      javax.inject.Provider friendsUseCasesProvider,
      javax.inject.Provider vipBenefitsUseCaseProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.chatsListPageUseCasesProvider = chatsListPageUseCasesProvider;
    this.messagesUseCasesProvider = messagesUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.locationUseCasesProvider = locationUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.messageToTopRepositoryProvider = messageToTopRepositoryProvider;
    this.chatPinningUseCasesProvider = chatPinningUseCasesProvider;
    this.messageBuilderProvider = messageBuilderProvider;
    this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.vipBenefitsUseCaseProvider = vipBenefitsUseCaseProvider;
  }

  /**
   * Each call invokes get() on every provider and returns a new ChatListItemMapper, and whether
   * the dependencies themselves are shared depends on each provider's scope. The arguments must
   * match newInstance's parameters position by position. For example, the sixth provider,
   * dateTimeUseCasesProvider, feeds the sixth parameter, IDateTimeUseCases.
   */
  @Override
  public ChatListItemMapper get() {
    return newInstance((IUserUseCases) userUseCasesProvider.get(), (IChatsListPageUseCases) chatsListPageUseCasesProvider.get(), (IMessagesUseCases) messagesUseCasesProvider.get(), (IChatsUseCases) chatsUseCasesProvider.get(), (ILocationUseCases) locationUseCasesProvider.get(), (IDateTimeUseCases) dateTimeUseCasesProvider.get(), (IMessageToTopRepository) messageToTopRepositoryProvider.get(), (IChatPinningUseCases) chatPinningUseCasesProvider.get(), (IRichTextInteractor) messageBuilderProvider.get(), (IChatParticipantsUseCases) chatParticipantsUseCasesProvider.get(), (IFriendsUseCases) friendsUseCasesProvider.get(), (IVipBenefitsUseCase) vipBenefitsUseCaseProvider.get());
  }

  /**
   * Same as the constructor. Its twelve raw Provider parameters let a swapped pair still compile,
   * so keep the order identical to the field declarations.
   */
  public static ChatListItemMapper_Factory create(
      javax.inject.Provider userUseCasesProvider,
      javax.inject.Provider chatsListPageUseCasesProvider,
      javax.inject.Provider messagesUseCasesProvider,
      javax.inject.Provider chatsUseCasesProvider,
      javax.inject.Provider locationUseCasesProvider,
      javax.inject.Provider dateTimeUseCasesProvider,
      javax.inject.Provider messageToTopRepositoryProvider,
      javax.inject.Provider chatPinningUseCasesProvider,
      javax.inject.Provider messageBuilderProvider,
      javax.inject.Provider chatParticipantsUseCasesProvider,
      javax.inject.Provider friendsUseCasesProvider,
      javax.inject.Provider vipBenefitsUseCaseProvider) {
    return new ChatListItemMapper_Factory(userUseCasesProvider, chatsListPageUseCasesProvider, messagesUseCasesProvider, chatsUseCasesProvider, locationUseCasesProvider, dateTimeUseCasesProvider, messageToTopRepositoryProvider, chatPinningUseCasesProvider, messageBuilderProvider, chatParticipantsUseCasesProvider, friendsUseCasesProvider, vipBenefitsUseCaseProvider);
  }

  /**
   * Builds a mapper without providers. Because the parameters are typed, a mismatched dependency
   * is caught at compile time here rather than by the casts in get().
   */
  public static ChatListItemMapper newInstance(IUserUseCases userUseCases,
      IChatsListPageUseCases chatsListPageUseCases, IMessagesUseCases messagesUseCases,
      IChatsUseCases chatsUseCases, ILocationUseCases locationUseCases,
      IDateTimeUseCases dateTimeUseCases, IMessageToTopRepository messageToTopRepository,
      IChatPinningUseCases chatPinningUseCases, IRichTextInteractor messageBuilder,
      IChatParticipantsUseCases chatParticipantsUseCases, IFriendsUseCases friendsUseCases,
      IVipBenefitsUseCase vipBenefitsUseCase) {
    return new ChatListItemMapper(userUseCases, chatsListPageUseCases, messagesUseCases, chatsUseCases, locationUseCases, dateTimeUseCases, messageToTopRepository, chatPinningUseCases, messageBuilder, chatParticipantsUseCases, friendsUseCases, vipBenefitsUseCase);
  }
}
