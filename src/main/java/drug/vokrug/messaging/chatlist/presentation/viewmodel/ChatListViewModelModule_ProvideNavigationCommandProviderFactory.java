/*
 * Supplies an INavigationCommandProvider: get() takes a ChatListFragment and a
 * DaggerViewModelFactory from two providers and hands both to
 * ChatListViewModelModule.provideNavigationCommandProvider. Its inputs have the same types as
 * those of the command navigator provider in this package; what each one builds from them is
 * decided by the module.
 */
package drug.vokrug.messaging.chatlist.presentation.viewmodel;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.messaging.chatlist.presentation.ChatListFragment;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;

@SuppressWarnings("unchecked")
public final class ChatListViewModelModule_ProvideNavigationCommandProviderFactory implements dagger.internal.Factory {
    private final ChatListViewModelModule module;
    private final javax.inject.Provider fragmentProvider;
    /**
     * This provider is stored raw, and get() casts its value to DaggerViewModelFactory before the
     * module sees it.
     */
    private final javax.inject.Provider factoryProvider;

    public ChatListViewModelModule_ProvideNavigationCommandProviderFactory(ChatListViewModelModule module,
            javax.inject.Provider fragmentProvider,
            javax.inject.Provider factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    /**
     * This static entry point is equivalent to the constructor. Neither one resolves a provider,
     * so construction succeeds even when a provider would throw on get().
     */
    public static ChatListViewModelModule_ProvideNavigationCommandProviderFactory create(ChatListViewModelModule module,
            javax.inject.Provider fragmentProvider,
            javax.inject.Provider factoryProvider) {
        return new ChatListViewModelModule_ProvideNavigationCommandProviderFactory(module, fragmentProvider,
                factoryProvider);
    }

    /**
     * The result passes through Preconditions.checkNotNullFromProvides before it is returned, like the other providers here. The
     * generic factory type is not checked at run time.
     */
    public static INavigationCommandProvider provideNavigationCommandProvider(ChatListViewModelModule instance,
            ChatListFragment fragment, DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
        INavigationCommandProvider provider = instance.provideNavigationCommandProvider(fragment, factory);
        // null check of the provided value
        dagger.internal.Preconditions.checkNotNullFromProvides(provider);
        return provider;
    }

    @Override
    public INavigationCommandProvider get() {
        // Each call resolves the fragment first, then the factory, then calls the module, with no
        // caching in this class. A provider that returns the wrong type fails with
        // ClassCastException at the matching cast.
        return provideNavigationCommandProvider(module, (ChatListFragment) fragmentProvider.get(),
                (DaggerViewModelFactory) factoryProvider.get());
    }
}
