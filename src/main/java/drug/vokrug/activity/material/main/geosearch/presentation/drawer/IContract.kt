/*
 * Declares the presenter and view contract for the drawer, along with the ClickSource tags used in
 * click events. In the fragments shown, a tap on the result title sends TITLE and a tap on a
 * settings button sends BUTTON.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.drawer

import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.clean.base.presentation.CleanView

interface IContract {
    enum class ClickSource {
        TITLE,
        BODY,
        BUTTON
    }

    interface IPresenter {
        fun showSearchParamsView()
        fun showSearchView(source: ClickSource)
        fun onListItemClicked(item: GeoSearchViewItemBase)
        fun drawerOpened()
        fun drawerClosed()
        fun turnOnGeo()
    }

    interface IView : CleanView {
        fun setEmptyStateView()
        fun setNoPermissionStateView()
        fun setListReadyStateView()
        fun submitList(list: List<GeoSearchViewItemBase>)
    }
}
