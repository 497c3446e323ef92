/*
 * Dagger factory whose get() reads a Context from the provider and builds a new ClientState on
 * every call, with nothing cached.
 */
package drug.vokrug.server.data;

import android.content.Context;

public final class ClientState_Factory implements dagger.internal.Factory {
    private final javax.inject.Provider contextProvider;

    public ClientState_Factory(javax.inject.Provider provider) {
        this.contextProvider = provider;
    }

    public static ClientState_Factory create(javax.inject.Provider provider) {
        return new ClientState_Factory(provider);
    }

    public static ClientState newInstance(Context context) {
        return new ClientState(context);
    }

    @Override
    public ClientState get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
