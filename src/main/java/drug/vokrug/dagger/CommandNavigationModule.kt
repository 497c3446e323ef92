/*
 * Binds CommandNavigatorViewModel to both the command-issuing and command-providing interfaces, so
 * senders and receivers of navigation commands resolve to one class.
 */
package drug.vokrug.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider

@Module
abstract class CommandNavigationModule {

    @Binds
    abstract fun bindNavigator(navigator: CommandNavigatorViewModel): ICommandNavigator

    @Binds
    abstract fun bindCommandProvider(navigator: CommandNavigatorViewModel): INavigationCommandProvider
}
