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

/**
 * Builds a ChatListItemMapper from twelve suppliers. Arguments are positional and go through the
 * constructor, create and newInstance unchanged, so all three must keep ChatListItemMapper's
 * parameter order. Reordering one list alone would pass the wrong dependency, or fail a cast.
 */
public final class ChatListItemMapper_Factory implements ad.c_2 {
  private final dn.a_2 userUseCasesProvider;

  private final dn.a_2 chatsListPageUseCasesProvider;

  private final dn.a_2 messagesUseCasesProvider;

  private final dn.a_2 chatsUseCasesProvider;

  private final dn.a_2 locationUseCasesProvider;

  private final dn.a_2 dateTimeUseCasesProvider;

  private final dn.a_2 messageToTopRepositoryProvider;

  private final dn.a_2 chatPinningUseCasesProvider;

  private final dn.a_2 messageBuilderProvider;

  private final dn.a_2 chatParticipantsUseCasesProvider;

  private final dn.a_2 friendsUseCasesProvider;

  private final dn.a_2 vipBenefitsUseCaseProvider;

  public ChatListItemMapper_Factory(dn.a_2 userUseCasesProvider,
      dn.a_2 chatsListPageUseCasesProvider,
      dn.a_2 messagesUseCasesProvider,
      dn.a_2 chatsUseCasesProvider,
      dn.a_2 locationUseCasesProvider,
      dn.a_2 dateTimeUseCasesProvider,
      dn.a_2 messageToTopRepositoryProvider,
      dn.a_2 chatPinningUseCasesProvider,
      dn.a_2 messageBuilderProvider,
      dn.a_2 chatParticipantsUseCasesProvider,
      dn.a_2 friendsUseCasesProvider,
      dn.a_2 vipBenefitsUseCaseProvider) {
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
   * Every supplier's get() is called on each call and nothing is cached here. Each mapper gets
   * whatever the suppliers return at that moment, shared or new.
   */
  @Override
  public ChatListItemMapper get() {
    // messageBuilderProvider is the supplier that fills the IRichTextInteractor parameter. A
    // supplier of any other type fails this cast with ClassCastException when get() runs, not when
    // the factory is built.
    return newInstance((IUserUseCases) userUseCasesProvider.get(), (IChatsListPageUseCases) chatsListPageUseCasesProvider.get(), (IMessagesUseCases) messagesUseCasesProvider.get(), (IChatsUseCases) chatsUseCasesProvider.get(), (ILocationUseCases) locationUseCasesProvider.get(), (IDateTimeUseCases) dateTimeUseCasesProvider.get(), (IMessageToTopRepository) messageToTopRepositoryProvider.get(), (IChatPinningUseCases) chatPinningUseCasesProvider.get(), (IRichTextInteractor) messageBuilderProvider.get(), (IChatParticipantsUseCases) chatParticipantsUseCasesProvider.get(), (IFriendsUseCases) friendsUseCasesProvider.get(), (IVipBenefitsUseCase) vipBenefitsUseCaseProvider.get());
  }

  /**
   * Static shortcut that behaves the same as calling the constructor with the same twelve
   * suppliers.
   */
  public static ChatListItemMapper_Factory create(
      dn.a_2 userUseCasesProvider,
      dn.a_2 chatsListPageUseCasesProvider,
      dn.a_2 messagesUseCasesProvider,
      dn.a_2 chatsUseCasesProvider,
      dn.a_2 locationUseCasesProvider,
      dn.a_2 dateTimeUseCasesProvider,
      dn.a_2 messageToTopRepositoryProvider,
      dn.a_2 chatPinningUseCasesProvider,
      dn.a_2 messageBuilderProvider,
      dn.a_2 chatParticipantsUseCasesProvider,
      dn.a_2 friendsUseCasesProvider,
      dn.a_2 vipBenefitsUseCaseProvider) {
    return new ChatListItemMapper_Factory(userUseCasesProvider, chatsListPageUseCasesProvider, messagesUseCasesProvider, chatsUseCasesProvider, locationUseCasesProvider, dateTimeUseCasesProvider, messageToTopRepositoryProvider, chatPinningUseCasesProvider, messageBuilderProvider, chatParticipantsUseCasesProvider, friendsUseCasesProvider, vipBenefitsUseCaseProvider);
  }

  /**
   * Builds a mapper from instances already in hand and skips the suppliers. No argument is checked
   * for null before it reaches the constructor.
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
