/*
 * Shows a top sheet listing nearby wishes, using a presenter built from the injected use cases,
 * and loads more as the user scrolls to the end. Taps on rows go to the presenter, which calls
 * back into showWishCard, hide and updateWishList. Paging is gated: the recycler is set to wait
 * for its last item. On the first trigger it stops waiting before asking for more, and each list
 * update sets it waiting again.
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
import drug.vokrug.wish.domain.IWishNearestListUseCases
import drug.vokrug.wish.presentation.presenter.WishNearestListPresenter
import drug.vokrug.wish.presentation.view.adapter.WishListAdapter
import drug.vokrug.wish.ui.MyBaseCleanTopSheetFragment
import drug.vokrug.uikit.recycler.EndlessRecyclerView
import javax.inject.Inject

class WishNearestListDialogFragment : MyBaseCleanTopSheetFragment<IWishListView, WishNearestListPresenter>(), IWishListView {

    /**
     * Looked up on every access through requireView, so it throws if used before onCreateView or
     * after the view is destroyed.
     */
    private val recycler_view: EndlessRecyclerView get() = requireView().findViewById(R.id.recycler_view)

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var wishListAdapter: WishListAdapter
    /**
     * Makes only the first non-empty list scroll to the start, so later pages keep the user's
     * scroll position.
     */
    private var isFirstUpdate = true

    @Inject
    internal lateinit var nearestListUseCases: IWishNearestListUseCases

    companion object {
        val TAG = WishNearestListDialogFragment::class.java.simpleName!!
        private const val FIRST_POSITION = 0

        fun newInstance() = WishNearestListDialogFragment()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super so that nearestListUseCases is already set when
        // initPresenter reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun initPresenter(): WishNearestListPresenter = WishNearestListPresenter(nearestListUseCases)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_top_wish_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = LinearLayoutManager(context)
        // With reverseLayout, adapter position 0 sits at the bottom edge of the list instead of
        // the top.
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true

        wishListAdapter = WishListAdapter { presenter?.onClickWish(it) }
        recycler_view.layoutManager = layoutManager
        recycler_view.setHasFixedSize(true)
        recycler_view.adapter = wishListAdapter
        recycler_view.waitForLastItem()
        recycler_view.setEndlessListListener(object : EndlessListListener{
            override fun lastItemIsGoingToShow() {
                // Stopping the wait first prevents repeated requests while one is pending;
                // updateWishList turns it back on.
                recycler_view.doNotWaitForLastItem()
                presenter?.requestMoreWishes()
            }
        })
    }

    override fun showWishCard(wish: Wish) {
        // Without a fragment manager the fragment is not attached, so the card is skipped.
        val fragmentManager = this.fragmentManager ?: return
        WishCardBottomSheetFragment.newInstance(wish, WishCardViewState(1, 2))
                .show(fragmentManager, WishCardBottomSheetFragment.TAG)
    }

    override fun hide() {
        dismiss()
    }

    override fun updateWishList(wishList: ArrayList<Wish>) {
        // Turned back on even for an empty result, so the next scroll to the end asks again.
        recycler_view.waitForLastItem()
        if (wishList.isEmpty()) return
        if (isFirstUpdate) {
            recycler_view.scrollToPosition(FIRST_POSITION)
            isFirstUpdate = false
        }
        wishListAdapter.updateList(wishList)
    }
}
