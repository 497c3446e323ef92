package drug.vokrug.server.data;

import android.content.Context;

/**
 * Builds a new ClientState from the provided context on every get(). Nothing is cached.
 */
public final class ClientState_Factory implements ad.c_2 {
    private final dn.a_2 contextProvider;

    public ClientState_Factory(dn.a_2 provider) {
        this.contextProvider = provider;
    }

    public static ClientState_Factory create(dn.a_2 provider) {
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
