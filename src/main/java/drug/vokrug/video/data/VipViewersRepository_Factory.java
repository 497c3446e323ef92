package drug.vokrug.video.data;

import dagger.internal.Factory;

import bindings.BindingFactories;

public final class VipViewersRepository_Factory implements Factory<VipViewersRepository> {

    /**
     * Returns one shared factory instance, yet get() still builds a new repository on each call.
     */
    public static VipViewersRepository_Factory create() {
        return BindingFactories.VIP_VIEWERS_REPOSITORY_FACTORY;
    }

    public static VipViewersRepository newInstance() {
        return new VipViewersRepository();
    }

    @Override
    public VipViewersRepository get() {
        return newInstance();
    }
}
