/*
 * Returns the activity's default view-model factory on each call, wherever a factory producer
 * function is expected.
 */
package drug.vokrug.activity.auth

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
