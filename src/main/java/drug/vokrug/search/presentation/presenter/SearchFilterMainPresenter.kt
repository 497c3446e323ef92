/*
 * Presenter for the main search filter screen; denying simply closes the view.
 */
package drug.vokrug.search.presentation.presenter

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.search.presentation.view.ISearchFilterMainView

class SearchFilterMainPresenter: BaseCleanPresenter<ISearchFilterMainView>() {

    fun onClickDeny() {
        getView()?.close()
    }
}
