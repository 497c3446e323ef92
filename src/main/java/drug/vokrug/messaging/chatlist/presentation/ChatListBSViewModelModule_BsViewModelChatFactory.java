/*
 * Supplies a ModalActionsViewModel by asking ChatListBSViewModelModule.bsViewModelChat for one,
 * built from a ChatsListFragment that is fetched from its provider on each get call. If the module
 * method returns null, an exception is thrown rather than handing null on.
 */
package drug.vokrug.messaging.chatlist.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.uikit.modalactions.ModalActionsViewModel;

import javax.inject.Provider;

public final class ChatListBSViewModelModule_BsViewModelChatFactory implements Factory<ModalActionsViewModel> {
  private final ChatListBSViewModelModule module;

  private final Provider<ChatsListFragment> chatFragmentProvider;

  public ChatListBSViewModelModule_BsViewModelChatFactory(ChatListBSViewModelModule module,
      Provider<ChatsListFragment> chatFragmentProvider) {
    this.module = module;
    this.chatFragmentProvider = chatFragmentProvider;
  }

  @Override
  public ModalActionsViewModel get() {
    return provideInstance(module, chatFragmentProvider);
  }

  public static ModalActionsViewModel provideInstance(ChatListBSViewModelModule module,
      Provider<ChatsListFragment> chatFragmentProvider) {
    // The fragment is fetched from its provider at call time, not when the factory is built, so
    // each get sees whatever fragment the provider returns at that moment.
    return proxyBsViewModelChat(module, chatFragmentProvider.get());
  }

  public static ChatListBSViewModelModule_BsViewModelChatFactory create(
      ChatListBSViewModelModule module, Provider<ChatsListFragment> chatFragmentProvider) {
    return new ChatListBSViewModelModule_BsViewModelChatFactory(module, chatFragmentProvider);
  }

  public static ModalActionsViewModel proxyBsViewModelChat(ChatListBSViewModelModule instance,
      ChatsListFragment chatFragment) {
    // If bsViewModelChat returns null, checkNotNull throws a NullPointerException carrying this
    // message, so callers can rely on a non-null view model.
    return Preconditions.checkNotNull(
        instance.bsViewModelChat(chatFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
