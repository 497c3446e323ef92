/*
 * Gives Dagger the fragment's MVI view model interface, backed by AboutMyselfFragmentViewModel.
 */
package drug.vokrug.profile.presentation.aboutmyself

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.clean.base.presentation.mvi.MviViewModel

@Module
class AboutMyselfFragmentViewModelModule {
    @Provides
    fun provideViewModelInterface(fragment: AboutMyselfFragment, factory : DaggerViewModelFactory<AboutMyselfFragmentViewModel>): MviViewModel<AboutMyselfIntent, AboutMyselfViewState> {
        // The provider is scoped to the fragment, so later requests from the same fragment get the
        // cached view model instead of a new one.
        return ViewModelProvider(fragment, factory).get(AboutMyselfFragmentViewModel::class.java)
    }
}
