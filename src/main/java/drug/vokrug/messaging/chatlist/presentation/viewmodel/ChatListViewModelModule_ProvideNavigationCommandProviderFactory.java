package drug.vokrug.messaging.chatlist.presentation.viewmodel;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.messaging.chatlist.presentation.ChatListFragment;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;

/**
 * Takes the same fragment and CommandNavigatorViewModel factory inputs as the command-navigator
 * factory but yields an INavigationCommandProvider. The two are separate module calls, so whether
 * they share an instance is up to the module.
 */
@SuppressWarnings("unchecked")
public final class ChatListViewModelModule_ProvideNavigationCommandProviderFactory implements ad.c_2 {
    private final ChatListViewModelModule module;
    private final dn.a_2 fragmentProvider;
    private final dn.a_2 factoryProvider;

    public ChatListViewModelModule_ProvideNavigationCommandProviderFactory(ChatListViewModelModule module,
            dn.a_2 fragmentProvider,
            dn.a_2 factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    public static ChatListViewModelModule_ProvideNavigationCommandProviderFactory create(ChatListViewModelModule module,
            dn.a_2 fragmentProvider,
            dn.a_2 factoryProvider) {
        return new ChatListViewModelModule_ProvideNavigationCommandProviderFactory(module, fragmentProvider,
                factoryProvider);
    }

    /**
     * The result passes through a.a_2.h before it is returned, like the other providers here. The
     * generic factory type is not checked at run time.
     */
    public static INavigationCommandProvider provideNavigationCommandProvider(ChatListViewModelModule instance,
            ChatListFragment fragment, DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
        INavigationCommandProvider provider = instance.provideNavigationCommandProvider(fragment, factory);
        // null check of the provided value
        a.a_2.h(provider);
        return provider;
    }

    @Override
    public INavigationCommandProvider get() {
        return provideNavigationCommandProvider(module, (ChatListFragment) fragmentProvider.get(),
                (DaggerViewModelFactory) factoryProvider.get());
    }
}
