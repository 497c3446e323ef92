/*
 * Supplies the fragment's IDrawerHeaderViewModel by getting a DrawerHeaderViewModel from a
 * ViewModelProvider owned by that fragment, so injection returns a fragment-scoped instance.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderFragment
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderViewModel
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.IDrawerHeaderViewModel
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class DrawerHeaderViewModelModule {

    @Provides
    fun provideViewModelInterface(fragment: DrawerHeaderFragment,
                                  factory: DaggerViewModelFactory<DrawerHeaderViewModel>): IDrawerHeaderViewModel {
        // Keyed to the fragment, so every later lookup, including after a configuration change,
        // returns the retained instance. The factory only builds it the first time.
        val viewModel = ViewModelProvider(fragment, factory).get(DrawerHeaderViewModel::class.java)
        return viewModel
    }
}
