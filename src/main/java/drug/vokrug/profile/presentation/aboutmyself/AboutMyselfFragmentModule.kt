/*
 * Makes Dagger generate an Android injector for AboutMyselfFragment whose subcomponent installs
 * the fragment's view model module.
 */
package drug.vokrug.profile.presentation.aboutmyself

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AboutMyselfFragmentModule {
    @ContributesAndroidInjector(modules = [
        AboutMyselfFragmentViewModelModule::class
    ])
    abstract fun getFragment() : AboutMyselfFragment
}
