/*
 * Supplies the activated-VIP fragment's view model interface. It gets VipActivatedViewModelImpl
 * from a ViewModelProvider scoped to that fragment, so the Dagger factory builds it once and the
 * instance outlives configuration changes.
 */
package drug.vokrug.activity.vip.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.activity.vip.presentation.IVipActivatedViewModel
import drug.vokrug.activity.vip.presentation.VipActivatedFragment
import drug.vokrug.activity.vip.presentation.VipActivatedViewModelImpl
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class VipActivatedFragmentModule {

    @Provides
    fun provideViewModelInterface(
        fragment: VipActivatedFragment,
        daggerViewModelFactory: DaggerViewModelFactory<VipActivatedViewModelImpl>)
            : IVipActivatedViewModel =
        ViewModelProvider(fragment, daggerViewModelFactory).get(VipActivatedViewModelImpl::class.java)
}
