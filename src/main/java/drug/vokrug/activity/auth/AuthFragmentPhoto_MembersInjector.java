/*
 * Injects an AuthFragmentPhoto in the same way as the data screen's injector. Three shared auth
 * dependencies go through AuthFragment_MembersInjector, and a ChooseImagesNavigator goes through
 * AuthFragmentPhotoSelectorHolder_MembersInjector. Both helper classes take this fragment as their
 * target. The four providers are held as final fields from construction, and injectMembers reads
 * each one once per call.
 */
package drug.vokrug.activity.auth;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;

import javax.inject.Provider;

public final class AuthFragmentPhoto_MembersInjector implements MembersInjector<AuthFragmentPhoto> {
    private final Provider<IAuthUseCases> authUseCasesProvider;

    private final Provider<IAuthNavigator> authNavigatorProvider;

    private final Provider<ICommonNavigator> commonNavigatorProvider;

    /**
     * This provider is used only in the last injection step, through the photo-selector helper and
     * not the base auth helper.
     */
    private final Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider;

    public AuthFragmentPhoto_MembersInjector(Provider<IAuthUseCases> authUseCasesProvider, Provider<IAuthNavigator> authNavigatorProvider, Provider<ICommonNavigator> commonNavigatorProvider, Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider) {
        this.authUseCasesProvider = authUseCasesProvider;
        this.authNavigatorProvider = authNavigatorProvider;
        this.commonNavigatorProvider = commonNavigatorProvider;
        this.chooseImagesNavigatorProvider = chooseImagesNavigatorProvider;
    }

    public static MembersInjector<AuthFragmentPhoto> create(Provider<IAuthUseCases> authUseCasesProvider, Provider<IAuthNavigator> authNavigatorProvider, Provider<ICommonNavigator> commonNavigatorProvider, Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider) {
        return new AuthFragmentPhoto_MembersInjector(authUseCasesProvider, authNavigatorProvider, commonNavigatorProvider, chooseImagesNavigatorProvider);
    }

    /**
     * Whatever each provider returns is passed straight to the helper. This method adds no null
     * checks of its own, so any validation rests with the helpers or the bindings.
     */
    @Override
    public void injectMembers(AuthFragmentPhoto instance) {
        AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
        AuthFragment_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
        AuthFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
        AuthFragmentPhotoSelectorHolder_MembersInjector.injectChooseImagesNavigator(instance, chooseImagesNavigatorProvider.get());
    }
}
