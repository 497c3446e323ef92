/*
 * Builds PreferencesComponent instances for Dagger from a Context provider. get() fetches the
 * context and constructs a new component on every call, and that component opens both of its
 * preference files.
 */
package drug.vokrug.system.component;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class PreferencesComponent_Factory implements Factory<PreferencesComponent> {
    private final Provider<Context> ctxProvider;

    public PreferencesComponent_Factory(Provider<Context> ctxProvider) {
        this.ctxProvider = ctxProvider;
    }

    @Override
    public PreferencesComponent get() {
        return newInstance(ctxProvider.get());
    }

    public static PreferencesComponent_Factory create(Provider<Context> ctx) {
        return new PreferencesComponent_Factory(ctx);
    }

    public static PreferencesComponent newInstance(Context ctx) {
        return new PreferencesComponent(ctx);
    }
}
