package drug.vokrug.activity.auth.abtest;

import dagger.internal.Factory;

import injection.InstanceHolder;

public final class AuthSocialRegStatSourceProvider_Factory implements Factory<AuthSocialRegStatSourceProvider> {

    /**
     * The factory holds no state, so one shared instance from InstanceHolder serves all callers.
     */
    public static AuthSocialRegStatSourceProvider_Factory create() {
        return InstanceHolder.AUTH_SOCIAL_REG_STAT_SOURCE_PROVIDER_FACTORY;
    }

    public static AuthSocialRegStatSourceProvider newInstance() {
        return new AuthSocialRegStatSourceProvider();
    }

    /**
     * The factory is shared, but every call still returns a new provider object.
     */
    @Override
    public AuthSocialRegStatSourceProvider get() {
        return newInstance();
    }
}
