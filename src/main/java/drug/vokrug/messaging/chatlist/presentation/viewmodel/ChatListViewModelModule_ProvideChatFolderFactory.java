/*
 * Supplies the chat folder id: get() passes the ChatListFragment from its provider to
 * ChatListViewModelModule.provideChatFolder and boxes the long it returns.
 */
package drug.vokrug.messaging.chatlist.presentation.viewmodel;

import drug.vokrug.messaging.chatlist.presentation.ChatListFragment;

@SuppressWarnings("unchecked")
public final class ChatListViewModelModule_ProvideChatFolderFactory implements dagger.internal.Factory {
    private final ChatListViewModelModule module;
    private final javax.inject.Provider fragmentProvider;

    public ChatListViewModelModule_ProvideChatFolderFactory(ChatListViewModelModule module,
            javax.inject.Provider fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static ChatListViewModelModule_ProvideChatFolderFactory create(ChatListViewModelModule module,
            javax.inject.Provider fragmentProvider) {
        return new ChatListViewModelModule_ProvideChatFolderFactory(module, fragmentProvider);
    }

    /**
     * Unlike the other static provider methods in this package, this one has no null check,
     * because the module returns a primitive long, which cannot be null.
     */
    public static long provideChatFolder(ChatListViewModelModule instance, ChatListFragment fragment) {
        return instance.provideChatFolder(fragment);
    }

    @Override
    public Long get() {
        // Autoboxing turns the long into a Long to satisfy the Object-typed Provider contract;
        // ChatListViewModelImpl_Factory unboxes it again.
        return provideChatFolder(module, (ChatListFragment) fragmentProvider.get());
    }
}
