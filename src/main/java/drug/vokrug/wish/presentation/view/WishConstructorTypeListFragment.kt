/*
 * Shows a scrolling list of wish types loaded page by page, and the user's created wishes in the
 * same adapter. Dagger injects two use-case objects in onAttach, and initPresenter builds the
 * presenter from them. The view sends adapter clicks and end-of-list events to that presenter. The
 * presenter sends data back through the show methods.
 */
package drug.vokrug.wish.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.uikit.recycler.EndlessListListener
import drug.vokrug.uikit.recycler.EndlessRecyclerView
import drug.vokrug.user.IUserUseCases
import drug.vokrug.wish.R
import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.data.entity.WishCardViewState
import drug.vokrug.wish.data.entity.WishType
import drug.vokrug.wish.domain.IWishConstructorTypeListUseCases
import drug.vokrug.wish.presentation.presenter.WishConstructorTypeListPresenter
import drug.vokrug.wish.presentation.view.adapter.WishTypeListAdapter
import java.util.ArrayList
import javax.inject.Inject

class WishConstructorTypeListFragment : BaseCleanFragment<IWishConstructorTypeListView, WishConstructorTypeListPresenter>(), IWishConstructorTypeListView, IMainButtonsListener {

    /**
     * These getters look the view up through requireView on every access, so they throw if called
     * before onCreateView returns a view or after that view is destroyed.
     */
    private val header_text: TextView get() = requireView().findViewById(R.id.header_text)
    private val type_list_recycler_view: EndlessRecyclerView get() = requireView().findViewById(R.id.type_list_recycler_view)

    /**
     * Set by AndroidSupportInjection in onAttach; initPresenter reads them, so the presenter
     * cannot be built before attach.
     */
    @Inject internal lateinit var typeListUseCases: IWishConstructorTypeListUseCases
    @Inject internal lateinit var userUseCases: IUserUseCases

    /**
     * Created in onViewCreated; the show methods use it directly, so the presenter must not push
     * data before the view exists.
     */
    private lateinit var wishListAdapter: WishTypeListAdapter


    companion object {
        val TAG: String = WishConstructorTypeListFragment::class.java.simpleName

        internal fun newInstance(): WishConstructorTypeListFragment {
            val fragment = WishConstructorTypeListFragment()

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the fields are already set when base-class code
        // runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun initPresenter(): WishConstructorTypeListPresenter {
        return WishConstructorTypeListPresenter(typeListUseCases, userUseCases)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wish_constructor_type_list, container, false)
    }

    //<editor-fold desc="Fragment Lifecycle">
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both click lambdas use a safe call, so clicks that arrive while there is no presenter
        // are dropped.
        wishListAdapter = WishTypeListAdapter(context!!,
            {wish -> presenter?.onClickWish(wish)},
            {wishId -> presenter?.onClickWishType(wishId)})

        header_text.setText("Header Scroll Text")
        type_list_recycler_view.layoutManager = LinearLayoutManager(context)

        type_list_recycler_view.setAdapter(wishListAdapter)
        // Arms the end-of-list listener for the first page.
        type_list_recycler_view.waitForLastItem()
        type_list_recycler_view.setEndlessListListener(object : EndlessListListener{
            override fun lastItemIsGoingToShow() {
                // Disarms the trigger before requesting, so repeated scroll events near the end
                // ask for only one more page until showWishesTypeList arms it again.
                type_list_recycler_view.doNotWaitForLastItem()
                presenter?.requestMoreWishTypes()
            }
        })
    }
    //</editor-fold>

    override fun onClickNegativeButton() {
    }

    override fun onClickPositiveButton() {
    }

    override fun showUserWishCard(wishList: ArrayList<Wish>) {
        wishListAdapter.updateCreatedWishesCard(wishList)
    }

    override fun showWishesTypeList(wishTypeList: ArrayList<WishType>) {
        // Re-arms the end-of-list trigger now that a new page has arrived.
        type_list_recycler_view.waitForLastItem()
        wishListAdapter.updateWishTypeList(wishTypeList)
    }

    override fun showWishCard(wish: Wish) {
        // With no fragment manager, for example when detached, the card is not shown and nothing
        // is reported.
        val fm = fragmentManager
        if (fm != null) {
            WishCardBottomSheetFragment.newInstance(wish, WishCardViewState(2)).show(fm, WishCardBottomSheetFragment.TAG)
        }
    }
}
