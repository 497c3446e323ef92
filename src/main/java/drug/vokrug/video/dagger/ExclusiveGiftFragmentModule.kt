/*
 * Makes dagger.android generate a subcomponent that injects ExclusiveGiftFragment using the
 * bindings of ExclusiveGiftViewModelModule.
 */
package drug.vokrug.video.dagger

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.presentation.paid.ExclusiveGiftFragment

@Module
abstract class ExclusiveGiftFragmentModule {
    @ContributesAndroidInjector(modules = [ExclusiveGiftViewModelModule::class])
    abstract fun getExclusiveGiftFragment(): ExclusiveGiftFragment
}
