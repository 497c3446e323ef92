/*
 * Builds AppClientComponent instances for Dagger from two providers, one for a
 * RemoteConfigComponent and one for a ClientComponent. get() fetches both dependencies and
 * constructs a new component on every call, passing them to the constructor in that order. create
 * wraps the providers. newInstance skips the providers when both dependencies are already at hand.
 */
package drug.vokrug.system.component;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.system.fcm.RemoteConfigComponent;

public final class AppClientComponent_Factory implements Factory<AppClientComponent> {
    private final Provider<RemoteConfigComponent> remoteConfigComponentProvider;
    private final Provider<ClientComponent> clientComponentProvider;

    public AppClientComponent_Factory(Provider<RemoteConfigComponent> remoteConfigComponentProvider, Provider<ClientComponent> clientComponentProvider) {
        this.remoteConfigComponentProvider = remoteConfigComponentProvider;
        this.clientComponentProvider = clientComponentProvider;
    }

    @Override
    public AppClientComponent get() {
        return newInstance(remoteConfigComponentProvider.get(), clientComponentProvider.get());
    }

    public static AppClientComponent_Factory create(Provider<RemoteConfigComponent> rcc, Provider<ClientComponent> cc) {
        return new AppClientComponent_Factory(rcc, cc);
    }

    public static AppClientComponent newInstance(RemoteConfigComponent rcc, ClientComponent cc) {
        return new AppClientComponent(rcc, cc);
    }
}
