/*
 * Builds AppStateComponent instances for Dagger from a Context provider. get() fetches the context
 * and creates a new component on each call, and newInstance does the same from a context already
 * in hand.
 */
package drug.vokrug.system.component;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class AppStateComponent_Factory implements Factory<AppStateComponent> {
    private final Provider<Context> ctProvider;

    public AppStateComponent_Factory(Provider<Context> ctProvider) {
        this.ctProvider = ctProvider;
    }

    @Override
    public AppStateComponent get() {
        return newInstance(ctProvider.get());
    }

    public static AppStateComponent_Factory create(Provider<Context> ctx) {
        return new AppStateComponent_Factory(ctx);
    }

    public static AppStateComponent newInstance(Context ctx) {
        return new AppStateComponent(ctx);
    }
}
