/*
 * Supplies the chat list's IChatListViewModel: get() passes the ChatListFragment and a
 * DaggerViewModelFactory for ChatListViewModelImpl to ChatListViewModelModule.provideViewModel and
 * returns the result once it has passed the null check.
 */
package drug.vokrug.messaging.chatlist.presentation.viewmodel;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.messaging.chatlist.presentation.ChatListFragment;

@SuppressWarnings("unchecked")
public final class ChatListViewModelModule_ProvideViewModelFactory implements dagger.internal.Factory {
    private final ChatListViewModelModule module;
    private final javax.inject.Provider fragmentProvider;
    /**
     * The factory is typed for ChatListViewModelImpl, the class that ChatListViewModelImpl_Factory
     * constructs. The raw Provider leaves that pairing unchecked at run time.
     */
    private final javax.inject.Provider factoryProvider;

    public ChatListViewModelModule_ProvideViewModelFactory(ChatListViewModelModule module,
            javax.inject.Provider fragmentProvider,
            javax.inject.Provider factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    public static ChatListViewModelModule_ProvideViewModelFactory create(ChatListViewModelModule module,
            javax.inject.Provider fragmentProvider,
            javax.inject.Provider factoryProvider) {
        return new ChatListViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
    }

    public static IChatListViewModel provideViewModel(ChatListViewModelModule instance, ChatListFragment fragment,
            DaggerViewModelFactory<ChatListViewModelImpl> factory) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException, so
        // callers of get() can rely on a non-null IChatListViewModel.
        IChatListViewModel model = instance.provideViewModel(fragment, factory);
        // null check of the provided value
        dagger.internal.Preconditions.checkNotNullFromProvides(model);
        return model;
    }

    @Override
    public IChatListViewModel get() {
        // Both providers are queried on every call, in argument order, before the module runs.
        return provideViewModel(module, (ChatListFragment) fragmentProvider.get(),
                (DaggerViewModelFactory) factoryProvider.get());
    }
}
