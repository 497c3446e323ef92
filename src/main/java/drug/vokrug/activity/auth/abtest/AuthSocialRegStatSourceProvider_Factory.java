/*
 * Supplies AuthSocialRegStatSourceProvider objects through one shared factory. create always
 * returns the single INSTANCE from the nested holder class, while get and newInstance build a
 * fresh provider on every call.
 */
package drug.vokrug.activity.auth.abtest;

import dagger.internal.Factory;

public final class AuthSocialRegStatSourceProvider_Factory implements Factory<AuthSocialRegStatSourceProvider> {

    public static AuthSocialRegStatSourceProvider_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AuthSocialRegStatSourceProvider newInstance() {
        return new AuthSocialRegStatSourceProvider();
    }

    @Override
    public AuthSocialRegStatSourceProvider get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final AuthSocialRegStatSourceProvider_Factory INSTANCE = new AuthSocialRegStatSourceProvider_Factory();
    }
}
