/*
 * Hosts the gift flow in a child container. On first creation it puts the category fragment into
 * R.id.content and onto the child back stack. On each category click it swaps in the gifts list
 * fragment. onViewCreated reads the arguments (user id, stat source and purchase type ordinal)
 * into fields and passes them on to the children. The fragment listens to the category fragment's
 * openCategoryFlow only between onStart and onStop. Whenever the child back stack changes, setupAb
 * calls shown with the purchase type on the fragment named by the top entry.
 */
package drug.vokrug.gifts.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import drug.vokrug.billing.PurchaseType
import drug.vokrug.gifts.R
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import io.reactivex.disposables.CompositeDisposable

class GiftsContainerFragment : Fragment() {

    companion object {
        /**
         * Same key strings as in GiftsCategoriesFragment, so both fragments read and write an
         * identical argument layout.
         */
        const val BUNDLE_USER_ID = "drug.vokrug.gifts.presentation.BUNDLE_USER_ID"
        const val BUNDLE_PURCHASE_TYPE = "drug.vokrug.gifts.presentation.BUNDLE_PURCHASE_TYPE"
        const val BUNDLE_STAT_SOURCE = "drug.vokrug.gifts.presentation.BUNDLE_STAT_SOURCE"
        const val TAG = "GiftsContainerFragment"

        @JvmStatic
        fun create(userId: Long, source: String, purchaseType: PurchaseType): GiftsContainerFragment = GiftsContainerFragment().apply {
            arguments = Bundle().apply {
                putLong(BUNDLE_USER_ID, userId)
                putInt(BUNDLE_PURCHASE_TYPE, purchaseType.ordinal)
                putString(BUNDLE_STAT_SOURCE, source)
            }
        }
    }

    /**
     * Looked up by tag on every access, so the value follows the current child manager state and
     * is null when that fragment is absent.
     */
    private val categoryFragment: GiftsCategoriesFragment? get() = childFragmentManager.findFragmentByTag(GiftsCategoriesFragment.TAG) as? GiftsCategoriesFragment
    private val giftsListFragment: GiftsListFragment? get() = childFragmentManager.findFragmentByTag(GiftsListFragment.TAG) as? GiftsListFragment

    /**
     * Empty and zero until onViewCreated copies them from the arguments.
     */
    private var source: String = ""
    private var userId: Long = 0L
    private val onStartSubscription = CompositeDisposable()

    /**
     * With an empty back stack nothing happens. After a category click the stack is [categories,
     * list], so the count is 2, entry 1 is named GiftsListFragment.TAG, and the list fragment gets
     * shown. After Back the count is 1, and the categories fragment gets shown instead.
     */
    private fun setupAb() {
        val backStackCnt = childFragmentManager.backStackEntryCount
        when {
            backStackCnt > 0 -> {
                // With no arguments, getInt gives null, nothing matches, and FOR_COINS is used.
                val purchaseType = PurchaseType.values().firstOrNull { it.ordinal == arguments?.getInt(BUNDLE_PURCHASE_TYPE) } ?: PurchaseType.FOR_COINS
                val stackEntry = childFragmentManager.getBackStackEntryAt(backStackCnt - 1)
                when (stackEntry.name) {
                    GiftsCategoriesFragment.TAG -> categoryFragment?.shown(purchaseType)
                    GiftsListFragment.TAG -> giftsListFragment?.shown(purchaseType)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.gifts_container_fragment_layout, container, false)

    override fun onStart() {
        super.onStart()
        // No subscription is made when no category fragment is found at this point. A list
        // fragment already present is reused with the new category id. The back-stack entry name
        // GiftsListFragment.TAG is what setupAb matches on.
        categoryFragment?.openCategoryFlow?.subscribeWithLogError { categoryId ->
            val fragment = giftsListFragment ?: GiftsListFragment.create(categoryId, userId, source, PurchaseType.values().firstOrNull { it.ordinal == arguments?.getInt(BUNDLE_PURCHASE_TYPE) } ?: PurchaseType.FOR_COINS)
            fragment.setCategoryId(categoryId)
            childFragmentManager.beginTransaction()
                .replace(R.id.content, fragment, GiftsListFragment.TAG)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(GiftsListFragment.TAG)
                .commit()
        }?.storeToComposite(onStartSubscription)
    }

    override fun onStop() {
        super.onStop()
        // clear disposes the subscription but keeps the CompositeDisposable usable, so the next
        // onStart can store a new one.
        onStartSubscription.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added each time the view is created, so every back-stack change updates the visible
        // child through setupAb.
        childFragmentManager.addOnBackStackChangedListener {
            setupAb()
        }
        userId = arguments?.getLong(BUNDLE_USER_ID, 0L) ?: 0L
        source = arguments?.getString(BUNDLE_STAT_SOURCE, "") ?: ""
        // Only on a fresh start, because a restored child manager already holds the category
        // fragment and its back stack.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.content,
                    GiftsCategoriesFragment.createFragment(userId, source, PurchaseType.values().firstOrNull { it.ordinal == arguments?.getInt(BUNDLE_PURCHASE_TYPE) } ?: PurchaseType.FOR_COINS),
                    GiftsCategoriesFragment.TAG
                )
                .addToBackStack(GiftsCategoriesFragment.TAG)
                .commit()
        }
        // commit is asynchronous, so on a fresh start the stack may still be empty here, and the
        // back-stack listener handles the new entry; after restoration this call acts on the
        // restored stack.
        setupAb()
    }
}
