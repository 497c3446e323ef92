/*
 * Matches items that are NotificationGameViewModel to a fixed game notification layout.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import drug.vokrug.contentlist.R
import drug.vokrug.contentlist.domain.entity.notifications.NotificationGameViewModel
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class NotificationGameDelegate : DelegateBase<NotificationGameViewModel>() {

    override fun getLayoutId() = R.layout.view_notification_game

    override fun isForViewType(item: Any): Boolean = item is NotificationGameViewModel

    /**
     * Binding writes no item data into the view, so every game notification row looks the same.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: NotificationGameViewModel) {
        // nothing todo
    }

}
