/*
 * Presenter for the main search view, with no behavior beyond its base.
 */
package drug.vokrug.search.presentation.presenter

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.search.presentation.view.ISearchMainView

class SearchMainPresenter : BaseCleanPresenter<ISearchMainView>()
