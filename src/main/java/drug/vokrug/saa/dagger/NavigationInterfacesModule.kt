/*
 * Binds the presentation StartupNavigator as the implementation Dagger injects wherever the domain
 * IStartupNavigator is requested.
 */
package drug.vokrug.saa.dagger

import dagger.Binds
import dagger.Module

import drug.vokrug.saa.domain.IStartupNavigator
import drug.vokrug.saa.presentation.StartupNavigator

@Module
abstract class NavigationInterfacesModule {

    @Binds
    internal abstract fun getIStartupNavigator(navigator: StartupNavigator): IStartupNavigator
}
