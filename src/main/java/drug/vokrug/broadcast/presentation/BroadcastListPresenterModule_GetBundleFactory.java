/*
 * Supplies a Bundle on demand: it resolves a BroadcastListFragment from its provider, passes it to
 * BroadcastListPresenterModule.getBundle, and rejects a null result.
 */
package drug.vokrug.broadcast.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BroadcastListPresenterModule_GetBundleFactory implements Factory<Bundle> {
    private final BroadcastListPresenterModule module;

    private final Provider<BroadcastListFragment> fragmentProvider;

    public BroadcastListPresenterModule_GetBundleFactory(BroadcastListPresenterModule module,
            Provider<BroadcastListFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static BroadcastListPresenterModule_GetBundleFactory create(BroadcastListPresenterModule module,
            Provider<BroadcastListFragment> fragmentProvider) {
        return new BroadcastListPresenterModule_GetBundleFactory(module, fragmentProvider);
    }

    /**
     * Static path for callers that already hold the fragment; a null from module.getBundle makes
     * checkNotNullFromProvides throw NullPointerException instead of passing null on.
     */
    public static Bundle getBundle(BroadcastListPresenterModule module, BroadcastListFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.getBundle(fragment));
    }

    @Override
    public Bundle get() {
        // Resolves the fragment anew on every call, so nothing is cached here.
        return getBundle(module, fragmentProvider.get());
    }
}
