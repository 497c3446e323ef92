/*
 * Shows broadcast message templates grouped into a list, and turns a user's pick into either a
 * navigation step or a result for the host activity. A Broadcast comes in through the fragment
 * arguments and is kept for the fragment's lifetime. onStart asks the repository to refresh and
 * subscribes to its template map, which updateList pushes into the adapter. The adapter's three
 * callbacks either open the category or sticker screens, or call onClick. onClick may first go
 * through a rewarded-purchase sheet before sendTemplate hands the template and purchase type to
 * SelectMessageActivity.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.categories

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannetia.viewBinding
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.R
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.activity.mian.wall.photowall.select.SelectMessageActivity
import drug.vokrug.activity.mian.wall.photowall.select.fragments.category.SelectTemplateFragment
import drug.vokrug.activity.mian.wall.photowall.select.fragments.stickers.SelectStickerFragment
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.billing.PurchaseType
import drug.vokrug.broadcast.Broadcast
import drug.vokrug.broadcast.BroadcastTemplate
import drug.vokrug.broadcast.IBroadcastTemplatesRepository
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.databinding.FragmentSelectMessageBinding
import drug.vokrug.l10n.app.L10nFragment
import drug.vokrug.recycler.DividerItemDecoration
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.IScrollable
import javax.inject.Inject
import kotlin.reflect.safeCast

class SelectCategoryFragment : L10nFragment(), IScrollable {

    @Inject
    lateinit var broadcastTemplatesRepository: IBroadcastTemplatesRepository

    @Inject
    lateinit var broadcastUseCases: IBroadcastUseCases

    @Inject
    lateinit var billingNavigator: IBillingNavigator

    private var categoryAdapter: SelectCategoryAdapter? = null
    private var broadcast: Broadcast? = null

    private val binding by viewBinding(FragmentSelectMessageBinding::bind)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are set before onStart or
        // any click handler reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast allows null, because create accepts a null Broadcast. requireArguments throws
        // if the fragment was built without create.
        broadcast = requireArguments().getSerializable(BROADCAST) as Broadcast?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_select_message, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call in updateList makes later emissions skip the adapter once this reference
        // is cleared.
        categoryAdapter = null
    }

    override fun onStart() {
        super.onStart()
        // The refresh is only requested here. The list is filled solely from the flow's emissions
        // below.
        broadcastTemplatesRepository.updateBroadcastTemplates(10)
        // The repository work runs on the IO scheduler and results arrive on the UI thread,
        // because updateList touches views.
        onStartSubscription.add(
            broadcastTemplatesRepository.getBroadcastTemplatesWithCategoriesFlow()
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault(::updateList)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new adapter is built for each created view, wired to the category-row, template-row
        // and more-stickers callbacks.
        categoryAdapter = SelectCategoryAdapter(
                this::onCategoryClick,
                this::onClick,
                this::onMoreStickersClick
            )
        binding.list.let {
            it.layoutManager = LinearLayoutManager(requireActivity())
            it.adapter = categoryAdapter
            it.addItemDecoration(
                DividerItemDecoration(
                    requireActivity(),
                    1
                )
            )
        }
    }

    override fun scrollToBegin() {
        binding.list.scrollToPosition(0)
    }

    /**
     * An empty map counts as still loading. For example, {} gives loader VISIBLE and list GONE,
     * while a map with one key gives the reverse. The Unit? result comes from the adapter's safe
     * call.
     */
    fun updateList(templateData: Map<Long, List<BroadcastTemplate>>): Unit? =
        binding.let {
            it.loader.visibility = if (templateData.isEmpty()) View.VISIBLE else View.GONE
            it.list.visibility = if (templateData.isNotEmpty()) View.VISIBLE else View.GONE
            categoryAdapter?.updateData(templateData)
        }

    private fun onCategoryClick(category: SelectCategoryAdapter.CategoryItem) {
        // Replacing the container and adding the swap to the back stack lets Back return to this
        // category list.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                SelectTemplateFragment.create(
                    broadcast,
                    category.category
                )
            )
            .addToBackStack("category")
            .commit()
    }

    fun onClick(liveTemplate: BroadcastTemplate) {
        // The rewarded path is taken only when a Broadcast is present and the use case returns
        // true. A null Broadcast falls through to coins.
        if (broadcast?.let { broadcast -> broadcastUseCases.rewardedActionAvailable(broadcast.regionCode, broadcast.themeCode, broadcast.price) } == true) {
            // Only emissions whose second value is true go on, and their first value becomes the
            // purchase type. A false emission sends nothing.
            onCreateSubscription.add(
                billingNavigator.showRewardedActionPurchasingBS(
                    parentFragmentManager,
                    broadcast?.price,
                    PaidServiceTypes.NOTICE_TEMPLATE,
                    requireActivity(),
                    STAT_SOURCE,
                    STAT_SOURCE
                )
                    .filter { it.second }
                    .map { it.first }
                    .subscribeOnIO()
                    .observeOnUI()
                    .subscribeDefault { purchaseType ->
                        sendTemplate(liveTemplate, purchaseType)
                    }
            )
        } else {
            sendTemplate(liveTemplate, PurchaseType.FOR_COINS)
        }
    }

    fun onMoreStickersClick() {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                SelectStickerFragment
                    .create(
                        broadcast
                    )
            )
            .addToBackStack("stickers")
            .commit()
    }

    private fun sendTemplate(template: BroadcastTemplate, purchaseType: PurchaseType) {
        // A result is delivered only when the fragment is attached to a SelectMessageActivity.
        // Otherwise the call does nothing.
        activity?.let { SelectMessageActivity::class.safeCast(it) }?.sendResult(template, purchaseType)
    }

    companion object {

        private const val BROADCAST = "broadcast"
        /**
         * This value is passed as both statistics-source arguments of the rewarded purchase sheet.
         */
        private const val STAT_SOURCE = "Broadcast"

        fun create(broadcast: Broadcast?): SelectCategoryFragment {
            return SelectCategoryFragment().apply {
                // Always build this fragment through create, since onCreate reads the BROADCAST
                // key via requireArguments.
                arguments = bundleOf(BROADCAST to broadcast)
            }
        }
    }
}
