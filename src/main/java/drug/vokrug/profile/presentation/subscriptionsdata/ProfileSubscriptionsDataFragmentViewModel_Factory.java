/*
 * Dagger factory that builds ProfileSubscriptionsDataFragmentViewModel from a user use-case
 * provider and a navigator provider. Both providers are resolved on every get(), so each call
 * creates a new view model.
 */
package drug.vokrug.profile.presentation.subscriptionsdata;

import dagger.internal.Factory;

import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class ProfileSubscriptionsDataFragmentViewModel_Factory implements Factory {

    private final Provider userUseCasesProvider;
    private final Provider navigatorProvider;

    public ProfileSubscriptionsDataFragmentViewModel_Factory(Provider userUseCasesProvider,
                                                             Provider navigatorProvider) {
        this.userUseCasesProvider = userUseCasesProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public ProfileSubscriptionsDataFragmentViewModel get() {
        // Each cast assumes its provider is bound to exactly that type. A mismatch fails with a
        // ClassCastException when get() runs.
        return newInstance((IUserUseCases) userUseCasesProvider.get(),
                (ProfileSubscriptionsDataNavigator) navigatorProvider.get());
    }

    /**
     * Keeps the providers unresolved until get() is called.
     */
    public static ProfileSubscriptionsDataFragmentViewModel_Factory create(
            Provider userUseCasesProvider, Provider navigatorProvider) {
        return new ProfileSubscriptionsDataFragmentViewModel_Factory(userUseCasesProvider, navigatorProvider);
    }

    public static ProfileSubscriptionsDataFragmentViewModel newInstance(IUserUseCases userUseCases,
                                                                        ProfileSubscriptionsDataNavigator navigator) {
        return new ProfileSubscriptionsDataFragmentViewModel(userUseCases, navigator);
    }
}
