/*
 * Renders one kind of InAppModel into a View and supplies its display parameters.
 */
package drug.vokrug.notifications.inapp.domain

import android.view.View

import androidx.fragment.app.FragmentActivity

interface InAppNotificationDelegate<T> {
    fun getView(data: T, activity: FragmentActivity): View
    fun getParams(): InAppNotificationParams
}
