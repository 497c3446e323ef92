package drug.vokrug.system;

import drug.vokrug.system.component.AppStateComponent;

/**
 * Each get() builds a new UserStateComponent, casting the provider's value to AppStateComponent. A
 * wrong type throws ClassCastException.
 */
public final class UserStateComponent_Factory implements ad.c_2 {
    private final dn.a_2 stateComponentProvider;

    public UserStateComponent_Factory(dn.a_2 stateComponentProvider) {
        this.stateComponentProvider = stateComponentProvider;
    }

    @Override
    public UserStateComponent get() {
        return newInstance((AppStateComponent) stateComponentProvider.get());
    }

    public static UserStateComponent_Factory create(dn.a_2 stateComponentProvider) {
        return new UserStateComponent_Factory(stateComponentProvider);
    }

    public static UserStateComponent newInstance(AppStateComponent stateComponent) {
        return new UserStateComponent(stateComponent);
    }
}
