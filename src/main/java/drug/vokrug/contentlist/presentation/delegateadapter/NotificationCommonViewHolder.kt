/*
 * Wraps an inflated notification row for the delegate adapter; onBind receives the item to show.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import android.view.View

import drug.vokrug.contentlist.domain.entity.notifications.NotificationBaseViewModel
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

internal class NotificationCommonViewHolder(view: View): DelegateViewHolder(view) {

    fun onBind(item: NotificationBaseViewModel) {

    }
}
