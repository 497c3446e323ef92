/*
 * Fills the injectable fields of DeleteProfileFinalStep. injectMembers takes a
 * PreferencesComponent and an ILogoutNavigator from the two providers and writes them into the
 * instance's preferences and logoutNavigator fields through the static helpers. The fields stay
 * unset until injectMembers runs on an instance that already exists.
 */
package drug.vokrug.activity.delete;

import drug.vokrug.auth.presentation.ILogoutNavigator;
import drug.vokrug.system.component.PreferencesComponent;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DeleteProfileFinalStep_MembersInjector implements MembersInjector<DeleteProfileFinalStep> {
    private final Provider<PreferencesComponent> preferencesProvider;
    private final Provider<ILogoutNavigator> logoutNavigatorProvider;

    public DeleteProfileFinalStep_MembersInjector(Provider<PreferencesComponent> preferencesProvider, Provider<ILogoutNavigator> logoutNavigatorProvider) {
        this.preferencesProvider = preferencesProvider;
        this.logoutNavigatorProvider = logoutNavigatorProvider;
    }

    @Override
    public void injectMembers(DeleteProfileFinalStep instance) {
        // Preferences are set before the logout navigator. Both providers are asked on each call,
        // so every injection gets whatever instance their scopes yield.
        injectPreferences(instance, preferencesProvider.get());
        injectLogoutNavigator(instance, logoutNavigatorProvider.get());
    }

    public static MembersInjector<DeleteProfileFinalStep> create(Provider<PreferencesComponent> preferencesProvider, Provider<ILogoutNavigator> logoutNavigatorProvider) {
        return new DeleteProfileFinalStep_MembersInjector(preferencesProvider, logoutNavigatorProvider);
    }

    /**
     * Writes the field directly, which the language allows only because the field is not private
     * and this class is in the same package.
     */
    public static void injectPreferences(DeleteProfileFinalStep instance, PreferencesComponent preferences) {
        instance.preferences = preferences;
    }

    public static void injectLogoutNavigator(DeleteProfileFinalStep instance, ILogoutNavigator logoutNavigator) {
        instance.logoutNavigator = logoutNavigator;
    }
}
