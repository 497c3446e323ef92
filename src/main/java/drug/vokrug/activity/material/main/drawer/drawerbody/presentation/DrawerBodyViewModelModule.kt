/*
 * Supplies the drawer body's view model behind the MviViewModel interface.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

import androidx.lifecycle.ViewModelProvider
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.clean.base.presentation.mvi.MviViewModel

class DrawerBodyViewModelModule {
    fun provideViewModelInterface(
        fragment: DrawerBodyFragment,
        factory: DaggerViewModelFactory<DrawerBodyViewModel>
    ): MviViewModel<DrawerBodyIntent, DrawerBodyViewState> {
        // The fragment-scoped provider reuses one instance per fragment and calls the factory only
        // on first request.
        return ViewModelProvider(fragment, factory)[DrawerBodyViewModel::class.java]
    }
}
