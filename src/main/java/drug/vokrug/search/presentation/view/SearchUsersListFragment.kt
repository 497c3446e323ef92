/*
 * Search results list that reuses the generic content list fragment and presenter; its data comes
 * from the injected use cases.
 */
package drug.vokrug.search.presentation.view

import drug.vokrug.contentlist.presentation.ContentListFragment
import drug.vokrug.contentlist.presentation.ContentListPresenter
import drug.vokrug.contentlist.presentation.IContentListView

class SearchUsersListFragment : ContentListFragment<IContentListView, ContentListPresenter<IContentListView>>()
