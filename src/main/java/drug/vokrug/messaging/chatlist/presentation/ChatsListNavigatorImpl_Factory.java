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
 * Builds a ChatsListNavigatorImpl from ten suppliers. The constructor, create and newInstance pass
 * the arguments positionally, so all three must stay in ChatsListNavigatorImpl's parameter order.
 */
@SuppressWarnings("WeakerAccess")
public final class ChatsListNavigatorImpl_Factory implements ad.c_2 {
  private final dn.a_2 commonNavigatorProvider;

  private final dn.a_2 userNavigatorProvider;

  private final dn.a_2 selectNavigatorProvider;

  private final dn.a_2 messagingNavigatorProvider;

  private final dn.a_2 userUseCasesProvider;

  private final dn.a_2 chatPinningUseCasesProvider;

  /**
   * The name mentions an implementation, but its value is only cast to the IChatsUseCases
   * interface. Any object implementing that interface is accepted.
   */
  private final dn.a_2 chatsUseCasesImplProvider;

  private final dn.a_2 chatParticipantsUseCasesProvider;

  private final dn.a_2 chatBottomSheetUseCasesProvider;

  private final dn.a_2 openChatSourceUseCaseProvider;

  public ChatsListNavigatorImpl_Factory(dn.a_2 commonNavigatorProvider,
      dn.a_2 userNavigatorProvider,
      dn.a_2 selectNavigatorProvider,
      dn.a_2 messagingNavigatorProvider,
      dn.a_2 userUseCasesProvider,
      dn.a_2 chatPinningUseCasesProvider,
      dn.a_2 chatsUseCasesImplProvider,
      dn.a_2 chatParticipantsUseCasesProvider,
      dn.a_2 chatBottomSheetUseCasesProvider,
      dn.a_2 openChatSourceUseCaseProvider) {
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
   * Calls all ten get() methods on each call and caches nothing. Each navigator gets what the
   * suppliers return at that moment. A supplier of the wrong type fails its cast here with
   * ClassCastException.
   */
  @Override
  public ChatsListNavigatorImpl get() {
    return newInstance((ICommonNavigator) commonNavigatorProvider.get(), (IUserNavigator) userNavigatorProvider.get(), (ISelectNavigator) selectNavigatorProvider.get(), (IMessagingNavigator) messagingNavigatorProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (IChatPinningUseCases) chatPinningUseCasesProvider.get(), (IChatsUseCases) chatsUseCasesImplProvider.get(), (IChatParticipantsUseCases) chatParticipantsUseCasesProvider.get(), (ChatBottomSheetUseCases) chatBottomSheetUseCasesProvider.get(), (ChatFoldersOpenChatSourceUseCase) openChatSourceUseCaseProvider.get());
  }

  /**
   * Static shortcut that behaves the same as the constructor.
   */
  public static ChatsListNavigatorImpl_Factory create(
      dn.a_2 commonNavigatorProvider,
      dn.a_2 userNavigatorProvider,
      dn.a_2 selectNavigatorProvider,
      dn.a_2 messagingNavigatorProvider,
      dn.a_2 userUseCasesProvider,
      dn.a_2 chatPinningUseCasesProvider,
      dn.a_2 chatsUseCasesImplProvider,
      dn.a_2 chatParticipantsUseCasesProvider,
      dn.a_2 chatBottomSheetUseCasesProvider,
      dn.a_2 openChatSourceUseCaseProvider) {
    return new ChatsListNavigatorImpl_Factory(commonNavigatorProvider, userNavigatorProvider, selectNavigatorProvider, messagingNavigatorProvider, userUseCasesProvider, chatPinningUseCasesProvider, chatsUseCasesImplProvider, chatParticipantsUseCasesProvider, chatBottomSheetUseCasesProvider, openChatSourceUseCaseProvider);
  }

  /**
   * Builds a navigator straight from ready dependencies and skips the suppliers. Nothing is
   * checked for null on the way to the constructor.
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
