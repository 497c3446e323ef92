/*
 * Registers Dagger Android subcomponents for the subscription fragment, the subscription activity
 * and the activated fragment. Each fragment's subcomponent adds its own module, while the
 * activity's uses only the parent graph.
 */
package drug.vokrug.activity.vip.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.activity.vip.presentation.VipActivatedFragment
import drug.vokrug.activity.vip.presentation.VipSubscriptionActivity
import drug.vokrug.activity.vip.presentation.VipSubscriptionFragment

@Module
abstract class VipUIModule {
    @ContributesAndroidInjector(modules = [VipSubscriptionFragmentModule::class])
    abstract fun getSubscriptionFragment(): VipSubscriptionFragment

    @ContributesAndroidInjector
    abstract fun getVipSubscriptionActivity(): VipSubscriptionActivity

    @ContributesAndroidInjector(modules = [VipActivatedFragmentModule::class])
    abstract fun getActivatedFragment(): VipActivatedFragment
}
