/*
 * Builds ContextAccessComponent instances for Dagger from a Context provider. get() fetches the
 * context and constructs a new component on every call, so each call also creates its own
 * main-looper Handler.
 */
package drug.vokrug.system.component;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class ContextAccessComponent_Factory implements Factory<ContextAccessComponent> {
    private final Provider<Context> contextProvider;

    public ContextAccessComponent_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ContextAccessComponent get() {
        return newInstance(contextProvider.get());
    }

    public static ContextAccessComponent_Factory create(Provider<Context> contextProvider) {
        return new ContextAccessComponent_Factory(contextProvider);
    }

    public static ContextAccessComponent newInstance(Context context) {
        return new ContextAccessComponent(context);
    }
}
