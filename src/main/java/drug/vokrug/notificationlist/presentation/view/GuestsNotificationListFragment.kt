/*
 * A guests notification page that adds no behaviour to ContentListFragment. Its companion supplies
 * only a tag and a factory.
 */
package drug.vokrug.notificationlist.presentation.view

import drug.vokrug.contentlist.presentation.ContentListFragment
import drug.vokrug.contentlist.presentation.ContentListPresenter
import drug.vokrug.contentlist.presentation.IContentListView

class GuestsNotificationListFragment : ContentListFragment<IContentListView, ContentListPresenter<IContentListView>>() {

    companion object {
        @JvmStatic
        var TAG: String = GuestsNotificationListFragment::class.java.simpleName
        
        fun create() = GuestsNotificationListFragment()
    }
}
