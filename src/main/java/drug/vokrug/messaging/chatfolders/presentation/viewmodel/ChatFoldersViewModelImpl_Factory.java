/*
 * Builds ChatFoldersViewModelImpl objects for Dagger from eleven dependencies: a command
 * navigator; chat-folder, chat-list, unread, chat, conversation, deep-link, folder-config,
 * last-open-folder-index and pinning use cases; and a rate-us repository. Each dependency is held
 * as its own Provider. get() reads all eleven, casts each to its type and passes them to
 * newInstance, which calls the view model constructor. create and the public constructor only
 * store the providers, so no dependency is resolved until get() runs.
 */
package drug.vokrug.messaging.chatfolders.presentation.viewmodel;

import dagger.internal.Factory;

import com.lannetia.rateus.domain.IRateUsRepository;

import javax.inject.Provider;

import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chatfolders.domain.ChatFoldersConfigUseCases;
import drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases;
import drug.vokrug.messaging.chatfolders.domain.LastOpenFolderIndexUseCase;
import drug.vokrug.messaging.chatlist.domain.ChatListUnreadUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatPinningUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatsListUseCases;
import drug.vokrug.uikit.navigation.ICommandNavigator;

/**
 * Arguments are passed by position, so field order must stay in step with the constructor, create
 * and newInstance parameter order.
 */
public final class ChatFoldersViewModelImpl_Factory implements Factory {
  private final Provider commandNavigatorProvider;

  private final Provider chatFoldersUseCasesProvider;

  private final Provider chatsListUseCasesProvider;

  /**
   * The field is named for the chats list, but it yields ChatListUnreadUseCases and is cast to
   * that class in get().
   */
  private final Provider chatsListUnreadUseCasesProvider;

  private final Provider chatsUseCasesProvider;

  private final Provider conversationUseCasesProvider;

  private final Provider deepLinkUseCasesProvider;

  private final Provider chatFoldersConfigUseCasesProvider;

  private final Provider lastOpenFolderIndexUseCaseProvider;

  private final Provider chatPinningUseCasesProvider;

  private final Provider rateUsRepositoryProvider;

  /**
   * Stores the providers without calling them, so building the factory builds none of the
   * dependencies.
   */
  public ChatFoldersViewModelImpl_Factory(Provider commandNavigatorProvider,
      Provider chatFoldersUseCasesProvider,
      Provider chatsListUseCasesProvider,
      Provider chatsListUnreadUseCasesProvider,
      Provider chatsUseCasesProvider,
      Provider conversationUseCasesProvider,
      Provider deepLinkUseCasesProvider,
      Provider chatFoldersConfigUseCasesProvider,
      Provider lastOpenFolderIndexUseCaseProvider,
      Provider chatPinningUseCasesProvider,
      Provider rateUsRepositoryProvider) {
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.chatFoldersUseCasesProvider = chatFoldersUseCasesProvider;
    this.chatsListUseCasesProvider = chatsListUseCasesProvider;
    this.chatsListUnreadUseCasesProvider = chatsListUnreadUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
    this.chatFoldersConfigUseCasesProvider = chatFoldersConfigUseCasesProvider;
    this.lastOpenFolderIndexUseCaseProvider = lastOpenFolderIndexUseCaseProvider;
    this.chatPinningUseCasesProvider = chatPinningUseCasesProvider;
    this.rateUsRepositoryProvider = rateUsRepositoryProvider;
  }

  @Override
  public ChatFoldersViewModelImpl get() {
    // Every call resolves all eleven providers again, left to right, and builds a new view model.
    // Whether a dependency object is shared depends on its own provider. A provider that returns
    // the wrong type fails with ClassCastException at its cast.
    return newInstance((ICommandNavigator) commandNavigatorProvider.get(), (IChatFoldersUseCases) chatFoldersUseCasesProvider.get(), (IChatsListUseCases) chatsListUseCasesProvider.get(), (ChatListUnreadUseCases) chatsListUnreadUseCasesProvider.get(), (IChatsUseCases) chatsUseCasesProvider.get(), (IConversationUseCases) conversationUseCasesProvider.get(), (IDeepLinkUseCases) deepLinkUseCasesProvider.get(), (ChatFoldersConfigUseCases) chatFoldersConfigUseCasesProvider.get(), (LastOpenFolderIndexUseCase) lastOpenFolderIndexUseCaseProvider.get(), (IChatPinningUseCases) chatPinningUseCasesProvider.get(), (IRateUsRepository) rateUsRepositoryProvider.get());
  }

  /**
   * Static entry that wraps the same eleven providers, in the same order, into a new factory.
   */
  public static ChatFoldersViewModelImpl_Factory create(
      Provider commandNavigatorProvider,
      Provider chatFoldersUseCasesProvider,
      Provider chatsListUseCasesProvider,
      Provider chatsListUnreadUseCasesProvider,
      Provider chatsUseCasesProvider,
      Provider conversationUseCasesProvider,
      Provider deepLinkUseCasesProvider,
      Provider chatFoldersConfigUseCasesProvider,
      Provider lastOpenFolderIndexUseCaseProvider,
      Provider chatPinningUseCasesProvider,
      Provider rateUsRepositoryProvider) {
    return new ChatFoldersViewModelImpl_Factory(commandNavigatorProvider, chatFoldersUseCasesProvider, chatsListUseCasesProvider, chatsListUnreadUseCasesProvider, chatsUseCasesProvider, conversationUseCasesProvider, deepLinkUseCasesProvider, chatFoldersConfigUseCasesProvider, lastOpenFolderIndexUseCaseProvider, chatPinningUseCasesProvider, rateUsRepositoryProvider);
  }

  /**
   * Constructs the view model directly from dependencies that are already resolved, without using
   * any provider. The argument order must match the ChatFoldersViewModelImpl constructor.
   */
  public static ChatFoldersViewModelImpl newInstance(ICommandNavigator commandNavigator,
      IChatFoldersUseCases chatFoldersUseCases, IChatsListUseCases chatsListUseCases,
      ChatListUnreadUseCases chatsListUnreadUseCases, IChatsUseCases chatsUseCases,
      IConversationUseCases conversationUseCases, IDeepLinkUseCases deepLinkUseCases,
      ChatFoldersConfigUseCases chatFoldersConfigUseCases,
      LastOpenFolderIndexUseCase lastOpenFolderIndexUseCase,
      IChatPinningUseCases chatPinningUseCases, IRateUsRepository rateUsRepository) {
    return new ChatFoldersViewModelImpl(commandNavigator, chatFoldersUseCases, chatsListUseCases, chatsListUnreadUseCases, chatsUseCases, conversationUseCases, deepLinkUseCases, chatFoldersConfigUseCases, lastOpenFolderIndexUseCase, chatPinningUseCases, rateUsRepository);
  }
}
