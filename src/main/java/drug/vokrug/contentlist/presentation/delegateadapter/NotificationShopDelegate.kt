/*
 * Matches items that are NotificationShopViewModel to a fixed shop notification layout.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import drug.vokrug.contentlist.R
import drug.vokrug.contentlist.domain.entity.notifications.NotificationShopViewModel
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class NotificationShopDelegate : DelegateBase<NotificationShopViewModel>() {

    override fun getLayoutId() = R.layout.view_notification_shop

    override fun isForViewType(item: Any): Boolean = item is NotificationShopViewModel

    /**
     * Binding writes no item data into the view, so every shop notification row looks identical.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: NotificationShopViewModel) {
        // nothing todo
    }
}
