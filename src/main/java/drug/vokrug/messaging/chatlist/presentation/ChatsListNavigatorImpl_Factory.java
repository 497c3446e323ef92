/*
 * Supplies ChatsListNavigatorImpl instances for Dagger from ten providers. Four are navigators
 * (common, user, select and messaging). The other six cover users, chat pinning, chats, chat
 * participants, the chat bottom sheet and the chat-folder open-chat source. The constructor only
 * stores the providers, and get() resolves all ten and hands them to newInstance, which calls the
 * navigator constructor. Each get() call therefore yields a new navigator object, while whether
 * its dependencies are shared depends on the providers' scopes.
 */
package drug.vokrug.messaging.chatlist.presentation;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.ISelectNavigator;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBottomSheetUseCases;
import drug.vokrug.messaging.chatfolders.domain.ChatFoldersOpenChatSourceUseCase;
import drug.vokrug.messaging.chatlist.domain.IChatPinningUseCases;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;

/**
 * Silences the inspection that would suggest narrowing the public constructor and static methods
 * to weaker visibility.
 */
@SuppressWarnings("WeakerAccess")
public final class ChatsListNavigatorImpl_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider commonNavigatorProvider;

  private final javax.inject.Provider userNavigatorProvider;

  private final javax.inject.Provider selectNavigatorProvider;

  private final javax.inject.Provider messagingNavigatorProvider;

  private final javax.inject.Provider userUseCasesProvider;

  private final javax.inject.Provider chatPinningUseCasesProvider;

  /**
   * Despite the Impl in its name, this provider is cast in get() to the IChatsUseCases interface,
   * so any binding of that type satisfies it.
   */
  private final javax.inject.Provider chatsUseCasesImplProvider;

  private final javax.inject.Provider chatParticipantsUseCasesProvider;

  private final javax.inject.Provider chatBottomSheetUseCasesProvider;

  /**
   * Provides the ChatFoldersOpenChatSourceUseCase, the last argument of the navigator constructor.
   */
  private final javax.inject.Provider openChatSourceUseCaseProvider;

  /**
   * Stores the providers without calling them, so no navigator or use case is created until get()
   * runs.
   */
  public ChatsListNavigatorImpl_Factory(javax.inject.Provider commonNavigatorProvider,
      javax.inject.Provider userNavigatorProvider,
      javax.inject.Provider selectNavigatorProvider,
      javax.inject.Provider messagingNavigatorProvider,
      javax.inject.Provider userUseCasesProvider,
      javax.inject.Provider chatPinningUseCasesProvider,
      javax.inject.Provider chatsUseCasesImplProvider,
      javax.inject.Provider chatParticipantsUseCasesProvider,
      javax.inject.Provider chatBottomSheetUseCasesProvider,
      javax.inject.Provider openChatSourceUseCaseProvider) {
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.selectNavigatorProvider = selectNavigatorProvider;
    this.messagingNavigatorProvider = messagingNavigatorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.chatPinningUseCasesProvider = chatPinningUseCasesProvider;
    this.chatsUseCasesImplProvider = chatsUseCasesImplProvider;
    this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
    this.chatBottomSheetUseCasesProvider = chatBottomSheetUseCasesProvider;
    this.openChatSourceUseCaseProvider = openChatSourceUseCaseProvider;
  }

  /**
   * Resolves the providers in declaration order, and because they are raw-typed, a wrong binding
   * shows up here as ClassCastException. For example, the seventh provider must yield an
   * IChatsUseCases for the seventh newInstance parameter.
   */
  @Override
  public ChatsListNavigatorImpl get() {
    return newInstance((ICommonNavigator) commonNavigatorProvider.get(), (IUserNavigator) userNavigatorProvider.get(), (ISelectNavigator) selectNavigatorProvider.get(), (IMessagingNavigator) messagingNavigatorProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (IChatPinningUseCases) chatPinningUseCasesProvider.get(), (IChatsUseCases) chatsUseCasesImplProvider.get(), (IChatParticipantsUseCases) chatParticipantsUseCasesProvider.get(), (ChatBottomSheetUseCases) chatBottomSheetUseCasesProvider.get(), (ChatFoldersOpenChatSourceUseCase) openChatSourceUseCaseProvider.get());
  }

  /**
   * Static twin of the constructor. With ten raw Provider parameters, swapping two compiles
   * silently, so the order must follow the field list.
   */
  public static ChatsListNavigatorImpl_Factory create(
      javax.inject.Provider commonNavigatorProvider,
      javax.inject.Provider userNavigatorProvider,
      javax.inject.Provider selectNavigatorProvider,
      javax.inject.Provider messagingNavigatorProvider,
      javax.inject.Provider userUseCasesProvider,
      javax.inject.Provider chatPinningUseCasesProvider,
      javax.inject.Provider chatsUseCasesImplProvider,
      javax.inject.Provider chatParticipantsUseCasesProvider,
      javax.inject.Provider chatBottomSheetUseCasesProvider,
      javax.inject.Provider openChatSourceUseCaseProvider) {
    return new ChatsListNavigatorImpl_Factory(commonNavigatorProvider, userNavigatorProvider, selectNavigatorProvider, messagingNavigatorProvider, userUseCasesProvider, chatPinningUseCasesProvider, chatsUseCasesImplProvider, chatParticipantsUseCasesProvider, chatBottomSheetUseCasesProvider, openChatSourceUseCaseProvider);
  }

  /**
   * Typed entry point that creates the navigator from dependencies already resolved, bypassing the
   * providers and their casts.
   */
  public static ChatsListNavigatorImpl newInstance(ICommonNavigator commonNavigator,
      IUserNavigator userNavigator, ISelectNavigator selectNavigator,
      IMessagingNavigator messagingNavigator, IUserUseCases userUseCases,
      IChatPinningUseCases chatPinningUseCases, IChatsUseCases chatsUseCases,
      IChatParticipantsUseCases chatParticipantsUseCases,
      ChatBottomSheetUseCases chatBottomSheetUseCases,
      ChatFoldersOpenChatSourceUseCase openChatSourceUseCase) {
    return new ChatsListNavigatorImpl(commonNavigator, userNavigator, selectNavigator, messagingNavigator, userUseCases, chatPinningUseCases, chatsUseCases, chatParticipantsUseCases, chatBottomSheetUseCases, openChatSourceUseCase);
  }
}
