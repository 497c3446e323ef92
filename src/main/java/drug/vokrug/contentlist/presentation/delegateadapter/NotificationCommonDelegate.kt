/*
 * Adapter delegate that matches any NotificationBaseViewModel item. It inflates
 * view_notification_common into a NotificationCommonViewHolder and forwards binding to that
 * holder's onBind.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import android.view.LayoutInflater
import android.view.ViewGroup

import drug.vokrug.contentlist.R
import drug.vokrug.contentlist.domain.entity.notifications.NotificationBaseViewModel
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class NotificationCommonDelegate : DelegateBase<NotificationBaseViewModel>() {
    override fun getLayoutId(): Int = R.layout.view_notification_common

    override fun isForViewType(item: Any): Boolean {
        return item is NotificationBaseViewModel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder =
        NotificationCommonViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(getLayoutId(), parent, false)
        )

    /**
     * The cast relies on holders for this delegate coming from onCreateViewHolder, which only
     * builds NotificationCommonViewHolder; any other holder type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: NotificationBaseViewModel) {
        (holder as NotificationCommonViewHolder).onBind(item)
    }
}
