/*
 * Gets LauncherViewModelImpl from ViewModelProviders scoped to the fragment, built by factory, so
 * one instance survives configuration changes.
 */
package drug.vokrug.launcher.presentation

import androidx.lifecycle.ViewModelProviders

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

class LauncherViewModelModule {

    fun provideLauncherViewModel(fragment: LauncherFragment, factory: DaggerViewModelFactory<LauncherViewModelImpl>): ILauncherViewModel {
        return ViewModelProviders.of(fragment, factory).get(LauncherViewModelImpl::class.java)
    }
}
