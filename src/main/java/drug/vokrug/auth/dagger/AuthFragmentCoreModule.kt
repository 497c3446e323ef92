package drug.vokrug.auth.dagger

import com.lannetia.auth.presentation.AuthNavigatorImpl
import dagger.Binds
import dagger.Module
import drug.vokrug.auth.presentation.IAuthNavigator

/**
 * Bindings every auth screen fragment of AuthUiModule gets: the auth navigator (dialogs and
 * confirmations of the log-in and sign-up flow).
 */
@Module
abstract class AuthFragmentCoreModule {
    /**
     * Every IAuthNavigator request gets AuthNavigatorImpl, which Dagger must be able to construct.
     */
    @Binds
    abstract fun bindAuthNavigator(navigator: AuthNavigatorImpl): IAuthNavigator
}
