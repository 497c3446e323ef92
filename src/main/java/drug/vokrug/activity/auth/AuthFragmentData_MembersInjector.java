/*
 * Injects an AuthFragmentData with four dependencies: the three every auth fragment receives, plus
 * a ChooseImagesNavigator. The first three go through the AuthFragment_MembersInjector helpers.
 * The image navigator goes through AuthFragmentPhotoSelectorHolder_MembersInjector, so both helper
 * sets take this screen as their target. Providers are stored at construction and only read inside
 * injectMembers.
 */
package drug.vokrug.activity.auth;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;

import javax.inject.Provider;

public final class AuthFragmentData_MembersInjector implements MembersInjector<AuthFragmentData> {
    private final Provider<IAuthUseCases> authUseCasesProvider;

    private final Provider<IAuthNavigator> authNavigatorProvider;

    private final Provider<ICommonNavigator> commonNavigatorProvider;

    /**
     * This is the one dependency here that the Agreement and City injectors do not supply; it is
     * used only in the last injection step.
     */
    private final Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider;

    public AuthFragmentData_MembersInjector(Provider<IAuthUseCases> authUseCasesProvider, Provider<IAuthNavigator> authNavigatorProvider, Provider<ICommonNavigator> commonNavigatorProvider, Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider) {
        this.authUseCasesProvider = authUseCasesProvider;
        this.authNavigatorProvider = authNavigatorProvider;
        this.commonNavigatorProvider = commonNavigatorProvider;
        this.chooseImagesNavigatorProvider = chooseImagesNavigatorProvider;
    }

    public static MembersInjector<AuthFragmentData> create(Provider<IAuthUseCases> authUseCasesProvider, Provider<IAuthNavigator> authNavigatorProvider, Provider<ICommonNavigator> commonNavigatorProvider, Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider) {
        return new AuthFragmentData_MembersInjector(authUseCasesProvider, authNavigatorProvider, commonNavigatorProvider, chooseImagesNavigatorProvider);
    }

    /**
     * The base auth fields are set before the image navigator. Each get runs once per call, so a
     * second injection fetches fresh values from the providers.
     */
    @Override
    public void injectMembers(AuthFragmentData instance) {
        AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
        AuthFragment_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
        AuthFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
        AuthFragmentPhotoSelectorHolder_MembersInjector.injectChooseImagesNavigator(instance, chooseImagesNavigatorProvider.get());
    }
}
