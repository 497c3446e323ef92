package drug.vokrug.messaging.chatlist.presentation.viewmodel;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.messaging.chatlist.presentation.ChatListFragment;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.ICommandNavigator;

/**
 * Pairs the fragment with a view-model factory to obtain the navigator. The fragment provider is
 * always queried before the factory provider.
 */
@SuppressWarnings("unchecked")
public final class ChatListViewModelModule_ProvideCommandNavigatorFactory implements ad.c_2 {
    private final ChatListViewModelModule module;
    private final dn.a_2 fragmentProvider;
    private final dn.a_2 factoryProvider;

    public ChatListViewModelModule_ProvideCommandNavigatorFactory(ChatListViewModelModule module,
            dn.a_2 fragmentProvider,
            dn.a_2 factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    public static ChatListViewModelModule_ProvideCommandNavigatorFactory create(ChatListViewModelModule module,
            dn.a_2 fragmentProvider,
            dn.a_2 factoryProvider) {
        return new ChatListViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider,
                factoryProvider);
    }

    /**
     * The factory's type argument is not checked at run time. A factory for another view model
     * passes through here and fails only inside the module call or later.
     */
    public static ICommandNavigator provideCommandNavigator(ChatListViewModelModule instance,
            ChatListFragment fragment, DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
        ICommandNavigator navigator = instance.provideCommandNavigator(fragment, factory);
        // null check of the provided value
        a.a_2.h(navigator);
        return navigator;
    }

    @Override
    public ICommandNavigator get() {
        // This raw DaggerViewModelFactory cast is the unchecked conversion suppressed on the
        // class.
        return provideCommandNavigator(module, (ChatListFragment) fragmentProvider.get(),
                (DaggerViewModelFactory) factoryProvider.get());
    }
}
