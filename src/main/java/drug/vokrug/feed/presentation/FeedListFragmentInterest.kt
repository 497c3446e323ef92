/*
 * Content list fragment with no behavior of its own; the list it shows comes from
 * FeedInterestUseCases, which its Dagger modules bind as IContentListUseCases, and create()
 * returns a bare instance with no arguments.
 */
package drug.vokrug.feed.presentation

import drug.vokrug.contentlist.presentation.ContentListFragment
import drug.vokrug.contentlist.presentation.ContentListPresenter
import drug.vokrug.contentlist.presentation.IContentListView

class FeedListFragmentInterest :
        ContentListFragment<IContentListView, ContentListPresenter<IContentListView>>() {

    companion object {
        @JvmStatic
        var TAG: String = FeedListFragmentInterest::class.java.simpleName

        fun create(): FeedListFragmentInterest {
            return FeedListFragmentInterest()
        }
    }

}
