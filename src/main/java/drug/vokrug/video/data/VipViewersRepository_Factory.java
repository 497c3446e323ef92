/*
 * Provides VipViewersRepository, which needs no dependencies. One factory object is shared by
 * everyone, yet each get() still builds a new repository.
 */
package drug.vokrug.video.data;

import dagger.internal.Factory;

public final class VipViewersRepository_Factory implements Factory<VipViewersRepository> {

    public static VipViewersRepository_Factory create() {
        // Returns the single shared factory. The holder class is initialised on first use, and the
        // JVM guarantees that happens once even under concurrent calls.
        return InstanceHolder.INSTANCE;
    }

    public static VipViewersRepository newInstance() {
        return new VipViewersRepository();
    }

    @Override
    public VipViewersRepository get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final VipViewersRepository_Factory INSTANCE = new VipViewersRepository_Factory();
    }
}
