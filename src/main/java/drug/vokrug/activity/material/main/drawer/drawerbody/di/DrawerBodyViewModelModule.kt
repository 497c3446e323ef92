/*
 * Supplies the drawer body's view model to Dagger: the fragment and a Dagger-built factory go to a
 * ViewModelProvider, and the DrawerBodyViewModel it returns is handed out as IDrawerBodyViewModel.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerBodyFragment
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerBodyViewModel
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.IDrawerBodyViewModel
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

/**
 * The provider carries no scope annotation; reuse comes from the fragment's ViewModelStore
 * instead.
 */
@Module
class DrawerBodyViewModelModule {

    /**
     * Kept in the fragment's ViewModelStore, so repeated injections reuse the same view model.
     */
    @Provides
    fun provideViewModelInterface(
        fragment: DrawerBodyFragment,
        factory: DaggerViewModelFactory<DrawerBodyViewModel>
    ): IDrawerBodyViewModel = ViewModelProvider(fragment, factory)[DrawerBodyViewModel::class.java]
}
