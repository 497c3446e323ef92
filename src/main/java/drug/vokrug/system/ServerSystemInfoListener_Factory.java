/*
 * Dagger factory that builds a ServerSystemInfoListener from a ClientComponent taken from an
 * injected provider. Each get asks the provider again and returns a new listener. create makes a
 * new factory on each call.
 */
package drug.vokrug.system;

import drug.vokrug.server.data.ClientComponent;

public final class ServerSystemInfoListener_Factory implements dagger.internal.Factory {
    private final javax.inject.Provider clientComponentProvider;

    public ServerSystemInfoListener_Factory(javax.inject.Provider clientComponentProvider) {
        this.clientComponentProvider = clientComponentProvider;
    }

    @Override
    public ServerSystemInfoListener get() {
        // The raw Provider returns Object, so the cast throws ClassCastException if the binding
        // supplies a different type.
        return newInstance((ClientComponent) clientComponentProvider.get());
    }

    public static ServerSystemInfoListener_Factory create(javax.inject.Provider clientComponentProvider) {
        return new ServerSystemInfoListener_Factory(clientComponentProvider);
    }

    public static ServerSystemInfoListener newInstance(ClientComponent clientComponent) {
        return new ServerSystemInfoListener(clientComponent);
    }
}
