/*
 * Returns the activity's view-model store on each call, putting off access until it is needed.
 */
package drug.vokrug.activity.auth

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
