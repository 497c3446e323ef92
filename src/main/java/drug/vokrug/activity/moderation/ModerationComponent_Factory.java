/*
 * Dagger factory for ModerationComponent. It holds one Provider per constructor argument, and each
 * get() call pulls a fresh value from all six and builds a new component through newInstance.
 * create wraps the providers, and newInstance calls the constructor directly for code that already
 * has the dependencies. The provider order must match the constructor's parameter order, because
 * values are passed by position.
 */
package drug.vokrug.activity.moderation;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.component.AppClientComponent;
import drug.vokrug.system.component.AppStateComponent;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.UsersRepository;

public final class ModerationComponent_Factory implements Factory<ModerationComponent> {
    private final Provider<IClientCore> coreProvider;
    private final Provider<Context> contextProvider;
    private final Provider<AppClientComponent> clientProvider;
    private final Provider<UsersRepository> usersProvider;
    private final Provider<PreferencesComponent> prefsProvider;
    private final Provider<AppStateComponent> stateProvider;

    public ModerationComponent_Factory(Provider<IClientCore> coreProvider, Provider<Context> contextProvider, Provider<AppClientComponent> clientProvider, Provider<UsersRepository> usersProvider, Provider<PreferencesComponent> prefsProvider, Provider<AppStateComponent> stateProvider) {
        this.coreProvider = coreProvider;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.usersProvider = usersProvider;
        this.prefsProvider = prefsProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public ModerationComponent get() {
        // Nothing is cached here, so each call makes a new component.
        return newInstance(coreProvider.get(), contextProvider.get(), clientProvider.get(), usersProvider.get(), prefsProvider.get(), stateProvider.get());
    }

    public static ModerationComponent_Factory create(Provider<IClientCore> coreProvider, Provider<Context> contextProvider, Provider<AppClientComponent> clientProvider, Provider<UsersRepository> usersProvider, Provider<PreferencesComponent> prefsProvider, Provider<AppStateComponent> stateProvider) {
        return new ModerationComponent_Factory(coreProvider, contextProvider, clientProvider, usersProvider, prefsProvider, stateProvider);
    }

    public static ModerationComponent newInstance(IClientCore core, Context ctx, AppClientComponent client, UsersRepository users, PreferencesComponent prefs, AppStateComponent state) {
        return new ModerationComponent(core, ctx, client, users, prefs, state);
    }
}
