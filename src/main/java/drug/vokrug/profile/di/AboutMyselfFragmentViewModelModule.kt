/*
 * Supplies the fragment's view-model interface by asking ViewModelProvider for the concrete view
 * model, which the injected Dagger factory builds.
 */
package drug.vokrug.profile.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragment
import drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragmentViewModel
import drug.vokrug.profile.presentation.aboutmyself.IAboutMyselfFragmentViewModel

@Module
class AboutMyselfFragmentViewModelModule {

    @Provides
    fun provideViewModelInterface(
        fragment: AboutMyselfFragment,
        factory: DaggerViewModelFactory<AboutMyselfFragmentViewModel>
    ): IAboutMyselfFragmentViewModel {
        // Because the fragment is the owner, repeated lookups during the fragment's lifetime
        // return the same instance, and that instance survives configuration changes.
        return ViewModelProvider(fragment, factory).get(AboutMyselfFragmentViewModel::class.java)
    }
}
