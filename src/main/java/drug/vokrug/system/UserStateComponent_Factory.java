/*
 * Dagger factory that builds a UserStateComponent from the AppStateComponent given by an injected
 * raw provider. Each get resolves the provider again and creates a new component.
 */
package drug.vokrug.system;

import drug.vokrug.system.component.AppStateComponent;

public final class UserStateComponent_Factory implements dagger.internal.Factory {
    private final javax.inject.Provider stateComponentProvider;

    public UserStateComponent_Factory(javax.inject.Provider stateComponentProvider) {
        this.stateComponentProvider = stateComponentProvider;
    }

    @Override
    public UserStateComponent get() {
        // The cast throws ClassCastException if the provider is bound to some other type.
        return newInstance((AppStateComponent) stateComponentProvider.get());
    }

    public static UserStateComponent_Factory create(javax.inject.Provider stateComponentProvider) {
        // Returns a new factory on each call, wrapping the given provider.
        return new UserStateComponent_Factory(stateComponentProvider);
    }

    public static UserStateComponent newInstance(AppStateComponent stateComponent) {
        return new UserStateComponent(stateComponent);
    }
}
