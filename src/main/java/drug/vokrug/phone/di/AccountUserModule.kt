/*
 * Dagger module that supplies AccountActionsNavigator wherever IAccountActionsNavigator is
 * injected.
 */
package drug.vokrug.phone.di

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.phone.presentation.AccountActionsNavigator
import drug.vokrug.phone.presentation.IAccountActionsNavigator

@Module
abstract class AccountUserModule {
    /**
     * One navigator instance is shared for the life of the user scope.
     */
    @UserScope
    @Binds
    abstract fun bindAccountActionsNavigator(navigator: AccountActionsNavigator): IAccountActionsNavigator
}
