/*
 * Shows a keyboard overlay that pages through purchasable gift offers, with one buy button and
 * cost label that follow the selected page. buyableItems is rebuilt in onCreateView and then read
 * by index from the pager position in the click listener and in setItem, so list order and page
 * order must match. Page-change callbacks fade pages around the center and keep currentPosition in
 * step. Pager margins depend on measured size, so they are computed in a posted call once layout
 * exists, and again after a configuration change.
 */
package drug.vokrug.uikit.widget.keyboard.chat

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.lannetia.viewBinding
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.billing.IBilling
import drug.vokrug.emoticon.IKeyboardOverlayPurchaseActionsProvider
import drug.vokrug.emoticon.KeyboardOverlayChatGiftActions
import drug.vokrug.gift.IGiftsUseCases
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.KeyboardOverlayChatGiftBinding
import drug.vokrug.uikit.recycler.OptionalPageChangeListener
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBaseFragment
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.user.IUserUseCases
import javax.inject.Inject
import kotlin.math.abs

/**
 * Injection happens in onAttach, before onCreateView reads giftsUseCases.
 */
class KeyboardOverlayChatGiftFragment : KeyboardOverlayBaseFragment(R.layout.keyboard_overlay_chat_gift) {

    @Inject
    lateinit var keyboardOverlayPurchaseActionsProvider: IKeyboardOverlayPurchaseActionsProvider
    @Inject
    lateinit var giftsUseCases: IGiftsUseCases
    @Inject
    lateinit var billing: IBilling
    @Inject
    lateinit var userUseCases: IUserUseCases


    /**
     * Valid only while the view exists; updatePagerMargins checks view for that reason.
     */
    private val binding by viewBinding(KeyboardOverlayChatGiftBinding::bind)

    /**
     * Stays false until the pager has a non-zero measured size, so the margin is applied once per
     * layout and is recomputed after rotation.
     */
    private var pageMarginSet = false

    companion object {
        private const val OPACITY_VALUE = 0.5f
        private const val BUNDLE_USER_ID = "UserId"

        /**
         * The user id goes in the arguments bundle, while the message panel is set as a plain
         * field.
         */
        fun create(mp: MessagePanel, userId: Long): KeyboardOverlayChatGiftFragment {
            val fragment = KeyboardOverlayChatGiftFragment()
            fragment.messagePanel = mp
            fragment.arguments = bundleOf(BUNDLE_USER_ID to userId)
            return fragment
        }
    }

    /**
     * The list is ordered as the start item first, then one entry per promo gift, then the
     * more-gifts item, so with 3 promo gifts it holds 5 entries.
     */
    internal val buyableItems: ArrayList<BuyableItem> = arrayListOf()
    /**
     * Passes the state straight to the injected provider and keeps no copy here.
     */
    fun setGiftState(giftState: Pair<KeyboardOverlayChatGiftActions, Long>) {
        keyboardOverlayPurchaseActionsProvider.setGiftsState(giftState)
    }

    internal var currentPosition = 0;

    /**
     * Throws if position is outside buyableItems, so it relies on pager positions matching the
     * list built in onCreateView.
     */
    private fun setItem(position: Int) {
        with(binding) {
            buyableItems[position].let {
                buttonBuy.setText(it.buttonText)
                labelCost.setText(it.costText)
            }
        }
    }

    private fun updatePagerMargins() {
        if (view == null) return
        val binding = binding
        if (!pageMarginSet) {
            val vpWidth = binding.viewPager.height
            if (vpWidth != 0) {
                pageMarginSet = true
                // The margin is the display width minus the pager's height, negated; for example,
                // 1080 and 400 give -680.
                var width = (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.width
                width -= vpWidth
                // Negative margin lets the neighbouring pages show at the sides
                binding.viewPager.setPageMargin(-width)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Inject must run before super.onAttach so the lateinit fields are set for the lifecycle
        // calls that follow.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        pageMarginSet = false
        // The page is read now, before the posted jumps reset it to 0.
        val currentPagePosition = binding.viewPager.currentItem
        val binding = binding
        // Jumps to page 0 before recomputing margins so the new margin is measured from a known
        // position; the delayed call then restores the saved page without animation.
        binding.viewPager.post {
            binding.viewPager.currentItem = 0
            updatePagerMargins()
        }
        binding.viewPager.postDelayed({
            binding.viewPager.setCurrentItem(currentPagePosition, false)
        }, 100)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Cleared first so a recreated view does not append duplicates; a missing user id falls
        // back to 0.
        buyableItems.clear()
        buyableItems += StartBuyItem(this)
        val uId = arguments?.getLong(BUNDLE_USER_ID) ?: 0L
        buyableItems += giftsUseCases.getPromoGifts(uId).map { PromoGiftItem(this, it) }
        buyableItems += MoreGiftsItem(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        // Looks up the item from the pager's current page at tap time rather than from
        // currentPosition.
        binding.buttonBuy.setOnClickListener {
            buyableItems[binding.viewPager.currentItem].onClick()
        }
        setItem(0)
        KeyboardUtils.addAdditionalPadding(binding.root, requireContext())
        with(binding) {
            viewPager.adapter = GiftPagerAdapter(this@KeyboardOverlayChatGiftFragment, requireContext())
            viewPager.offscreenPageLimit = 2
            viewPager.addOnPageChangeListener(object : OptionalPageChangeListener() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Pages are found by the tag "i" plus their index; the neighbour is the page
                    // before when the offset is negative and the one after otherwise.
                    val currentView = viewPager.findViewWithTag<View>("i$position")
                    val nextView = viewPager.findViewWithTag<View>("i${position + if (positionOffset < 0) -1 else 1}")
                    // OPACITY_VALUE serves as both threshold and dimmed alpha: at position 2 with
                    // offset 0.7, page "i3" becomes opaque and "i2" fades to 0.5.
                    if (abs(positionOffset) > OPACITY_VALUE) {
                        nextView?.alpha = 1.0f
                        currentView?.alpha = OPACITY_VALUE
                    } else {
                        nextView?.alpha = OPACITY_VALUE
                        currentView?.alpha = 1.0f
                    }
                }

                override fun onPageSelected(position: Int) {
                    currentPosition = position
                    setItem(position)
                }
            })
            // Posted so the pager has been measured when the margin is computed.
            viewPager.post { updatePagerMargins()   }
        }
    }

}
