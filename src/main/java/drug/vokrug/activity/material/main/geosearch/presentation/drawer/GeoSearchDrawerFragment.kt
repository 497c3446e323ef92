/*
 * Hosts three child fragments (result list, empty state, permission request) and shows exactly one
 * of them, depending on which state method the presenter calls. onViewCreated adds each child only
 * if no fragment with its tag exists yet. onStart then subscribes to the children's click streams
 * and routes the clicks to the presenter, storing the subscriptions in onStartSubscription. State
 * switches run in fade transactions that hide two children and show the third.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentTransaction

import drug.vokrug.R
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.storeToComposite

class GeoSearchDrawerFragment : BaseCleanFragment<IContract.IView, GeoSearchDrawerPresenter>(), IContract.IView {

    companion object {
        const val TAG = "GeoSearchDrawerFragment"
        const val SPAN_COUNT = 3
    }

    override fun initPresenter() = GeoSearchDrawerPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.geo_search_container_drawer_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Children are looked up by tag before they are added, so children restored by the
        // fragment manager after recreation are reused rather than added twice. The transaction is
        // committed even when nothing was added.
        val fragmentTransaction = childFragmentManager.beginTransaction()
        if (geoSearchResultDrawerFragment() == null) {
            fragmentTransaction.add(R.id.search_list_fragment, GeoSearchResultDrawerFragment(), "GeoSearchResultDrawerFragment")
        }
        if (geoSearchEmptyResultDrawerFragment() == null) {
            fragmentTransaction.add(R.id.empty_state_fragment, GeoSearchEmptyResultDrawerFragment(), "GeoSearchEmptyResultDrawerFragment")
        }
        if (geoSearchNeedPermissionFragment() == null) {
            fragmentTransaction.add(R.id.request_permission_fragment, GeoSearchNeedPermissionDrawerFragment(), "GeoSearchNeedPermissionDrawerFragment")
        }
        fragmentTransaction.commit()
    }

    override fun onStart() {
        super.onStart()
        // Subscribes each time the fragment starts. Any child not found by tag at this point gets
        // no click handling.
        handleClicks()
    }

    override fun submitList(list: List<GeoSearchViewItemBase>) {
        // If the result fragment is not found by its tag, the list is silently dropped.
        geoSearchResultDrawerFragment()?.submitList(list)
    }

    /**
     * Hides the empty and permission children and shows the list. commitAllowingStateLoss lets the
     * presenter switch state after the state has been saved without an exception, though the
     * change may not survive a restore.
     */
    override fun setListReadyStateView() {
        childFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .also { ft -> geoSearchEmptyResultDrawerFragment()?.let { ft.hide(it) } }
            .also { ft -> geoSearchNeedPermissionFragment()?.let { ft.hide(it) } }
            .also { ft -> geoSearchResultDrawerFragment()?.let { ft.show(it) } }
            .commitAllowingStateLoss()
    }

    /**
     * Same pattern as setListReadyStateView, but the empty state child is the one shown.
     */
    override fun setEmptyStateView() {
        childFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .also { ft -> geoSearchNeedPermissionFragment()?.let { ft.hide(it) } }
            .also { ft -> geoSearchResultDrawerFragment()?.let { ft.hide(it) } }
            .also { ft -> geoSearchEmptyResultDrawerFragment()?.let { ft.show(it) } }
            .commitAllowingStateLoss()
    }

    /**
     * Same pattern, but the permission request child is shown and the other two are hidden.
     */
    override fun setNoPermissionStateView() {
        childFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .also { ft -> geoSearchEmptyResultDrawerFragment()?.let { ft.hide(it) } }
            .also { ft -> geoSearchResultDrawerFragment()?.let { ft.hide(it) } }
            .also { ft -> geoSearchNeedPermissionFragment()?.let { ft.show(it) } }
            .commitAllowingStateLoss()
    }

    fun drawerOpened() {
        // Drawer events are forwarded only while a presenter exists. Otherwise they are ignored.
        presenter?.drawerOpened()
    }

    fun drawerClosed() {
        presenter?.drawerClosed()
    }

    /*
    * Helpers
    * */
    private fun geoSearchResultDrawerFragment() =
        childFragmentManager.findFragmentByTag("GeoSearchResultDrawerFragment") as GeoSearchResultDrawerFragment?

    private fun geoSearchEmptyResultDrawerFragment() =
        childFragmentManager.findFragmentByTag("GeoSearchEmptyResultDrawerFragment") as GeoSearchEmptyResultDrawerFragment?

    private fun geoSearchNeedPermissionFragment() =
        childFragmentManager.findFragmentByTag("GeoSearchNeedPermissionDrawerFragment") as GeoSearchNeedPermissionDrawerFragment?

    private fun handleClicks() {
        // Each handler receives a nullable child and does nothing when that child is missing.
        handleGeoSearchEmptyResultDrawerClicks(geoSearchEmptyResultDrawerFragment())
        handleGeoSearchNeedPermissionDrawerClicks(geoSearchNeedPermissionFragment())
        handleGeoSearchResultDrawerOnItemClicks(geoSearchResultDrawerFragment())
    }

    private fun handleGeoSearchEmptyResultDrawerClicks(fragment: GeoSearchEmptyResultDrawerFragment?) {
        fragment
            ?.onClickFlow
            ?.subscribe { clickSource ->
                clickSource?.let {
                    // Null click sources are skipped. Only BUTTON opens the search parameters
                    // view, and any other source is ignored.
                    when(clickSource) {
                        IContract.ClickSource.BUTTON ->
                            presenter?.showSearchParamsView()
                        else -> Unit
                    }
                }
            }
            ?.storeToComposite(onStartSubscription)
    }

    private fun handleGeoSearchNeedPermissionDrawerClicks(fragment: GeoSearchNeedPermissionDrawerFragment?) {
        fragment
            ?.onClickFlow
            ?.subscribe { clickSource ->
                clickSource?.let {
                    when(clickSource) {
                        // A BUTTON click on the permission child asks the presenter to turn on
                        // geolocation. Other sources are ignored.
                        IContract.ClickSource.BUTTON -> presenter?.turnOnGeo()
                        else -> Unit
                    }
                }
            }
            ?.storeToComposite(onStartSubscription)
    }

    private fun handleGeoSearchResultDrawerOnItemClicks(fragment: GeoSearchResultDrawerFragment?) {
        // Item clicks from the list are passed to the presenter unchanged.
        fragment
            ?.onItemClickFlow
            ?.subscribe { item ->
                presenter?.onListItemClicked(item)
            }
            ?.storeToComposite(onStartSubscription)
        // Second subscription on the same child: from its general click flow only TITLE acts, and
        // TITLE is passed on as the source for showSearchView.
        fragment
            ?.onClickFlow
            ?.subscribe { clickSource ->
                clickSource?.let {
                    when(clickSource) {
                        IContract.ClickSource.TITLE ->
                            presenter?.showSearchView(IContract.ClickSource.TITLE)
                        else -> Unit
                    }
                }
            }
            ?.storeToComposite(onStartSubscription)
    }
}
