/*
 * Registers a Dagger Android injector for DrawerHeaderFragment and includes the module that
 * supplies the fragment's view model interface.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderFragment

@Module(includes = [DrawerHeaderViewModelModule::class])
abstract class DrawerHeaderFragmentModule {

    @ContributesAndroidInjector
    abstract fun getFragment(): DrawerHeaderFragment
}
