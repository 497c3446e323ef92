/*
 * Dagger factory for ProfileSubscriptionsDataNavigator. On each get() it resolves a main-screen
 * navigator and a subscriptions navigator and passes them to newInstance.
 * ProfileSubscriptionsDataFragmentViewModel_Factory consumes its result through navigatorProvider.
 */
package drug.vokrug.profile.presentation.subscriptionsdata;

import dagger.internal.Factory;

import com.lannetia.subscriptions.ISubscriptionsNavigator;

import drug.vokrug.IMainScreenNavigator;

import javax.inject.Provider;

public final class ProfileSubscriptionsDataNavigator_Factory implements Factory {

    private final Provider mainScreenNavigatorProvider;
    private final Provider subscriptionsNavigatorProvider;

    public ProfileSubscriptionsDataNavigator_Factory(Provider mainScreenNavigatorProvider,
                                                     Provider subscriptionsNavigatorProvider) {
        this.mainScreenNavigatorProvider = mainScreenNavigatorProvider;
        this.subscriptionsNavigatorProvider = subscriptionsNavigatorProvider;
    }

    @Override
    public ProfileSubscriptionsDataNavigator get() {
        // Both providers are called on every get(), so a new navigator is created each time unless
        // the enclosing graph caches this factory.
        return newInstance((IMainScreenNavigator) mainScreenNavigatorProvider.get(),
                (ISubscriptionsNavigator) subscriptionsNavigatorProvider.get());
    }

    public static ProfileSubscriptionsDataNavigator_Factory create(Provider mainScreenNavigatorProvider,
                                                                   Provider subscriptionsNavigatorProvider) {
        return new ProfileSubscriptionsDataNavigator_Factory(mainScreenNavigatorProvider, subscriptionsNavigatorProvider);
    }

    /**
     * The constructor's parameter order is main-screen navigator first, then subscriptions
     * navigator. Callers bypassing get() must follow it.
     */
    public static ProfileSubscriptionsDataNavigator newInstance(IMainScreenNavigator mainScreenNavigator,
                                                                ISubscriptionsNavigator subscriptionsNavigator) {
        return new ProfileSubscriptionsDataNavigator(mainScreenNavigator, subscriptionsNavigator);
    }
}
