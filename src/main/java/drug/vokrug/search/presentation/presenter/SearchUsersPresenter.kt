/*
 * Presenter for the user search screen, whose filter button opens the bottom-sheet filter for
 * people search.
 */
package drug.vokrug.search.presentation.presenter

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.search.data.entity.SearchFilterType
import drug.vokrug.search.presentation.view.ISearchUserView
import drug.vokrug.search.presentation.view.SearchFilterMainBottomSheetFragment

class SearchUsersPresenter() : BaseCleanPresenter<ISearchUserView>() {

    fun onCLickBtnFilter() {
        // Nothing is shown when the view or its activity is null.
        view?.activity?.supportFragmentManager?.let { supportFragmentManager ->
            SearchFilterMainBottomSheetFragment
                .create(SearchFilterType.PEOPLE)
                .also {
                    it.show(supportFragmentManager, SearchFilterMainBottomSheetFragment.TAG)
                }
        }
    }

}
