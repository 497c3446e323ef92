/*
 * Makes dagger.android generate the subcomponent through which SendGiftBadgeFragment instances
 * receive their injections.
 */
package drug.vokrug.video.dagger

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.presentation.paid.SendGiftBadgeFragment

@Module
abstract class SendGiftBadgeFragmentModule {
    /**
     * The injector uses the SendGiftBadgeViewModelModule bindings.
     */
    @ContributesAndroidInjector(modules = [SendGiftBadgeViewModelModule::class])
    abstract fun getSendGiftBadgeFragment() : SendGiftBadgeFragment
}
