package drug.vokrug.profile.presentation.subscriptionsdata;

import ad.c_2;

import drug.vokrug.user.IUserUseCases;

import dn.a_2;

/**
 * Each get call creates a new view model from the current provider values.
 */
public final class ProfileSubscriptionsDataFragmentViewModel_Factory implements c_2 {

    private final a_2 userUseCasesProvider;
    private final a_2 navigatorProvider;

    public ProfileSubscriptionsDataFragmentViewModel_Factory(a_2 userUseCasesProvider,
                                                             a_2 navigatorProvider) {
        this.userUseCasesProvider = userUseCasesProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public ProfileSubscriptionsDataFragmentViewModel get() {
        // The casts assume the providers yield these types; a mismatch throws ClassCastException.
        return newInstance((IUserUseCases) userUseCasesProvider.get(),
                (ProfileSubscriptionsDataNavigator) navigatorProvider.get());
    }

    public static ProfileSubscriptionsDataFragmentViewModel_Factory create(
            a_2 userUseCasesProvider, a_2 navigatorProvider) {
        return new ProfileSubscriptionsDataFragmentViewModel_Factory(userUseCasesProvider, navigatorProvider);
    }

    public static ProfileSubscriptionsDataFragmentViewModel newInstance(IUserUseCases userUseCases,
                                                                        ProfileSubscriptionsDataNavigator navigator) {
        return new ProfileSubscriptionsDataFragmentViewModel(userUseCases, navigator);
    }
}
