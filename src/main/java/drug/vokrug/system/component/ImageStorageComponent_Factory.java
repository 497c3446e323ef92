/*
 * Builds ImageStorageComponent instances for Dagger from a Context provider. Each get() fetches
 * the context and constructs a new component, which in turn creates fresh gallery and bitmap
 * storages.
 */
package drug.vokrug.system.component;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class ImageStorageComponent_Factory implements Factory<ImageStorageComponent> {
    private final Provider<Context> ctxProvider;

    public ImageStorageComponent_Factory(Provider<Context> ctxProvider) {
        this.ctxProvider = ctxProvider;
    }

    @Override
    public ImageStorageComponent get() {
        return newInstance(ctxProvider.get());
    }

    public static ImageStorageComponent_Factory create(Provider<Context> ctx) {
        return new ImageStorageComponent_Factory(ctx);
    }

    public static ImageStorageComponent newInstance(Context ctx) {
        return new ImageStorageComponent(ctx);
    }
}
