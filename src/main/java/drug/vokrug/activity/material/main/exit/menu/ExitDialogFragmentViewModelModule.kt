/*
 * Supplies ExitDialogViewModelImpl wherever Dagger is asked for an IExitDialogViewModel.
 */
package drug.vokrug.activity.material.main.exit.menu

import dagger.Binds
import dagger.Module

@Module
abstract class ExitDialogFragmentViewModelModule {
    @Binds
    abstract fun bindViewModel(viewModel: ExitDialogViewModelImpl): IExitDialogViewModel
}
