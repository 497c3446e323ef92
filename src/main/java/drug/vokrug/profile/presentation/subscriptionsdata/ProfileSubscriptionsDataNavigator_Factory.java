package drug.vokrug.profile.presentation.subscriptionsdata;

import ad.c_2;

import com.lannetia.subscriptions.ISubscriptionsNavigator;

import drug.vokrug.IMainScreenNavigator;

import dn.a_2;

/**
 * Each get call builds a new navigator, so callers do not share one instance through this factory.
 */
public final class ProfileSubscriptionsDataNavigator_Factory implements c_2 {

    private final a_2 mainScreenNavigatorProvider;
    private final a_2 subscriptionsNavigatorProvider;

    public ProfileSubscriptionsDataNavigator_Factory(a_2 mainScreenNavigatorProvider,
                                                     a_2 subscriptionsNavigatorProvider) {
        this.mainScreenNavigatorProvider = mainScreenNavigatorProvider;
        this.subscriptionsNavigatorProvider = subscriptionsNavigatorProvider;
    }

    @Override
    public ProfileSubscriptionsDataNavigator get() {
        // Argument order is main screen navigator, then subscriptions navigator. This order must
        // match the constructor.
        return newInstance((IMainScreenNavigator) mainScreenNavigatorProvider.get(),
                (ISubscriptionsNavigator) subscriptionsNavigatorProvider.get());
    }

    public static ProfileSubscriptionsDataNavigator_Factory create(a_2 mainScreenNavigatorProvider,
                                                                   a_2 subscriptionsNavigatorProvider) {
        return new ProfileSubscriptionsDataNavigator_Factory(mainScreenNavigatorProvider, subscriptionsNavigatorProvider);
    }

    public static ProfileSubscriptionsDataNavigator newInstance(IMainScreenNavigator mainScreenNavigator,
                                                                ISubscriptionsNavigator subscriptionsNavigator) {
        return new ProfileSubscriptionsDataNavigator(mainScreenNavigator, subscriptionsNavigator);
    }
}
