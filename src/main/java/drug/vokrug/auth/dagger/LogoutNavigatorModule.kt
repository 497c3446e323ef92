/*
 * Binds ILogoutNavigator to LogoutNavigator in every subcomponent that includes this module;
 * because the binding is unscoped, each request may build a new instance.
 */
package drug.vokrug.auth.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.auth.presentation.ILogoutNavigator
import drug.vokrug.auth.presentation.LogoutNavigator

@Module
abstract class LogoutNavigatorModule {
    @Binds
    abstract fun bindLogoutNavigator(navigator: LogoutNavigator): ILogoutNavigator
}
