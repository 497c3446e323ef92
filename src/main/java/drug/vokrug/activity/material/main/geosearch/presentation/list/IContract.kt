/*
 * Declares the view and presenter contracts for the geosearch screens: one pair for the result
 * list and one pair for the search-parameters form. The views extend CleanView. The presenters
 * take user actions and push state back through their view's methods. The parameters presenter
 * exposes the confirmed parameters as a Flowable, so other code can react when the form is
 * accepted.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.list

import drug.vokrug.activity.material.main.geosearch.domain.GeoSearchParams
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.activity.material.main.search.cmd.SearchSex
import drug.vokrug.clean.base.presentation.CleanView

import kotlin.Pair

import io.reactivex.Flowable

interface IContract {

    interface IView : CleanView {
        fun showEmptyStateView(visible: Boolean)
        fun showNeedPermissionView(visible: Boolean)
        fun showSearchParamsView(params: GeoSearchParams)
        fun showList(visible: Boolean)
        /**
         * Takes the items together with a refresh flag. This is the same shape as the pair
         * GeoSearchViewItemMapper.getList emits.
         */
        fun submitList(listWithRefreshInfo: Pair<List<GeoSearchViewItemBase>, Boolean>)
        fun setAbTitle(text: String)
        /**
         * A null subtitle is accepted, which allows a title with no second line.
         */
        fun setAbSubtitle(text: String?)
    }

    interface IPresenter {
        fun requestMore()
        fun clickOnItem(userId: Long, fromAvatar: Boolean)
        fun refreshSearch()
        fun requestSearch(params: GeoSearchParams)
        fun showSearchParams()
        fun tornOnGeo()
        fun paramsListIsShown()
        fun searchListIsShown()
    }

    interface IParamsView : CleanView {
        fun setSearchParams(params: GeoSearchParams)
        fun showAgeDialog(params: GeoSearchParams)
        fun setupMaritalStatus(params: GeoSearchParams)
        fun setupSex(params: GeoSearchParams)
        fun updateAgeLabel(params: GeoSearchParams)
    }

    interface IParamsPresenter {
        fun onAgeClicked()
        fun setAge(ageSince: Int?, ageTo: Int?)
        fun setMaritalStatus(status: Int)
        fun setSex(sex: SearchSex)
        fun onPositiveClicked()
        /**
         * Streams the parameters as reactive values rather than returning them once from
         * onPositiveClicked.
         */
        fun onPositiveFlow(): Flowable<GeoSearchParams>
        fun setSearchParams(params: GeoSearchParams)
    }
}
