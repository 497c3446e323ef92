/*
 * Content list fragment with no behavior of its own; the list it shows comes from
 * FeedSubscriptionUseCases, which its Dagger modules bind as IContentListUseCases, and create()
 * returns a bare instance with no arguments.
 */
package drug.vokrug.feed.presentation

import drug.vokrug.contentlist.presentation.ContentListFragment
import drug.vokrug.contentlist.presentation.ContentListPresenter
import drug.vokrug.contentlist.presentation.IContentListView

class FeedListFragmentSubscription :
        ContentListFragment<IContentListView, ContentListPresenter<IContentListView>>() {

    companion object {
        @JvmStatic
        var TAG: String = FeedListFragmentSubscription::class.java.simpleName

        fun create(): FeedListFragmentSubscription {
            return FeedListFragmentSubscription()
        }
    }

}
