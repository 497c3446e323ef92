/*
 * Makes dagger.android generate a subcomponent that injects InstantGiftFragment using the bindings
 * of InstantGiftViewModelModule.
 */
package drug.vokrug.video.dagger

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.presentation.paid.InstantGiftFragment

@Module
abstract class InstantGiftFragmentModule {
    @ContributesAndroidInjector(modules = [InstantGiftViewModelModule::class])
    abstract fun getSendGiftBadgeFragment() : InstantGiftFragment
}
