/*
 * Hosts two child fragments, a result list and a search-parameters form, and sits between them and
 * GeoSearchPresenter. The presenter drives the screen through the IContract.IView methods, which
 * are mostly forwarded to the list fragment or change which child is visible. Actions from the
 * list and submitted parameters arrive as streams subscribed in onStart and are turned into
 * presenter calls. Showing the form is a back stack entry, so the child back stack's top name
 * tells the presenter which child is on screen.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentTransaction
import drug.vokrug.R
import drug.vokrug.activity.material.main.geosearch.domain.GeoSearchParams
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.subscribeWithLogError

@StabilityInferred(parameters = 1)
class GeoSearchContainerFragment : BaseCleanFragment<IContract.IView, GeoSearchPresenter>(), IContract.IView {

    companion object {
        const val BUNDLE_SHOW_SEARCH_PARAMS = "drug.vokrug.activity.material.main.geosearch.list.BUNDLE_SHOW_SEARCH_PARAMS"
    }

    /**
     * The presenter is built from this fragment's arguments.
     */
    override fun initPresenter(): GeoSearchPresenter = GeoSearchPresenter(arguments)

    /**
     * Looked up by tag on every access, so it is null until the add transaction has run; every
     * forwarding method then does nothing.
     */
    private val geoSearchListFragment: GeoSearchListFragment?
        get() =
            childFragmentManager.findFragmentByTag("GeoSearchListFragment") as? GeoSearchListFragment
    private val geoSearchParamsFragment: GeoSearchParamsFragment?
        get() =
            childFragmentManager.findFragmentByTag("GeoSearchParamsFragment") as? GeoSearchParamsFragment

    private val supportAb: ActionBar? get() = (activity as? AppCompatActivity)?.supportActionBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
        = inflater.inflate(R.layout.geo_search_container_fragment_layout, container, false)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false for other items leaves them to other handlers.
        if (item.itemId != R.id.menu_material_search_parameters) return false

        presenter?.showSearchParams()
        return true
    }

    override fun onStart() {
        super.onStart()

        // Each subscription is kept in onStartSubscription; if a child is not yet found at this
        // point, its stream is not subscribed.
        geoSearchListFragment?.getActionsFlow()?.subscribeWithLogError(::handleSearchListAction)
            ?.let { onStartSubscription.add(it) }
        geoSearchParamsFragment?.onPositiveFlow?.subscribeWithLogError(::handleSearchParams)
            ?.let { onStartSubscription.add(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rerun after each back stack change so the presenter learns which child is now on top.
        childFragmentManager.addOnBackStackChangedListener(::setupAb)

        val fragmentTransaction = childFragmentManager.beginTransaction()
        // The null checks keep children that the child fragment manager already holds, such as
        // restored ones, from being added twice.
        if (geoSearchListFragment == null) {
            fragmentTransaction.add(R.id.search_list_fragment, GeoSearchListFragment(), "GeoSearchListFragment")
                .addToBackStack("GeoSearchListFragment")
        }

        if (geoSearchParamsFragment == null) {
            val paramsFragment = GeoSearchParamsFragment()
            // The form is added hidden so it already exists for setSearchParams and its
            // onPositiveFlow before it is first shown.
            fragmentTransaction.add(R.id.search_params_fragment, paramsFragment, "GeoSearchParamsFragment")
                .hide(paramsFragment)
        }
        fragmentTransaction.commit()

        // commit() is asynchronous, so on first creation the back stack may still be empty and
        // setupAb returns early; the back stack listener covers the later change.
        setupAb()
    }

    override fun setAbTitle(text: String) { supportAb?.setTitle(text) }

    override fun setAbSubtitle(text: String?) { supportAb?.setSubtitle(text) }

    override fun showSearchParamsView(params: GeoSearchParams) {
        geoSearchParamsFragment?.setSearchParams(params)

        val fragmentTransaction = childFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)

        geoSearchListFragment?.let {
            fragmentTransaction.hide(it)
        }
        geoSearchParamsFragment?.let {
            it.setSearchParams(params)
            // The hide and show are recorded together, so popping this entry hides the form and
            // shows the list again.
            fragmentTransaction.show(it).addToBackStack("GeoSearchParamsFragment")
        }
        fragmentTransaction.commit()
    }

    override fun submitList(listWithRefreshInfo: Pair<List<GeoSearchViewItemBase>, Boolean>) {
        geoSearchListFragment?.submitList(listWithRefreshInfo)
    }

    override fun showList(visible: Boolean) { geoSearchListFragment?.showList(visible) }

    override fun showNeedPermissionView(visible: Boolean) { geoSearchListFragment?.showNeedPermissionView(visible) }

    override fun showEmptyStateView(visible: Boolean) { geoSearchListFragment?.showEmptyStateView(visible) }

    private fun setupAb() {
        // Only the top entry's name counts; for example, with the list then the form on the stack,
        // count is 2 and entry 1 is "GeoSearchParamsFragment", so paramsListIsShown is called;
        // after one pop the count is 1 and searchListIsShown is called.
        val backStackCount = childFragmentManager.backStackEntryCount
        if (backStackCount <= 0) return

        when (childFragmentManager.getBackStackEntryAt(backStackCount - 1).name) {
            "GeoSearchListFragment" -> presenter?.searchListIsShown()
            "GeoSearchParamsFragment" -> presenter?.paramsListIsShown()
        }
    }

    /**
     * Maps each list action to one presenter call; click actions without a userId are dropped, and
     * the avatar variant passes true to clickOnItem.
     */
    private fun handleSearchListAction(searchListAction: SearchListAction) {
        presenter?.run {
            when (searchListAction.type) {
                SearchListAction.Type.REFRESH_SEARCH -> refreshSearch()
                SearchListAction.Type.CLICK_ON_ITEM_AVATAR ->
                    searchListAction.userId?.let { userID -> clickOnItem(userID, true) }
                SearchListAction.Type.CLICK_ON_ITEM ->
                    searchListAction.userId?.let { userID -> clickOnItem(userID, false) }
                SearchListAction.Type.SHOW_SEARCH_PARAMS -> showSearchParams()
                SearchListAction.Type.REQUEST_PERMISSIONS -> tornOnGeo()
                SearchListAction.Type.REQUEST_MORE -> requestMore()
            }
        }
    }

    private fun handleSearchParams(geoSearchParams: GeoSearchParams) {
        presenter?.requestSearch(geoSearchParams)
        // Popping undoes the form's show entry, returning to the list, and the back stack listener
        // then reports the list as shown.
        childFragmentManager.popBackStack()
    }
}
