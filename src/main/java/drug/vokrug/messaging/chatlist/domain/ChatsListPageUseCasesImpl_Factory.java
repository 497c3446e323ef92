/*
 * Builds ChatsListPageUseCasesImpl, the widest dependency set in this package. Its thirteen
 * collaborators cover conversations, participants, messages, chats, the chats list, pinning,
 * invites, users, online status, images, chat folders, the chat-list page repository and Rx
 * schedulers. Each is held as a javax.inject Provider, so nothing is resolved until get() runs.
 * get() then resolves all thirteen in one pass and passes them by position to newInstance(), which
 * forwards them unchanged to the constructor. The parameter order must stay identical across the
 * constructor, create(), get() and newInstance(), since position is the only link between them.
 */
package drug.vokrug.messaging.chatlist.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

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

public final class ChatsListPageUseCasesImpl_Factory implements Factory<ChatsListPageUseCasesImpl> {
  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  private final Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider;

  private final Provider<IMessagesUseCases> messagesUseCasesProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  /**
   * Typed as the IChatsListUseCases interface rather than a concrete class, so the binding chosen
   * for that interface decides which implementation is injected.
   */
  private final Provider<IChatsListUseCases> chatsListUseCasesProvider;

  private final Provider<IChatPinningUseCases> chatPinningUseCasesProvider;

  private final Provider<IInvitesUseCases> invitesUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IOnlineStatusUseCases> onlineStatusUseCasesProvider;

  /**
   * Named imagesUseCasesProvider but typed IImageUseCases; it becomes the tenth constructor
   * argument.
   */
  private final Provider<IImageUseCases> imagesUseCasesProvider;

  private final Provider<IChatFoldersUseCases> chatFoldersUseCasesProvider;

  /**
   * The only repository among the thirteen dependencies; the rest are use cases plus the
   * schedulers provider.
   */
  private final Provider<IChatListPageRepository> repositoryProvider;

  private final Provider<RxSchedulersProvider> schedulersProvider;

  /**
   * Stores the providers without calling them, so constructing this factory does no work on the
   * object graph.
   */
  public ChatsListPageUseCasesImpl_Factory(
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatsListUseCases> chatsListUseCasesProvider,
      Provider<IChatPinningUseCases> chatPinningUseCasesProvider,
      Provider<IInvitesUseCases> invitesUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IOnlineStatusUseCases> onlineStatusUseCasesProvider,
      Provider<IImageUseCases> imagesUseCasesProvider,
      Provider<IChatFoldersUseCases> chatFoldersUseCasesProvider,
      Provider<IChatListPageRepository> repositoryProvider,
      Provider<RxSchedulersProvider> schedulersProvider) {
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
    // Every call resolves all thirteen providers, even if some of them return cached objects. The
    // page use cases returned is still a new object each time, because newInstance() calls the
    // constructor.
    return newInstance(conversationUseCasesProvider.get(), chatParticipantsUseCasesProvider.get(), messagesUseCasesProvider.get(), chatsUseCasesProvider.get(), chatsListUseCasesProvider.get(), chatPinningUseCasesProvider.get(), invitesUseCasesProvider.get(), userUseCasesProvider.get(), onlineStatusUseCasesProvider.get(), imagesUseCasesProvider.get(), chatFoldersUseCasesProvider.get(), repositoryProvider.get(), schedulersProvider.get());
  }

  /**
   * A static entry point that takes the same thirteen providers, in the same order as the
   * constructor, and simply delegates to it.
   */
  public static ChatsListPageUseCasesImpl_Factory create(
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatsListUseCases> chatsListUseCasesProvider,
      Provider<IChatPinningUseCases> chatPinningUseCasesProvider,
      Provider<IInvitesUseCases> invitesUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IOnlineStatusUseCases> onlineStatusUseCasesProvider,
      Provider<IImageUseCases> imagesUseCasesProvider,
      Provider<IChatFoldersUseCases> chatFoldersUseCasesProvider,
      Provider<IChatListPageRepository> repositoryProvider,
      Provider<RxSchedulersProvider> schedulersProvider) {
    return new ChatsListPageUseCasesImpl_Factory(conversationUseCasesProvider, chatParticipantsUseCasesProvider, messagesUseCasesProvider, chatsUseCasesProvider, chatsListUseCasesProvider, chatPinningUseCasesProvider, invitesUseCasesProvider, userUseCasesProvider, onlineStatusUseCasesProvider, imagesUseCasesProvider, chatFoldersUseCasesProvider, repositoryProvider, schedulersProvider);
  }

  /**
   * Constructs the use cases from already resolved objects. The parameter named schedulersProvider
   * is the RxSchedulersProvider dependency itself, not a javax.inject Provider.
   */
  public static ChatsListPageUseCasesImpl newInstance(IConversationUseCases conversationUseCases,
      IChatParticipantsUseCases chatParticipantsUseCases, IMessagesUseCases messagesUseCases,
      IChatsUseCases chatsUseCases, IChatsListUseCases chatsListUseCases,
      IChatPinningUseCases chatPinningUseCases, IInvitesUseCases invitesUseCases,
      IUserUseCases userUseCases, IOnlineStatusUseCases onlineStatusUseCases,
      IImageUseCases imagesUseCases, IChatFoldersUseCases chatFoldersUseCases,
      IChatListPageRepository repository, RxSchedulersProvider schedulersProvider) {
    // All thirteen parameter types are distinct, so a reordering mistake here shows up as a
    // compile error rather than as wrong wiring.
    return new ChatsListPageUseCasesImpl(conversationUseCases, chatParticipantsUseCases, messagesUseCases, chatsUseCases, chatsListUseCases, chatPinningUseCases, invitesUseCases, userUseCases, onlineStatusUseCases, imagesUseCases, chatFoldersUseCases, repository, schedulersProvider);
  }
}
