/*
 * Registers a Dagger-generated subcomponent that injects AboutMyselfFragment, taking its bindings
 * from the view-model module named in the annotation.
 */
package drug.vokrug.profile.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragment

@Module
abstract class AboutMyselfFragmentModule {
    @ContributesAndroidInjector(modules = [AboutMyselfFragmentViewModelModule::class])
    abstract fun getFragment(): AboutMyselfFragment
}
