/*
 * Dagger component for the single-activity UI, built from the listed modules plus the bindings
 * exposed by NetworkComponent, which must be supplied when the component is built. It exposes the
 * use cases and presenter directly and injects members into SingleActivity.
 */
package drug.vokrug.dagger

import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import drug.vokrug.saa.dagger.NavigationModule
import drug.vokrug.saa.dagger.SingleActivityDomainModule
import drug.vokrug.saa.dagger.SingleActivityModule
import drug.vokrug.saa.domain.SingleActivityUseCases
import drug.vokrug.saa.presentation.MainTabsFragmentModule
import drug.vokrug.saa.presentation.SingleActivity
import drug.vokrug.saa.presentation.SingleActivityPresenter

@Component(
    dependencies = arrayOf(NetworkComponent::class),
    modules = arrayOf(
        AndroidSupportInjectionModule::class,
        NavigationModule::class,
        SingleActivityDomainModule::class,
        SingleActivityModule::class,
        MainTabsFragmentModule::class
    )
)
interface UIComponent {

    val singleActivityUseCases: SingleActivityUseCases

    val singleActivityPresenter: SingleActivityPresenter

    /**
     * Must run before the activity's injected fields are read.
     */
    fun inject(activity: SingleActivity)
}
