/*
 * Bottom sheet listing the wishes of one map cluster, identified by a geohash passed through
 * newInstance. onViewCreated builds the list, asks the presenter for the first page by geohash and
 * loads further pages through the endless list listener. The presenter answers through
 * updateWishList, showWishCard and hide, and each tapped wish goes to presenter.onClickWish.
 */
package drug.vokrug.wish.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.uikit.recycler.EndlessListListener
import drug.vokrug.wish.R
import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.data.entity.WishCardViewState
import drug.vokrug.wish.domain.IWishClusterWishListUseCases
import drug.vokrug.wish.presentation.presenter.WishClusterWishListBottomSheetPresenter
import drug.vokrug.wish.presentation.view.adapter.WishListAdapter
import drug.vokrug.wish.ui.MyBaseCleanBottomSheetFragment

import drug.vokrug.uikit.recycler.EndlessRecyclerView

import javax.inject.Inject

internal class WishClusterWishListBottomSheetFragment :
    MyBaseCleanBottomSheetFragment<IWishListView, WishClusterWishListBottomSheetPresenter>(),
    IWishListView {

    /**
     * Looked up in the current view on each access, so it is only usable between onCreateView and
     * view destruction.
     */
    private val recycler_view: EndlessRecyclerView get() = requireView().findViewById(R.id.recycler_view)

    companion object {
        var TAG: String = WishClusterWishListBottomSheetFragment::class.java.simpleName

        private const val FIRST_POSITION = 0
        private const val GEO_HASH = "GEO_HASH"

        // The geohash is stored under GEO_HASH, and onViewCreated requires it to be there.
        fun newInstance(geohash: String): WishClusterWishListBottomSheetFragment {

            val bundle = Bundle()
            bundle.putString(GEO_HASH, geohash)

            val fragment = WishClusterWishListBottomSheetFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    internal lateinit var useCases: IWishClusterWishListUseCases

    private lateinit var wishListAdapter: WishListAdapter

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun initPresenter(): WishClusterWishListBottomSheetPresenter {
        return WishClusterWishListBottomSheetPresenter(useCases)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wish_bottom_wish_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each wish click is forwarded to the presenter.
        wishListAdapter =
            WishListAdapter { wish: Wish -> presenter?.onClickWish(wish) }

        recycler_view.layoutManager = LinearLayoutManager(context)
        recycler_view.adapter = wishListAdapter
        recycler_view.scrollToPosition(FIRST_POSITION)
        // Arms the endless listener so that reaching the last item triggers a load.
        recycler_view.waitForLastItem()
        recycler_view.setEndlessListListener(object : EndlessListListener {
            override fun lastItemIsGoingToShow() {
                // Waiting resumes once the next page arrives in updateWishList
                recycler_view.doNotWaitForLastItem()
                // Because waiting is switched off before the request, further last-item events
                // cannot issue duplicate requests while this page is pending.
                presenter?.requestMoreWishes()
            }
        })

        // arguments!! assumes the fragment was created through newInstance.
        presenter?.requestWishListByGeoHash(arguments!!.getString(GEO_HASH))
    }

    override fun updateWishList(wishList: ArrayList<Wish>) {
        // Waiting is re-armed even for an empty page, so a later scroll to the end can request
        // again; an empty list leaves the adapter unchanged.
        recycler_view.waitForLastItem()
        if (wishList.isNotEmpty()) {
            wishListAdapter.updateList(wishList)
        }
    }

    override fun showWishCard(wish: Wish) {
        val fragmentManager = fragmentManager
        // No card is shown when the fragment is not attached to a fragment manager.
        if (fragmentManager != null) {
            // The card opens as a separate bottom sheet on the same manager, with view state 1.
            WishCardBottomSheetFragment.newInstance(wish, WishCardViewState(1)).
                show(fragmentManager, WishCardBottomSheetFragment.TAG)
        }
    }

    /**
     * Closes this bottom sheet when the presenter asks.
     */
    override fun hide() {
        dismiss()
    }
}
