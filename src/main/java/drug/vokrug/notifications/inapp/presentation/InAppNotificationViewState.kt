/*
 * Pairs one notification model with its delegate, so the fragment can build the view and read
 * display parameters without knowing the model type.
 */
package drug.vokrug.notifications.inapp.presentation

import android.view.View
import androidx.fragment.app.FragmentActivity
import drug.vokrug.notifications.inapp.domain.InAppModel
import drug.vokrug.notifications.inapp.domain.InAppNotificationDelegate

class InAppNotificationViewState(val data: InAppModel, val delegate: InAppNotificationDelegate<InAppModel>) {
    fun createView(activity: FragmentActivity) : View {
        return delegate.getView(data, activity)
    }
}
