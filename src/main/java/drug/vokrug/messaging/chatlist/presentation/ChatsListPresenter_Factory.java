/*
 * Builds ChatsListPresenter objects through a constructor that takes nine collaborators: a
 * navigator, conversation, chat, participant, chat-list and page use cases, a bottom-sheet use
 * case, a modal-actions view model and a list item mapper. The factory keeps one provider per
 * constructor argument. On each get it fetches a value from every provider and constructs a new
 * presenter. Static helpers build a presenter either from providers or from values already at
 * hand, without needing a factory instance.
 */
package drug.vokrug.messaging.chatlist.presentation;

import dagger.internal.Factory;

import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatsListUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBottomSheetUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatsListPageUseCases;
import drug.vokrug.uikit.modalactions.ModalActionsViewModel;

import javax.inject.Provider;

public final class ChatsListPresenter_Factory implements Factory<ChatsListPresenter> {
  /**
   * One provider per constructor parameter of ChatsListPresenter, declared in the same order in
   * which the constructor takes them.
   */
  private final Provider<IChatsListNavigator> navigatorProvider;

  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider;

  private final Provider<IChatsListUseCases> chatsListUseCasesProvider;

  private final Provider<ChatBottomSheetUseCases> chatBottomSheetUseCasesProvider;

  private final Provider<ModalActionsViewModel> modalActionsViewModelProvider;

  private final Provider<ChatListItemMapper> chatListItemMapperProvider;

  private final Provider<IChatsListPageUseCases> chatListPageUseCasesProvider;

  /**
   * Stores the providers only; nothing is resolved until get is called, so creating the factory
   * fetches none of the dependencies.
   */
  public ChatsListPresenter_Factory(Provider<IChatsListNavigator> navigatorProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IChatsListUseCases> chatsListUseCasesProvider,
      Provider<ChatBottomSheetUseCases> chatBottomSheetUseCasesProvider,
      Provider<ModalActionsViewModel> modalActionsViewModelProvider,
      Provider<ChatListItemMapper> chatListItemMapperProvider,
      Provider<IChatsListPageUseCases> chatListPageUseCasesProvider) {
    this.navigatorProvider = navigatorProvider;
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
    this.chatsListUseCasesProvider = chatsListUseCasesProvider;
    this.chatBottomSheetUseCasesProvider = chatBottomSheetUseCasesProvider;
    this.modalActionsViewModelProvider = modalActionsViewModelProvider;
    this.chatListItemMapperProvider = chatListItemMapperProvider;
    this.chatListPageUseCasesProvider = chatListPageUseCasesProvider;
  }

  /**
   * Each call returns a new ChatsListPresenter, because provideInstance always invokes the
   * constructor; this class keeps no cached instance.
   */
  @Override
  public ChatsListPresenter get() {
    return provideInstance(navigatorProvider, conversationUseCasesProvider, chatsUseCasesProvider, chatParticipantsUseCasesProvider, chatsListUseCasesProvider, chatBottomSheetUseCasesProvider, modalActionsViewModelProvider, chatListItemMapperProvider, chatListPageUseCasesProvider);
  }

  /**
   * Resolves the nine providers left to right, in constructor argument order, as Java evaluates
   * arguments. If any provider throws, no presenter is created and the providers after it are not
   * called.
   */
  public static ChatsListPresenter provideInstance(
      Provider<IChatsListNavigator> navigatorProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IChatsListUseCases> chatsListUseCasesProvider,
      Provider<ChatBottomSheetUseCases> chatBottomSheetUseCasesProvider,
      Provider<ModalActionsViewModel> modalActionsViewModelProvider,
      Provider<ChatListItemMapper> chatListItemMapperProvider,
      Provider<IChatsListPageUseCases> chatListPageUseCasesProvider) {
    // Every provider is asked for a value on every call, so a presenter gets whatever instance
    // each provider returns at that moment, shared or new.
    return new ChatsListPresenter(navigatorProvider.get(), conversationUseCasesProvider.get(), chatsUseCasesProvider.get(), chatParticipantsUseCasesProvider.get(), chatsListUseCasesProvider.get(), chatBottomSheetUseCasesProvider.get(), modalActionsViewModelProvider.get(), chatListItemMapperProvider.get(), chatListPageUseCasesProvider.get());
  }

  /**
   * Wraps the nine providers in a new factory without calling any of them; equivalent to the
   * constructor with the same arguments in the same order.
   */
  public static ChatsListPresenter_Factory create(
      Provider<IChatsListNavigator> navigatorProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IChatsListUseCases> chatsListUseCasesProvider,
      Provider<ChatBottomSheetUseCases> chatBottomSheetUseCasesProvider,
      Provider<ModalActionsViewModel> modalActionsViewModelProvider,
      Provider<ChatListItemMapper> chatListItemMapperProvider,
      Provider<IChatsListPageUseCases> chatListPageUseCasesProvider) {
    return new ChatsListPresenter_Factory(navigatorProvider, conversationUseCasesProvider, chatsUseCasesProvider, chatParticipantsUseCasesProvider, chatsListUseCasesProvider, chatBottomSheetUseCasesProvider, modalActionsViewModelProvider, chatListItemMapperProvider, chatListPageUseCasesProvider);
  }

  /**
   * Builds a presenter from values already resolved, for callers that hold the dependencies
   * directly rather than as providers. Arguments pass through unchanged and in the same order, so
   * any null given here reaches the constructor as is.
   */
  public static ChatsListPresenter newChatsListPresenter(IChatsListNavigator navigator,
      IConversationUseCases conversationUseCases, IChatsUseCases chatsUseCases,
      IChatParticipantsUseCases chatParticipantsUseCases,
      IChatsListUseCases chatsListUseCases, ChatBottomSheetUseCases chatBottomSheetUseCases,
      ModalActionsViewModel modalActionsViewModel, ChatListItemMapper chatListItemMapper,
      IChatsListPageUseCases chatListPageUseCases) {
    return new ChatsListPresenter(navigator, conversationUseCases, chatsUseCases, chatParticipantsUseCases, chatsListUseCases, chatBottomSheetUseCases, modalActionsViewModel, chatListItemMapper, chatListPageUseCases);
  }
}
