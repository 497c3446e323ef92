package drug.vokrug.messaging.chatlist.domain;

import ad.c_2;

import dn.a_2;

import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.invites.IInvitesUseCases;
import drug.vokrug.messaging.chat.data.RxSchedulersProvider;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases;
import drug.vokrug.messaging.chatlist.data.IChatListPageRepository;
import drug.vokrug.user.IOnlineStatusUseCases;
import drug.vokrug.user.IUserUseCases;

/**
 * This builds the chat list page use cases from thirteen collaborators. Two of them,
 * IChatsListUseCases and IChatPinningUseCases, are themselves built by other factories in this
 * package.
 */
public final class ChatsListPageUseCasesImpl_Factory implements c_2<ChatsListPageUseCasesImpl> {
  private final a_2<IConversationUseCases> conversationUseCasesProvider;

  private final a_2<IChatParticipantsUseCases> chatParticipantsUseCasesProvider;

  private final a_2<IMessagesUseCases> messagesUseCasesProvider;

  private final a_2<IChatsUseCases> chatsUseCasesProvider;

  /**
   * The page use cases depend on the list use cases through their interface. Whatever instance the
   * provider returns is the one the page sees.
   */
  private final a_2<IChatsListUseCases> chatsListUseCasesProvider;

  private final a_2<IChatPinningUseCases> chatPinningUseCasesProvider;

  private final a_2<IInvitesUseCases> invitesUseCasesProvider;

  private final a_2<IUserUseCases> userUseCasesProvider;

  private final a_2<IOnlineStatusUseCases> onlineStatusUseCasesProvider;

  private final a_2<IImageUseCases> imagesUseCasesProvider;

  private final a_2<IChatFoldersUseCases> chatFoldersUseCasesProvider;

  private final a_2<IChatListPageRepository> repositoryProvider;

  private final a_2<RxSchedulersProvider> schedulersProvider;

  /**
   * The thirteen parameters appear in the same order in this constructor, create() and
   * newInstance(). Adding a dependency means inserting it at the same position in all three, plus
   * in get().
   */
  public ChatsListPageUseCasesImpl_Factory(
      a_2<IConversationUseCases> conversationUseCasesProvider,
      a_2<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      a_2<IMessagesUseCases> messagesUseCasesProvider,
      a_2<IChatsUseCases> chatsUseCasesProvider,
      a_2<IChatsListUseCases> chatsListUseCasesProvider,
      a_2<IChatPinningUseCases> chatPinningUseCasesProvider,
      a_2<IInvitesUseCases> invitesUseCasesProvider,
      a_2<IUserUseCases> userUseCasesProvider,
      a_2<IOnlineStatusUseCases> onlineStatusUseCasesProvider,
      a_2<IImageUseCases> imagesUseCasesProvider,
      a_2<IChatFoldersUseCases> chatFoldersUseCasesProvider,
      a_2<IChatListPageRepository> repositoryProvider,
      a_2<RxSchedulersProvider> schedulersProvider) {
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
    this.messagesUseCasesProvider = messagesUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.chatsListUseCasesProvider = chatsListUseCasesProvider;
    this.chatPinningUseCasesProvider = chatPinningUseCasesProvider;
    this.invitesUseCasesProvider = invitesUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.onlineStatusUseCasesProvider = onlineStatusUseCasesProvider;
    this.imagesUseCasesProvider = imagesUseCasesProvider;
    this.chatFoldersUseCasesProvider = chatFoldersUseCasesProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ChatsListPageUseCasesImpl get() {
    // All thirteen providers are resolved on every call, even those the page may not use right
    // away. Each call returns a new ChatsListPageUseCasesImpl.
    return newInstance(conversationUseCasesProvider.get(), chatParticipantsUseCasesProvider.get(), messagesUseCasesProvider.get(), chatsUseCasesProvider.get(), chatsListUseCasesProvider.get(), chatPinningUseCasesProvider.get(), invitesUseCasesProvider.get(), userUseCasesProvider.get(), onlineStatusUseCasesProvider.get(), imagesUseCasesProvider.get(), chatFoldersUseCasesProvider.get(), repositoryProvider.get(), schedulersProvider.get());
  }

  public static ChatsListPageUseCasesImpl_Factory create(
      a_2<IConversationUseCases> conversationUseCasesProvider,
      a_2<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      a_2<IMessagesUseCases> messagesUseCasesProvider,
      a_2<IChatsUseCases> chatsUseCasesProvider,
      a_2<IChatsListUseCases> chatsListUseCasesProvider,
      a_2<IChatPinningUseCases> chatPinningUseCasesProvider,
      a_2<IInvitesUseCases> invitesUseCasesProvider,
      a_2<IUserUseCases> userUseCasesProvider,
      a_2<IOnlineStatusUseCases> onlineStatusUseCasesProvider,
      a_2<IImageUseCases> imagesUseCasesProvider,
      a_2<IChatFoldersUseCases> chatFoldersUseCasesProvider,
      a_2<IChatListPageRepository> repositoryProvider,
      a_2<RxSchedulersProvider> schedulersProvider) {
    return new ChatsListPageUseCasesImpl_Factory(conversationUseCasesProvider, chatParticipantsUseCasesProvider, messagesUseCasesProvider, chatsUseCasesProvider, chatsListUseCasesProvider, chatPinningUseCasesProvider, invitesUseCasesProvider, userUseCasesProvider, onlineStatusUseCasesProvider, imagesUseCasesProvider, chatFoldersUseCasesProvider, repositoryProvider, schedulersProvider);
  }

  /**
   * Every parameter type here is distinct, so reordering arguments is rejected by the compiler.
   * The order still has to match the ChatsListPageUseCasesImpl constructor.
   */
  public static ChatsListPageUseCasesImpl newInstance(IConversationUseCases conversationUseCases,
      IChatParticipantsUseCases chatParticipantsUseCases, IMessagesUseCases messagesUseCases,
      IChatsUseCases chatsUseCases, IChatsListUseCases chatsListUseCases,
      IChatPinningUseCases chatPinningUseCases, IInvitesUseCases invitesUseCases,
      IUserUseCases userUseCases, IOnlineStatusUseCases onlineStatusUseCases,
      IImageUseCases imagesUseCases, IChatFoldersUseCases chatFoldersUseCases,
      IChatListPageRepository repository, RxSchedulersProvider schedulersProvider) {
    return new ChatsListPageUseCasesImpl(conversationUseCases, chatParticipantsUseCases, messagesUseCases, chatsUseCases, chatsListUseCases, chatPinningUseCases, invitesUseCases, userUseCases, onlineStatusUseCases, imagesUseCases, chatFoldersUseCases, repository, schedulersProvider);
  }
}
