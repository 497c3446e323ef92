/*
 * Shows a four-column grid of sticker templates for one category and hands the tapped sticker back
 * to the hosting SelectMessageActivity, along with how it is paid for. The arguments written by
 * create are read in onCreate. onViewCreated builds the grid and its adapter. Each onStart asks
 * the repository to refresh that category, then subscribes to its category-keyed template map,
 * keeps only the stickers and pushes them into the adapter on the UI thread. A tap is sent
 * straight away as a coin purchase, or, when a rewarded action is available for the broadcast,
 * only after the purchase sheet reports a successful rewarded action.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.stickers

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.mian.wall.photowall.select.SelectMessageActivity
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.billing.PurchaseType
import drug.vokrug.broadcast.Broadcast
import drug.vokrug.broadcast.BroadcastTemplate
import drug.vokrug.broadcast.IBroadcastTemplatesRepository
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.databinding.FragmentSelectTemplateStickerBinding
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.widget.BaseFragment
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

class SelectStickerFragment : BaseFragment(R.layout.fragment_select_template_sticker) {

    private val binding: FragmentSelectTemplateStickerBinding by viewBinding(FragmentSelectTemplateStickerBinding::bind)

    @Inject
    lateinit var broadcastTemplatesRepository: IBroadcastTemplatesRepository

    @Inject
    lateinit var billingNavigator: IBillingNavigator

    @Inject
    lateinit var broadcastUseCases: IBroadcastUseCases

    /**
     * When no broadcast was passed this stays null, and every tap takes the coin path.
     */
    private var broadcast: Broadcast? = null
    /**
     * Used when the arguments hold no category, which gives the value 10.
     */
    private var categoryId: Long = DEFAULT_CATEGORY
    private var listAdapter: Adapter? = null

    override fun onAttach(context: Context) {
        // Injection runs first so the repositories and navigator are set before onCreate, onStart
        // or a click reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        broadcast = requireArguments().getSerializable(BROADCAST) as Broadcast?
        categoryId = requireArguments().getLong(CATEGORY, DEFAULT_CATEGORY)
    }

    override fun onDestroy() {
        super.onDestroy()
        listAdapter = null
    }

    override fun onStart() {
        super.onStart()
        // A refresh is requested on every start. The map is then looked up by category id, so the
        // default category reads key 10, and a missing key gives an empty list.
        broadcastTemplatesRepository.updateBroadcastTemplates(categoryId)
        // only the stickers of the selected category
        val stickers = broadcastTemplatesRepository.getBroadcastTemplatesWithCategoriesFlow()
                .map { it[categoryId].orEmpty().filterIsInstance<BroadcastTemplate.Sticker>() }
        // Loading runs on the IO scheduler, but updateList touches views, so results are switched
        // to the UI thread first.
        onStartSubscription.add(
                IOScheduler.subscribeOnIO(stickers)
                        .observeOn(UIScheduler.uiThread())
                        .subscribeDefault(::updateList))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // The adapter is kept in a field so updateList can replace its items; onDestroy clears
            // it.
            listAdapter = Adapter(this@SelectStickerFragment::onClick).also {
                list.adapter = it
            }
            list.layoutManager = GridLayoutManager(activity, 4)
        }
    }

    fun onClick(liveTemplate: BroadcastTemplate) {
        val broadcast = this.broadcast
        // The rewarded option depends on the broadcast's region, theme and price together.
        if (broadcast != null && broadcastUseCases
                        .rewardedActionAvailable(broadcast.regionCode, broadcast.themeCode, broadcast.price)) {
            val purchase = billingNavigator
                    .showRewardedActionPurchasingBS(
                            parentFragmentManager,
                            this.broadcast?.price,
                            PaidServiceTypes.NOTICE_TEMPLATE,
                            requireActivity(),
                            STAT_SOURCE,
                            STAT_SOURCE)
                    .filter { it.first == PurchaseType.FOR_REWARDED_ACTION && it.second }
                    .map { it.first }
            // This subscription goes on onCreateSubscription, not the start-scoped one used for
            // loading.
            onCreateSubscription.add(
                    IOScheduler.subscribeOnIO(purchase)
                            .observeOn(UIScheduler.uiThread())
                            .subscribeDefault { purchaseType -> sendTemplate(liveTemplate, purchaseType) })
        } else {
            // Without a broadcast, or without an available rewarded action, the template is sent
            // as paid with coins.
            sendTemplate(liveTemplate, PurchaseType.FOR_COINS)
        }
    }

    private fun updateList(templates: List<BroadcastTemplate.Sticker>) = with(binding) {
        // An empty list shows the loader and hides the grid, so an empty category looks the same
        // as one still loading.
        list.isVisible = templates.isNotEmpty()
        loader.isVisible = templates.isEmpty()
        listAdapter?.updateItems(templates)
    }

    inner class Adapter(val onClick: (BroadcastTemplate) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var templates: List<BroadcastTemplate.Sticker> = emptyList()

        inner class VH(itemView: View, val onClick: (BroadcastTemplate) -> Unit) : RecyclerView.ViewHolder(itemView) {
            init {
                itemView.setOnClickListener {
                    // The position is read at click time, so the click maps to whichever list the
                    // adapter currently holds.
                    onClick(templates[adapterPosition])
                }
            }
        }


        override fun getItemCount(): Int = templates.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                VH(LayoutInflater.from(parent.context).inflate(R.layout.item_select_message_sticker, parent, false), onClick)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The root view of the item layout is used directly as the ImageView that shows the
            // sticker image.
            templates[position].let { sticker ->
                ((holder as VH).itemView as ImageView)
                        .showServerImage(ImageType.STICKER.getMessageRef(sticker.stickerId), ShapeProvider.ORIGINAL)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun updateItems(items: List<BroadcastTemplate.Sticker>) {
            templates = items
            // The whole list is replaced, so every visible cell is bound again.
            notifyDataSetChanged()
        }
    }

    private fun sendTemplate(liveTemplate: BroadcastTemplate, purchaseType: PurchaseType) {
        (activity as? SelectMessageActivity)?.sendResult(liveTemplate, purchaseType)
    }

    companion object {
        private const val BROADCAST = "BROADCAST"
        private const val CATEGORY = "categoryId"
        private const val DEFAULT_CATEGORY = 10L
        private const val STAT_SOURCE = "Broadcast"

        /**
         * If categoryId is omitted, the default category 10 is stored in the arguments.
         */
        fun create(broadcast: Broadcast?, categoryId: Long? = DEFAULT_CATEGORY): SelectStickerFragment =
                SelectStickerFragment().apply {
                    arguments = bundleOf(BROADCAST to broadcast, CATEGORY to categoryId)
                }
    }
}
