/*
 * Shows a keyboard overlay with a horizontal pager of purchasable items, plus a buy button and a
 * cost label that follow the selected page. The items are an upvote, one gift per configured
 * present id (the list is picked by the chatted user's sex flag), and a final entry for choosing
 * another gift. Tapping the button, or the icon of the already selected page, calls buy() on the
 * current item. That call emits an action, with a gift id for gifts, onto actionFlow, where
 * subscribers carry it out. Scrolling dims and brightens pages found through "i<position>" view
 * tags, and dismissal completes the action stream.
 */
package drug.vokrug.messaging.chat.presentation.keyboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView

import drug.vokrug.L10n
import drug.vokrug.billing.IBilling
import drug.vokrug.billing.PaidService
import drug.vokrug.config.Config
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.config.VoteConfig
import drug.vokrug.messaging.chat.presentation.keyboard.KeyboardOverlayChatGiftActions.SEND_GIFT
import drug.vokrug.messaging.chat.presentation.keyboard.KeyboardOverlayChatGiftActions.SEND_VOTE
import drug.vokrug.messaging.chat.presentation.keyboard.KeyboardOverlayChatGiftActions.SHOW_ERROR_DIALOG
import drug.vokrug.messaging.chat.presentation.keyboard.KeyboardOverlayChatGiftActions.SHOW_GIFT_STORE
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.uikit.l10n.LocalizedButton
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBase
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class KeyboardOverlayChatGift(messagePanel: MessagePanel,
                              userId: Long,
                              userUseCases: IUserUseCases,
                              private val billing: IBilling
) : KeyboardOverlayBase(messagePanel) {

    /**
     * Every buy(), and the error path, reports here; a PublishProcessor delivers nothing to late
     * subscribers, and emissions after onDismiss completes it are dropped.
     */
    private val actionProcessor: PublishProcessor<Pair<KeyboardOverlayChatGiftActions, Long?>> = PublishProcessor.create()
    val actionFlow: Flowable<Pair<KeyboardOverlayChatGiftActions, Long?>>
        get() = actionProcessor

    internal lateinit var pager: ViewPager

    /**
     * Mirrors the selected page; set in onPageSelected and read by icon clicks to choose between
     * buying and scrolling.
     */
    internal var currentPosition: Int = 0

    private lateinit var btnBuy: LocalizedButton
    private lateinit var labelCost: TextView

    /**
     * Makes onPreDraw compute the page margin once, on the first pass after the pager has a
     * non-zero height.
     */
    private var pageMarginSet: Boolean = false

    interface IBuyableItem {
        val labelAction: String
        val labelCost: String
        fun buy()
        fun setIconToView(icon: ImageView)
    }

    /**
     * Order matches pager positions and view tags: index 0 is the upvote, then gifts, and the last
     * entry opens the store, so the list always holds at least two items.
     */
    internal val buyableItems = ArrayList<IBuyableItem>()

    private abstract inner class BuyableItemBase : IBuyableItem {
        override var labelAction: String = ""
            internal set
        override var labelCost: String = ""
            internal set

        fun showPaymentServiceErrorDialog() {
            actionProcessor.onNext(SHOW_ERROR_DIALOG to null)
        }
    }

    /**
     * Called with 0 during setup and with each newly selected page afterwards, keeping the button
     * text and cost label on the same item as the pager.
     */
    private fun setItem(position: Int) {
        val item = buyableItems[position]
        btnBuy.setText(item.labelAction)
        labelCost.text = item.labelCost
    }

    /**
     * The paid vote service is looked up once at construction; if it is missing, the cost label
     * stays empty and buy() shows the error dialog instead of sending.
     */
    private inner class BuyableItemVote internal constructor(private val up: Boolean) : BuyableItemBase() {
        private val paidService: PaidService?

        init {

            this.paidService = billing.getPaidService(PaidService.Type.VOTE)

            this.labelAction = L10n.localize(if (up) "action_button_vote_for" else "action_button_vote_against")
            this.labelCost = if (paidService == null) "" else L10n.localizePlural("billing_charged_coins", paidService.cost)
        }

        override fun setIconToView(icon: ImageView) {
            icon.setImageDrawable(AppCompatResources.getDrawable(context, if (up) R.drawable.ic_vote_up_confirm else R.drawable.ic_vote_down_confirm))
        }

        /**
         * The adapter uses this overload; for an upvote it swaps the static icon for the Lottie
         * view, otherwise it sets the down drawable and leaves the animation view as inflated.
         */
        internal fun setIconToView(icon: ImageView, animation: LottieAnimationView) {
            if (up) {
                icon.visibility = View.GONE
                animation.visibility = View.VISIBLE
            } else {
                icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_vote_down_confirm))
            }
        }

        override fun buy() {
            if (paidService != null) {
                actionProcessor.onNext(SEND_VOTE to null)
            } else {
                showPaymentServiceErrorDialog()
            }
        }
    }

    /**
     * The gift id is both the server image key and the payload sent with SEND_GIFT.
     */
    private inner class BuyableItemGift internal constructor(private val giftId: Long?) : BuyableItemBase() {
        private val paidService: PaidService?

        init {
            this.paidService = billing.getPaidService(PaidService.Type.PRESENT)
            this.labelAction = L10n.localize("action_button_send_present")
            this.labelCost = if (paidService == null) "" else L10n.localizePlural("billing_charged_coins", paidService.cost)
        }

        override fun setIconToView(icon: ImageView) {
            icon.showServerImage(ImageType.GIFT.getBigRef(giftId!!), ShapeProvider.ORIGINAL)
        }

        override fun buy() {
            if (paidService != null) {
                actionProcessor.onNext(SEND_GIFT to giftId)
            } else {
                showPaymentServiceErrorDialog()
            }
        }
    }

    /**
     * Needs no paid service: it has no cost text and always emits SHOW_GIFT_STORE.
     */
    private inner class BuyableItemMoreGifts : BuyableItemBase() {
        init {
            this.labelAction = L10n.localize("action_choose_another_gift")
            this.labelCost = ""
        }

        override fun setIconToView(icon: ImageView) {
            icon.showServerImage(ImageType.STICKER.getChoiceRef(564L), ShapeProvider.ORIGINAL)
        }

        override fun buy() {
            actionProcessor.onNext(SHOW_GIFT_STORE to null)
        }
    }

    private inner class BuyableItemPagerAdapter internal constructor(context: Context) : PagerAdapter() {

        var layoutInflater: LayoutInflater

        init {
            layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        /**
         * Each page is tagged "i<position>" so the scroll listener can find it with
         * findViewWithTag.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = layoutInflater.inflate(R.layout.pager_buyable_items, container, false)
            view.tag = "i$position"
            val icon = view.findViewById<ImageView>(R.id.imageView_icon)

            // Vote pages get no icon click listener, so only the buy button acts on them.
            if (buyableItems[position] is BuyableItemVote) {
                val bItem = buyableItems[position] as BuyableItemVote
                val aItem = view.findViewById<LottieAnimationView>(R.id.animationView_icon)
                bItem.setIconToView(icon, aItem)
            } else {
                buyableItems[position].setIconToView(icon)
                icon.setOnClickListener {
                    // Tapping the selected page buys; tapping a visible neighbour only scrolls to
                    // it.
                    if (position == currentPosition) {
                        buyableItems[pager.currentItem].buy()
                    } else {
                        pager.currentItem = position
                    }
                }
            }
            // Page 0 is selected first, so every other page starts dimmed.
            if (position != 0) {
                view.alpha = 0.5f
            }
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return buyableItems.size
        }

        /**
         * instantiateItem returns the inflated view itself as the key, so identity comparison
         * suffices.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }
    }

    /**
     * Items must be filled before internalGetContentView, because setItem(0) and the adapter read
     * buyableItems.
     */
    init {

        buyableItems.add(BuyableItemVote(true))

        val voteItems = Config.VOTE_ANSWER.objectFromJson(VoteConfig::class.java)
        val sharedUser = userUseCases.getSharedUser(userId)
        if (voteItems != null) {
            // A true sex flag selects presents_positive_for_male, and false selects the female
            // list; with no config, only the vote and store entries remain.
            for (voteItemId in if (sharedUser.sex) voteItems.presents_positive_for_male else voteItems.presents_positive_for_female) {
                buyableItems.add(BuyableItemGift(voteItemId))
            }
        }

        buyableItems.add(BuyableItemMoreGifts())

        // The overlay keeps this view in contentView and also passes it to setContentView.
        contentView = internalGetContentView()
        setContentView(contentView)
    }

    private fun internalGetContentView(): View {
        val contentView = LayoutInflater.from(context).inflate(R.layout.keyboard_overlay_chat_gift, null)
        pager = contentView.findViewById<ViewPager>(R.id.viewPager)
        btnBuy = contentView.findViewById<LocalizedButton>(R.id.button_buy)
        // Acts on pager.currentItem at click time, so it always matches the page shown by setItem.
        btnBuy.setOnClickListener { buyableItems[pager.currentItem].buy() }
        labelCost = contentView.findViewById<TextView>(R.id.label_cost)
        setItem(0)

        KeyboardUtils.addAdditionalPadding(contentView, context)

        pager.adapter = BuyableItemPagerAdapter(context)
        // Keeps two pages on each side alive, so neighbours stay visible under the negative margin
        // and their tagged views exist for alpha changes.
        pager.offscreenPageLimit = 2
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val fromView = pager.findViewWithTag<View?>("i$position")
                // The neighbour is chosen by the sign of the offset, and it is null-safe because
                // that page may not be instantiated.
                val toView = pager.findViewWithTag<View?>("i" + (position + if (positionOffset < 0) -1 else 1))
                // Halfway is the switch point: with an offset of 0.7, the neighbour becomes opaque
                // and the current page drops to 0.5.
                if (Math.abs(positionOffset) > 0.5f) {
                    toView?.alpha = 1.0f
                    fromView?.alpha = OPACITY_VALUE
                } else {
                    toView?.alpha = OPACITY_VALUE
                    fromView?.alpha = 1.0f
                }
            }

            override fun onPageSelected(position: Int) {
                // Keeps currentPosition in step with the pager before the labels are refreshed.
                currentPosition = position
                setItem(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        return contentView
    }

    override fun onPreDraw(): Boolean {
        if (!pageMarginSet) {
            val height = pager.height
            // Height is zero until the first layout, so the margin is retried on later pre-draws.
            if (height != 0) {
                pageMarginSet = true
                // Negative page margin so that neighbouring items are visible beside the current one
                val display = (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                @Suppress("DEPRECATION")
                val pagerMargin = display.width - height
                pager.pageMargin = -pagerMargin
            }
        }
        return super.onPreDraw()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Ends every subscription to actionFlow; later buy() calls emit nothing.
        actionProcessor.onComplete()
    }

    /**
     * This overlay requests no permissions, so results are ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray, activity: FragmentActivity) {}

    companion object {
        /**
         * Alpha given by the scroll listener to the page being left or not yet reached.
         */
        private const val OPACITY_VALUE = 0.5f
    }
}
