/*
 * Supplies an ICommandNavigator: get() fetches a ChatListFragment and a DaggerViewModelFactory
 * from two providers, hands both to ChatListViewModelModule.provideCommandNavigator and returns
 * the result only if it is not null.
 */
package drug.vokrug.messaging.chatlist.presentation.viewmodel;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.messaging.chatlist.presentation.ChatListFragment;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.ICommandNavigator;

/**
 * The suppression covers the raw providers and the unparameterized DaggerViewModelFactory cast in
 * get().
 */
@SuppressWarnings("unchecked")
public final class ChatListViewModelModule_ProvideCommandNavigatorFactory implements dagger.internal.Factory {
    private final ChatListViewModelModule module;
    private final javax.inject.Provider fragmentProvider;
    /**
     * Its value reaches the module as DaggerViewModelFactory<CommandNavigatorViewModel>, but
     * because of erasure the cast checks only the raw DaggerViewModelFactory type, so a factory
     * for a different view model passes here.
     */
    private final javax.inject.Provider factoryProvider;

    public ChatListViewModelModule_ProvideCommandNavigatorFactory(ChatListViewModelModule module,
            javax.inject.Provider fragmentProvider,
            javax.inject.Provider factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    public static ChatListViewModelModule_ProvideCommandNavigatorFactory create(ChatListViewModelModule module,
            javax.inject.Provider fragmentProvider,
            javax.inject.Provider factoryProvider) {
        return new ChatListViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider,
                factoryProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
     * navigator never reaches callers. The static form also serves callers that already hold the
     * fragment and the factory.
     */
    public static ICommandNavigator provideCommandNavigator(ChatListViewModelModule instance,
            ChatListFragment fragment, DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
        ICommandNavigator navigator = instance.provideCommandNavigator(fragment, factory);
        // null check of the provided value
        dagger.internal.Preconditions.checkNotNullFromProvides(navigator);
        return navigator;
    }

    @Override
    public ICommandNavigator get() {
        // The fragment is fetched before the factory, following argument order, and every call
        // repeats both lookups and the module call.
        return provideCommandNavigator(module, (ChatListFragment) fragmentProvider.get(),
                (DaggerViewModelFactory) factoryProvider.get());
    }
}
