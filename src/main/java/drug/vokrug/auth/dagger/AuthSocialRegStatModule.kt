/*
 * Tells Dagger to satisfy requests for IAuthSocialRegStatSourceProvider with
 * AuthSocialRegStatSourceProvider, keeping one instance per activity scope.
 */
package drug.vokrug.auth.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.activity.auth.abtest.AuthSocialRegStatSourceProvider
import drug.vokrug.auth.domain.IAuthSocialRegStatSourceProvider
import drug.vokrug.clean.base.dagger.ActivityScope

@Module
abstract class AuthSocialRegStatModule {

    @Binds
    @ActivityScope
    abstract fun bindAuthSocialStatSourceProvider(provider: AuthSocialRegStatSourceProvider) : IAuthSocialRegStatSourceProvider
}
