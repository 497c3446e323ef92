/*
 * Dagger module that has dagger-android generate an injector for DrawerHeaderFragment, so the
 * fragment receives its dependencies.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DrawerHeaderFragmentModule {

    @ContributesAndroidInjector
    abstract fun getFragment(): DrawerHeaderFragment
}
