/*
 * Shows gift categories in a RecyclerView and turns the view-interface calls it receives into
 * action-bar text, list updates and category-open events. onCreate builds the composite adapter
 * with one category delegate and forwards its clicks to the presenter, reading the purchase type
 * back from the argument bundle by ordinal. onViewCreated then attaches that adapter to the list.
 * Category ids passed to onCategoryClicked are pushed into a processor, exposed as
 * openCategoryFlow for a host to subscribe to. The host calls shown to hand over the purchase type
 * and report the view as visible.
 */
package drug.vokrug.gifts.presentation

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.lannetia.viewBinding

import drug.vokrug.billing.PurchaseType
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.gifts.R
import drug.vokrug.gifts.databinding.GiftsCategoriesFragmentLayoutBinding
import drug.vokrug.gifts.presentation.adapter.GiftsCategoryDelegate
import drug.vokrug.gifts.presentation.viewmodel.GiftsCategoryViewModel
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.createDefaultCompositeListAdapter

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class GiftsCategoriesFragment : DaggerBaseCleanFragment<IContract.IGiftsCategoriesView, GiftsCategoriesPresenter>(), IContract.IGiftsCategoriesView {
    /**
     * Initialised in onCreate, so the list can only be submitted or attached after onCreate has
     * run.
     */
    private lateinit var adapter: CompositeListAdapter<IComparableItem>
    /**
     * A PublishProcessor keeps nothing, so an id emitted while no one subscribes to
     * openCategoryFlow is lost.
     */
    private val openCategoryProcessor = PublishProcessor.create<Long>()
    /**
     * Bound from the view inflated in onCreateView, so binding.list exists only while that view
     * does.
     */
    private val binding by viewBinding(GiftsCategoriesFragmentLayoutBinding::bind)

    companion object {
        const val BUNDLE_USER_ID = "drug.vokrug.gifts.presentation.BUNDLE_USER_ID"
        const val BUNDLE_PURCHASE_TYPE = "drug.vokrug.gifts.presentation.BUNDLE_PURCHASE_TYPE"
        const val BUNDLE_STAT_SOURCE = "drug.vokrug.gifts.presentation.BUNDLE_STAT_SOURCE"
        const val TAG = "GiftsCategoriesFragment"

        // The purchase type is stored as its enum ordinal; readers turn it back into a
        // PurchaseType by matching that ordinal.
        @JvmStatic
        fun createFragment(userId: Long, statSource: String, purchaseType: PurchaseType): GiftsCategoriesFragment {
            return GiftsCategoriesFragment().apply {
                arguments = Bundle().apply {
                    putLong(BUNDLE_USER_ID, userId)
                    putInt(BUNDLE_PURCHASE_TYPE, purchaseType.ordinal)
                    putString(BUNDLE_STAT_SOURCE, statSource)
                }
            }
        }
    }

    val openCategoryFlow: Flowable<Long> get() = openCategoryProcessor

    /**
     * Null when the host is not an AppCompatActivity or has no support action bar, and then the
     * title and subtitle setters do nothing.
     */
    private val supportAb: ActionBar? get() {
        val parentActivity = activity
        if (parentActivity is AppCompatActivity) {
            return parentActivity.supportActionBar
        }
        return null
    }

    override fun closeView() {
        requireActivity().finish()
    }

    override fun onCategoryClicked(categoryId: Long) {
        openCategoryProcessor.onNext(categoryId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Decoded once per onCreate and handed to the delegate as its loader bitmap.
        val coinsIcon = BitmapFactory.decodeResource(resources, R.drawable.loader_new)
        adapter = createDefaultCompositeListAdapter()
        val delegate = GiftsCategoryDelegate(
            onItemClick = {
                // Falls back to coins when no purchase type matches the stored ordinal
                presenter?.onGiftClicked(it, PurchaseType.values().firstOrNull { type -> type.ordinal == arguments?.getInt(BUNDLE_PURCHASE_TYPE) } ?: PurchaseType.FOR_COINS)
            },
            onTitleClick = {
                presenter?.onTitleClicked(it)
            },
            verticalScrollEnable = {
                binding.list.isNestedScrollingEnabled = it
            },
            loaderBitmap = coinsIcon
        ).toComparableItemDelegate()
        // Only a non-null delegate is registered with the adapter.
        if (delegate != null) {
            adapter.add(delegate)
        }
        // Depends on the activity's action bar being available as early as onCreate.
        supportAb?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.gifts_categories_fragment_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        binding.list.adapter = adapter
    }

    override fun setAbSubTitle(subTitle: String) {
        supportAb?.subtitle = subTitle
    }

    override fun setAbTitle(title: String) {
        supportAb?.title = title
    }

    /**
     * Sets the purchase type before viewShown, so the presenter already has the new type when it
     * reacts to the view being shown.
     */
    fun shown(purchaseType: PurchaseType) {
        presenter?.setPurchaseType(purchaseType)
        presenter?.viewShown()
    }

    override fun submitList(list: List<GiftsCategoryViewModel>) {
        adapter.submitList(list)
    }
}
