/*
 * Dagger component that takes its bindings from NetworkComponent plus Android support injection,
 * and injects AuthActivity.
 */
package drug.vokrug.dagger

import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import drug.vokrug.activity.auth.AuthActivity

@Component(
    dependencies = [NetworkComponent::class],
    modules = [
        AndroidSupportInjectionModule::class
    ]
)
interface AuthUIComponent {

    fun inject(activity: AuthActivity)
}
