/*
 * Shows the broadcast templates of one category in a list and hands the chosen template back to
 * the hosting SelectMessageActivity. onCreate reads the arguments written by create. onStart asks
 * the repository to refresh that category and subscribes to its template stream, whose emissions
 * reach updateListItems on the UI scheduler. A tap on a template goes to onClick, which either
 * routes through a rewarded-action purchase sheet or sends directly for coins; sendTemplate then
 * reports statistics and passes the result to the activity. The adapter's extra item opens the
 * sticker picker for the same broadcast and category.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.category

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.mian.wall.photowall.select.SelectMessageActivity
import drug.vokrug.activity.mian.wall.photowall.select.fragments.stickers.SelectStickerFragment
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.billing.PurchaseType
import drug.vokrug.broadcast.Broadcast
import drug.vokrug.broadcast.BroadcastTemplate
import drug.vokrug.broadcast.IBroadcastTemplatesRepository
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.FragmentSelectMessageBinding
import drug.vokrug.l10n.app.L10nFragment
import drug.vokrug.recycler.DividerItemDecoration
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.IScrollable
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SelectTemplateFragment : L10nFragment(), IScrollable {

    private val binding: FragmentSelectMessageBinding by viewBinding(FragmentSelectMessageBinding::bind)

    @Inject
    lateinit var broadcastUseCases: IBroadcastUseCases
    @Inject
    lateinit var broadcastTemplatesRepository: IBroadcastTemplatesRepository
    @Inject
    lateinit var billingNavigator: IBillingNavigator

    /**
     * Both are filled in onCreate from the arguments; a null broadcast makes onClick skip the
     * rewarded path and sendTemplate skip statistics.
     */
    private var category: Long? = null
    private var broadcast: Broadcast? = null
    private var adapter: SelectTemplateAdapter? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        category = requireArguments().getLong(CATEGORY)
        broadcast = requireArguments().getSerializable(BROADCAST) as Broadcast?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_message, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    override fun onStart() {
        super.onStart()
        // A refresh is requested on every start before the stream is observed; a null emission
        // becomes an empty list, which hides the list and shows the loader.
        broadcastTemplatesRepository.updateBroadcastTemplates(category ?: return)
        onStartSubscription.add(
            broadcastTemplatesRepository.getBroadcastTemplatesFlow(category ?: return)
                .subscribeOnIO()
                .observeOn(UIScheduler)
                .subscribeDefault { updateListItems(it.orEmpty()) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Template taps go to onClick, and the adapter's more-stickers item goes to
            // onMoreStickersClick.
            adapter = SelectTemplateAdapter(this@SelectTemplateFragment::onClick, this@SelectTemplateFragment::onMoreStickersClick)
            list.layoutManager = LinearLayoutManager(activity)
            list.adapter = adapter
            list.addItemDecoration(DividerItemDecoration(activity, LinearLayoutManager.VERTICAL))
        }
    }

    fun onClick(liveTemplate: BroadcastTemplate) {
        val broadcast = broadcast
        // Set once the rewarded path takes over, so the direct coins send below is skipped even if
        // the sheet never emits a confirmed pair.
        var sent = false
        if (broadcast != null) {
            if (broadcastUseCases.rewardedActionAvailable(broadcast.regionCode, broadcast.themeCode, broadcast.price)) {
                val result = billingNavigator
                        .showRewardedActionPurchasingBS(parentFragmentManager, this.broadcast?.price, PaidServiceTypes.NOTICE_TEMPLATE, requireActivity(), STAT_SOURCE, STAT_SOURCE)
                // Each emitted Pair carries the PurchaseType in first and a confirmation flag in
                // second; only confirmed pairs lead to a send, with the type the sheet reported.
                result
                    .filter { it.second }
                    .map { it.first }
                    .subscribeOnIO()
                    .observeOn(UIScheduler)
                    .subscribeDefault {
                        sendTemplate(liveTemplate, it)
                    }
                    .storeToComposite(onCreateSubscription)
                // This subscription is stored in onCreateSubscription rather than
                // onStartSubscription.
                sent = true
            }
        }
        if (!sent) {
            sendTemplate(liveTemplate, PurchaseType.FOR_COINS)
        }
    }

    /**
     * Adding the transaction to the back stack lets Back return to this template list.
     */
    fun onMoreStickersClick() {
        requireActivity()
            .supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, SelectStickerFragment.create(broadcast, category))
            .addToBackStack("category.stickers")
            .commit()
    }

    /**
     * Requires the host activity to be SelectMessageActivity, because the final cast throws
     * otherwise; statistics are reported only when a broadcast is present.
     */
    private fun sendTemplate(liveTemplate: BroadcastTemplate, purchaseType: PurchaseType) {
        broadcast?.let {
            Components.getStatUseCases().reportRecurringEvent("user_sent_broadcast_message", "template", 5)

            val type = broadcastUseCases.getBroadcastType(it)

            // The last argument tells text templates apart from all other templates, which are
            // reported as stickers.
            UnifyStatistics.clientTapSendBroadcastNotice(
                type.stat, false, it.regionCode,
                it.themeCode, if (liveTemplate is BroadcastTemplate.Text)
                    "template.text"
                else
                    "template.sticker"
            )
        }

        (requireActivity() as SelectMessageActivity).sendResult(liveTemplate, purchaseType)
    }

    /**
     * Returns null instead of Unit once the adapter has been cleared in onDestroy.
     */
    fun updateListItems(templates: List<BroadcastTemplate>): Unit? =
        with(binding) {
            list.isVisible = templates.isNotEmpty()
            loader.isVisible = templates.isEmpty()
            adapter?.updateItems(templates)
        }

    override fun scrollToBegin() {
        binding.list.scrollToPosition(0)
    }

    companion object {
        private const val BROADCAST = "broadcast"
        private const val CATEGORY = "category"
        private const val STAT_SOURCE = "Broadcast"

        /**
         * The broadcast may be null; it is stored as a Serializable and read back with a nullable
         * cast in onCreate.
         */
        fun create(broadcast: Broadcast?, categoryId: Long): SelectTemplateFragment =
                SelectTemplateFragment()
                    .apply {
                        arguments = bundleOf(
                                CATEGORY to categoryId,
                                BROADCAST to broadcast
                        )
                    }
    }
}
