package drug.vokrug.video.dagger

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.presentation.paid.SendGiftBadgeFragment

@Module
abstract class SendGiftBadgeFragmentModule {
    /**
     * The injector uses the PaidGiftBadgeViewModelModule bindings.
     */
    @ContributesAndroidInjector(modules = [PaidGiftBadgeViewModelModule::class])
    abstract fun getSendGiftBadgeFragment() : SendGiftBadgeFragment
}
