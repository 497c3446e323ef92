/*
 * Shows a grid of gifts for one user or for one gift category, and passes user actions to its
 * presenter. One of two factory methods packs the user id, the purchase type ordinal, the
 * statistics source, and either a show-user-gifts flag or a category id into the arguments bundle.
 * onCreate builds the list adapter with a gift delegate. Its clicks reach the presenter together
 * with a purchase type read back from those arguments. onViewCreated attaches that adapter to a
 * grid and asks the presenter for more items when scrolling reaches the bottom. The presenter
 * sends titles, list contents and close requests back through the view methods.
 */
package drug.vokrug.gifts.presentation

import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.lannetia.viewBinding

import drug.vokrug.billing.PurchaseType
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.gifts.R
import drug.vokrug.gifts.databinding.GiftsListFragmentLayoutBinding
import drug.vokrug.gifts.presentation.adapter.GiftDelegate
import drug.vokrug.gifts.presentation.viewmodel.GiftViewModel
import drug.vokrug.uikit.recycler.EndlessRecyclerViewScrollListener
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.createDefaultCompositeListAdapter

class GiftsListFragment : DaggerBaseCleanFragment<IContract.IGiftsListView, GiftsListPresenter>(), IContract.IGiftsListView {

    companion object {
        const val TAG = "GiftsListFragment"

        const val BUNDLE_USER_ID = "drug.vokrug.gifts.presentation.BUNDLE_USER_ID"
        const val BUNDLE_PURCHASE_TYPE = "drug.vokrug.gifts.presentation.BUNDLE_PURCHASE_TYPE"
        const val BUNDLE_STAT_SOURCE = "drug.vokrug.gifts.presentation.BUNDLE_STAT_SOURCE"
        const val BUNDLE_SHOW_USER_GIFTS = "drug.vokrug.gifts.presentation.BUNDLE_SHOW_USER_GIFTS"
        const val BUNDLE_CATEGORY = "drug.vokrug.gifts.presentation.BUNDLE_CATEGORY"

        @JvmStatic
        fun create(userId: Long, showUserGifts: Boolean, source: String, purchaseType: PurchaseType): GiftsListFragment {
            return GiftsListFragment().also {
                it.arguments = Bundle().apply {
                    putBoolean(BUNDLE_SHOW_USER_GIFTS, showUserGifts)
                    putLong(BUNDLE_USER_ID, userId)
                    putInt(BUNDLE_PURCHASE_TYPE, purchaseType.ordinal)
                    putString(BUNDLE_STAT_SOURCE, source)
                }
            }
        }

        @JvmStatic
        fun create(categoryId: Long, userId: Long, source: String, purchaseType: PurchaseType): GiftsListFragment {
            return GiftsListFragment().also {
                it.arguments = Bundle().apply {
                    putBoolean(BUNDLE_SHOW_USER_GIFTS, false)
                    putLong(BUNDLE_CATEGORY, categoryId)
                    putLong(BUNDLE_USER_ID, userId)
                    putInt(BUNDLE_PURCHASE_TYPE, purchaseType.ordinal)
                    putString(BUNDLE_STAT_SOURCE, source)
                }
            }
        }
    }

    /**
     * Null when the host is not an AppCompatActivity or has no support action bar; every title and
     * up-arrow call then does nothing.
     */
    private val supportAb get() = if (activity is AppCompatActivity) (activity as AppCompatActivity).supportActionBar else null
    /**
     * Created in onCreate, so submitList must not be called before onCreate has run, or the
     * lateinit access throws.
     */
    private lateinit var adapter: CompositeListAdapter<IComparableItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Decoded once and handed to the single GiftDelegate as its placeholder bitmap.
        val placeholderImage = BitmapFactory.decodeResource(resources, R.drawable.loader_new)
        adapter = createDefaultCompositeListAdapter().apply {
            val onClick: (Long) -> Unit = { uniqueId ->
                // Purchase type comes from the fragment arguments, falling back to coins
                presenter?.onItemClicked(uniqueId, PurchaseType.values().firstOrNull {
                    // Arguments are read at click time. If the fragment has no arguments, the
                    // comparison is against null, nothing matches, and FOR_COINS is used. For
                    // example, a stored ordinal of 1 selects the constant whose ordinal is 1.
                    it.ordinal == arguments?.getInt(BUNDLE_PURCHASE_TYPE)
                } ?: PurchaseType.FOR_COINS)
            }
            // The delegate is added only if toComparableItemDelegate returns non-null; otherwise
            // the adapter has no delegate for the gift items.
            GiftDelegate(placeholderImage, true, onClick)
                    .toComparableItemDelegate()?.let { add(it) }
        }
        supportAb?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.gifts_list_fragment_layout, container, false)
    }

    /**
     * Portrait gives 3 columns and any other orientation gives 5. The value is read once, when the
     * layout manager is built in onViewCreated.
     */
    private val columnCount: Int get() = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 3 else 5

    /**
     * Binds to the view inflated in onCreateView, so it is usable only while that view exists.
     */
    private val binding by viewBinding(GiftsListFragmentLayoutBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            super.onViewCreated(view, savedInstanceState)
            list.adapter = adapter
            list.layoutManager = GridLayoutManager(context, columnCount)
            // The listener is tied to viewLifecycleOwner rather than to the fragment. Only
            // reaching the bottom triggers paging; the top and visible-range callbacks are left
            // empty.
            list.addOnScrollListener(object : EndlessRecyclerViewScrollListener(lifecycleOwner = viewLifecycleOwner) {
                override fun onLoadMoreBottom() {
                    presenter?.loadMore()
                }

                override fun onLoadMoreTop() {}
                override fun onChangeVisibleItemsPosition(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {}
            })
        }
    }

    override fun setAbTitle(title: String) {
        supportAb?.title = title
    }

    override fun setAbSubTitle(subTitle: String) {
        supportAb?.subtitle = subTitle
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    override fun closeView() {
        activity?.finish()
    }

    override fun submitList(list: List<GiftViewModel>?) {
        // A null list is passed through to the adapter unchanged.
        adapter.submitList(list)
    }

    /**
     * Forwarded to the presenter; nothing happens if the presenter is null.
     */
    fun setUserId(userId: Long) {
        presenter?.setUserId(userId)
    }

    fun setCategoryId(categoryId: Long) {
        presenter?.setCategoryId(categoryId)
    }

    /**
     * The purchase type is set before viewShown is called. Item clicks still take their purchase
     * type from the arguments, not from this value.
     */
    fun shown(purchaseType: PurchaseType) {
        presenter?.setPurchaseType(purchaseType)
        presenter?.viewShown()
    }
}
