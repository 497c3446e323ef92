/*
 * Shows a horizontal photoline list for one region and lets the current user buy a place in it.
 * Region code and cost come from fragment arguments read in onCreate, and refresh can replace them
 * later. The presenter is built through factory with the region code the fragment holds at that
 * moment. Tapping the "want to be here" area either offers profile photo upload or, after
 * confirmation, starts a purchase. A purchase result that passes filterIsTrue inserts the current
 * user into the list. Purchase subscriptions are kept in a composite that is disposed when the
 * view is destroyed.
 */
package drug.vokrug.activity.material.main.search.photoline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannetia.viewBinding
import drug.vokrug.R
import drug.vokrug.activity.material.view.ListMVPFragment
import drug.vokrug.activity.profile.MyProfileActivity
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.FragmentPhotolineBinding
import drug.vokrug.filterIsTrue
import drug.vokrug.getAttrColor
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.system.PhotolineItem
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import mvp.PresenterFactory
import mvp.list.ListState
import mvp.list.ListView

class PhotolineItemListFragment : ListMVPFragment<ListView<PhotolineItem>, PhotolineItemListPresenter, PhotolineItem>() {
    companion object {
        private val TAG = PhotolineItemListFragment::class.java.simpleName

        private const val REGION_CODE = "regionCode"

        private const val COST = "cost"

        @JvmStatic
        fun create(regionCode: String, cost: Long) = PhotolineItemListFragment().apply {
            arguments = bundleOf(
                REGION_CODE to regionCode,
                COST to cost
            )
        }
    }

    /**
     * Holds purchase subscriptions and is disposed in onDestroyView, so a pending purchase result
     * is dropped together with the view.
     */
    private val onCreateViewSubscription = io.reactivex.disposables.CompositeDisposable()
    private val binding: FragmentPhotolineBinding by viewBinding(FragmentPhotolineBinding::bind)
    /**
     * Overwritten from the arguments in onCreate and later by refresh.
     */
    var regionCode: String = ""
    var cost: Long = 0
    /**
     * Read once when the fragment is constructed. A null user makes every tap show the need-photo
     * dialog.
     */
    private val currentUser: CurrentUserInfo? = Components.getCurrentUserNullable()

    override fun factory() = object: PresenterFactory<PhotolineItemListPresenter, ListView<PhotolineItem>> {
        // Nothing about the presenter is written to the saved state bundle.
        override fun save(p: PhotolineItemListPresenter, state: Bundle?) {}
        override fun create(savedState: Bundle?): PhotolineItemListPresenter {
            // The provider starts with an empty list state and no sex filter, and uses the
            // regionCode field as it stands when create runs.
            val dataProvider = PhotolineItemListDataProvider(ListState(0, emptyList(), true), regionCode, null)
            val presenter = PhotolineItemListPresenter(dataProvider)
            return presenter
        }
    }

    override fun getPresentedView() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.apply {
            regionCode = getString(REGION_CODE) ?: ""
            cost = getLong(COST)
        }
        // The arguments are copied into the fields before the base class runs its own creation
        // steps.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_photoline, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onCreateViewSubscription.dispose()
    }

    override fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
        super.onViewCreatedImpl(view, savedInstanceState)
        binding.run {
            back.setImageDrawable(ShapeDrawable(ShapeProvider.CIRCLE, getAttrColor(requireContext(), R.attr.themeTintsOrange)))
            areaWantToBeHere.setOnClickListener {
                // This is true when the user, the photo storage or its emptiness flag is null, or
                // when the storage is empty. Only storage that is known to be non-empty leads to
                // the purchase dialog.
                if (currentUser?.photoStorage?.isEmpty != false) {
                    ConfirmDialog()
                        .setCaption(drug.vokrug.L10n.localize("photoline_dialog_need_photo_caption"))
                        .setText(drug.vokrug.L10n.localize("photoline_dialog_need_photo_info"))
                        .setPositiveText(drug.vokrug.L10n.localize("action_add"))
                        .setNegativeText(drug.vokrug.L10n.localize("cancel"))
                        .setPositiveAction { MyProfileActivity.startWithPhotoUpload(activity) }
                        .show(activity)
                } else {
                    UnifyStatistics.clientTapPurchasePhotoLine()
                    ConfirmDialog()
                        .setCaption(drug.vokrug.L10n.localize("photoline_dialog_buy_caption"))
                        .setText(drug.vokrug.L10n.localizePlural("photoline_dialog_buy_info", cost.toInt()))
                        .setPositiveText(drug.vokrug.L10n.localize("action_buy"))
                        .setNegativeText(drug.vokrug.L10n.localize("cancel"))
                        .setPositiveAction(this@PhotolineItemListFragment::purchasePhotoline)
                        .show(activity)
                }
            }
        }
    }

    /**
     * A horizontal layout that is not reversed, so position 0 sits at the leading edge.
     */
    override fun createLayoutManager() = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * A null regionCode or cost keeps the stored value. The sex key is mapped by the presenter:
     * "m" gives true, "f" gives false, and anything else gives null.
     */
    fun refresh(regionCode: String?, cost: Long?, sexKey: String) {
        regionCode?.let { this.regionCode = it }
        cost?.let { this.cost = it }
        presenter.refresh(this.regionCode, presenter.parseSexKey(sexKey))
    }

    fun purchasePhotoline() {
        // If no billing navigator is available, the tap does nothing. Only a result passing
        // filterIsTrue triggers addToPhotoline.
        Components.getBillingNavigator()?.let { billingNavigator ->
            val disposable = billingNavigator.purchasePhotoline(requireActivity(), TAG, "photo_feed", regionCode, cost)
                    .filterIsTrue()
                    .subscribeWithLogError { addToPhotoline() }
            (disposable).storeToComposite(onCreateViewSubscription)
        }
    }

    // Shows the current user at the head of the line right after a successful purchase
    private fun addToPhotoline() {
        // The new entry is stamped with server time rather than device time.
        val currentServerTime = Components.getIDateTimeUseCases().getServerTime()
        // Without a known user id, nothing is added and the list does not scroll.
        currentUser?.userId?.apply {
            val photolineItem = listOf(PhotolineItem(this, currentServerTime))
            presenter.dataProvider.addNonqueryData(photolineItem)
            scrollToBegin()
        }
    }

    override fun createAdapter() = PhotolineItemListAdapter(context, Components.getUserUseCases(), Components.getProfileActivityNavigator())

    override fun showData(data: List<PhotolineItem>) {
        super.showData(data)
        // Keep the list pinned to the start if it was already there
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            recycler.scrollToPosition(0)
        }
    }
}
