/*
 * Supplies a ModalActionsViewModel for injection: get() takes a ChatListFragment from its
 * provider, passes it to ChatListBSViewModelModule.bsViewModelChat and returns the result once it
 * has passed the null check.
 */
package drug.vokrug.messaging.chatlist.presentation.viewmodel;

import drug.vokrug.messaging.chatlist.presentation.ChatListFragment;
import drug.vokrug.uikit.modalactions.ModalActionsViewModel;

public final class ChatListBSViewModelModule_BsViewModelChatFactory implements dagger.internal.Factory {
    private final ChatListBSViewModelModule module;
    /**
     * This is a raw Provider, so its value is checked only by the cast in get(); a provider that
     * yields anything other than a ChatListFragment fails there with ClassCastException.
     */
    private final javax.inject.Provider chatFragmentProvider;

    public ChatListBSViewModelModule_BsViewModelChatFactory(ChatListBSViewModelModule module, javax.inject.Provider chatFragmentProvider) {
        this.module = module;
        this.chatFragmentProvider = chatFragmentProvider;
    }

    /**
     * Static so a caller that already holds the fragment can skip the provider. The module result
     * passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ModalActionsViewModel bsViewModelChat(ChatListBSViewModelModule instance,
            ChatListFragment chatFragment) {
        ModalActionsViewModel model = instance.bsViewModelChat(chatFragment);
        // null check of the provided value
        dagger.internal.Preconditions.checkNotNullFromProvides(model);
        return model;
    }

    public static ChatListBSViewModelModule_BsViewModelChatFactory create(
            ChatListBSViewModelModule module, javax.inject.Provider chatFragmentProvider) {
        return new ChatListBSViewModelModule_BsViewModelChatFactory(module,
                chatFragmentProvider);
    }

    @Override
    public ModalActionsViewModel get() {
        // Nothing is cached here: each call fetches the fragment again and asks the module again,
        // so whether results are shared depends on the module and the provider.
        return bsViewModelChat(module, (ChatListFragment) chatFragmentProvider.get());
    }
}
