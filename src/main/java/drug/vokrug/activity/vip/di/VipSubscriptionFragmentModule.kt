/*
 * Supplies the VIP subscription fragment's dependencies. Navigation objects and the view model
 * come from ViewModelProviders, and the launch arguments are read from the fragment or its
 * activity.
 */
package drug.vokrug.activity.vip.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.activity.vip.data.VipSubscriptionArgs
import drug.vokrug.activity.vip.presentation.IVipSubscriptionFragmentViewModel
import drug.vokrug.activity.vip.presentation.VipSubscriptionFragment
import drug.vokrug.activity.vip.presentation.VipSubscriptionFragmentViewModelImpl
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider

@Module
class VipSubscriptionFragmentModule {

    /**
     * Scoped to the activity, not the fragment, so every fragment of that activity shares the same
     * CommandNavigatorViewModel.
     */
    @Provides
    fun provideNavigationCommandProvider(fragment: VipSubscriptionFragment): INavigationCommandProvider {
        return ViewModelProvider(fragment.requireActivity()).get(CommandNavigatorViewModel::class.java)
    }

    /**
     * Returns the same activity-scoped instance as provideNavigationCommandProvider, so commands
     * sent through the navigator reach that provider.
     */
    @Provides
    fun provideCommandNavigator(fragment: VipSubscriptionFragment): ICommandNavigator {
        return ViewModelProvider(fragment.requireActivity()).get(CommandNavigatorViewModel::class.java)
    }

    @Provides
    fun provideVipSubscriptionArgs(fragment: VipSubscriptionFragment): VipSubscriptionArgs {
        // Tries the fragment arguments first, then the activity intent extra under the same key,
        // and falls back to all-default args.
        return fragment.arguments?.getParcelable<VipSubscriptionArgs>("subscription_args")
                ?: fragment.requireActivity().intent?.getParcelableExtra<VipSubscriptionArgs>("subscription_args")
                ?: VipSubscriptionArgs()
    }

    @Provides
    fun provideCreateScrollArg(fragment: VipSubscriptionFragment): Boolean {
        // Reads only the fragment arguments, with no intent fallback, and gives false when they or
        // the key are absent.
        return fragment.arguments?.getParcelable<VipSubscriptionArgs>("subscription_args")?.createScrollView ?: false
    }

    /**
     * Scoped to the fragment, so the view model lives as long as this fragment instance rather
     * than the activity.
     */
    @Provides
    fun provideViewModelInterface(
        fragment: VipSubscriptionFragment,
        daggerViewModelFactory: DaggerViewModelFactory<VipSubscriptionFragmentViewModelImpl>): IVipSubscriptionFragmentViewModel =
        ViewModelProvider(fragment, daggerViewModelFactory).get(VipSubscriptionFragmentViewModelImpl::class.java)
}
