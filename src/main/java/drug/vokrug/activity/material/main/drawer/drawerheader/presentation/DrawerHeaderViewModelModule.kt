/*
 * Dagger module exposing the drawer header view model through its MviViewModel interface, so
 * consumers deal in intents and view states rather than the concrete class.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.clean.base.presentation.mvi.MviViewModel

@Module
class DrawerHeaderViewModelModule {

    @Provides
    fun provideViewModelInterface(
        fragment: DrawerHeaderFragment,
        factory: DaggerViewModelFactory<DrawerHeaderViewModel>
    ): MviViewModel<DrawerHeaderIntent, DrawerHeaderViewState> {
        // ViewModelProvider keeps one instance per fragment across recreation, and the factory
        // builds it only when none exists yet.
        return ViewModelProvider(fragment, factory)[DrawerHeaderViewModel::class.java]
    }
}
