/*
 * Shows a keyboard overlay where the user pages through compliments, sends the selected one after
 * a cancellable one-second countdown, or sees a purchase prompt. A single state field picks which
 * of three layouts (content, sending, buying) is visible. That state is recomputed whenever the
 * compliments state stream emits while the fragment is started, and whenever a page is selected.
 * Sending and buying are not done here: each is reported to the purchase actions provider as an
 * action paired with an optional compliment text.
 */
package drug.vokrug.uikit.widget.keyboard.chat

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle

import com.lannetia.viewBinding

import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.billing.IBilling
import drug.vokrug.billing.PaidService
import drug.vokrug.emoticon.IKeyboardOverlayPurchaseActionsProvider
import drug.vokrug.emoticon.KeyboardOverlayChatComplimentActions
import drug.vokrug.getAttrColor
import drug.vokrug.messaging.IComplimentsUseCases
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.KeyboardOverlayChatComplimentBinding
import drug.vokrug.uikit.recycler.OptionalPageChangeListener
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBaseFragment
import drug.vokrug.uikit.widget.keyboard.MessagePanel

import dagger.android.support.AndroidSupportInjection
import io.sellmair.disposer.onStop
import io.sellmair.disposer.disposeBy

import java.util.Locale

import javax.inject.Inject

class KeyboardOverlayChatComplimentFragment : KeyboardOverlayBaseFragment(R.layout.keyboard_overlay_chat_compliment) {

    companion object {
        /**
         * Milliseconds. The same value drives the progress animation and the delayed send, so the
         * bar fills just as the send fires.
         */
        private const val SENDING_DELAY = 1000

        /**
         * The panel is assigned directly on the new instance rather than passed through fragment
         * arguments.
         */
        fun create(mp: MessagePanel) = KeyboardOverlayChatComplimentFragment().also { fragment ->
            fragment.messagePanel = mp
        }
    }

    @Inject
    lateinit var complimentsUseCases: IComplimentsUseCases

    @Inject
    lateinit var billing: IBilling

    @Inject
    lateinit var keyboardOverlayPurchaseActionsProvider: IKeyboardOverlayPurchaseActionsProvider

    /**
     * Null until the first switch, so the first call to switchToState always applies, even for
     * CONTENT.
     */
    private var currentState: ComplimentViewState? = null

    /**
     * Bumped on every send; a delayed send callback fires only if no later send has started since
     * it was posted.
     */
    private var sendingId = 0

    private val binding by viewBinding(KeyboardOverlayChatComplimentBinding::bind)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected use cases and billing are set
        // before onViewCreated and onStart use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        // Each emission's value is ignored; the state is re-read from the use cases instead. The
        // subscription lives only until onStop.
        val subscription = complimentsUseCases.getStateFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError {
                checkComplimentsState()
            }
        subscription.disposeBy(this.onStop)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.sendingProgress.setColor(requireContext().getAttrColor(R.attr.themeStaticPrimaryLight))
        binding.sendingProgress.setAnimationDuration(SENDING_DELAY)

        binding.btnCancelSending.setOnClickListener {
            switchToState(ComplimentViewState.CONTENT)
            Toast.makeText(context, L10n.localize("photo_message_uplodaing_canceled"), Toast.LENGTH_SHORT).show()
        }

        // Shuffled before the adapter is set, so the pages shown reflect the new order.
        complimentsUseCases.shuffle()
        binding.viewPager.adapter = ComplimentPagerAdapter(this, requireContext())
        // start in the middle of the endless pager so it can be scrolled both ways
        binding.viewPager.currentItem = 1073741823
        binding.viewPager.addOnPageChangeListener(object : OptionalPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Every page selection counts as a use, so scrolling alone can move the overlay
                // into BUYING once the use cases report that a purchase should be shown.
                complimentsUseCases.increaseUsingCount()
                checkComplimentsState()
            }
        })
        binding.btnMore.text = L10n.localize("compliment_next").uppercase(Locale.getDefault())
        binding.btnMore.setOnClickListener {
            setNextCompliment()
        }
        binding.btnSend.text = L10n.localize("action_send").uppercase(Locale.getDefault())
        binding.btnSend.setOnClickListener {
            val position = binding.viewPager.currentItem
            // The endless pager's position wraps onto the real list, e.g. with 20 compliments,
            // position 1073741824 gives index 4.
            val pos = position % complimentsUseCases.getComplimentsCount()
            val item = complimentsUseCases.getComplimentByPosition(pos)
            sendCompliment(item)
        }

        binding.textViewBuyingInfo.text = L10n.localize("compliment_description")
        binding.btnBuy.text = L10n.localize("compliment_buy")
        binding.btnBuy.setOnClickListener {
            setComplimentState(KeyboardOverlayChatComplimentActions.PURCHASE to null)
        }
        binding.btnCancelBuying.setOnClickListener {
            switchToState(ComplimentViewState.CONTENT)
        }

        // If no compliment service is found, the cost text keeps whatever the layout set.
        billing.getPaidService(PaidService.Type.COMPLIMENT)?.let {
            binding.textViewCost.text = L10n.localizePlural("billing_charged_coins", it.cost)
        }

        // Advances one page from the middle, which also goes through the page listener and so sets
        // the first state.
        setNextCompliment()
    }

    fun sendCompliment(selectedItem: String?) {
        switchToState(ComplimentViewState.SENDING)
        val id = ++sendingId
        // Resets the bar to empty, then animates it to full over SENDING_DELAY.
        binding.sendingProgress.setProgressWithoutAnimation(0)
        binding.sendingProgress.setProgress(100)
        // The callback is posted on the root view and captures this send's id, so it can tell
        // whether a newer send or a cancel has happened in the meantime.
        binding.root.postDelayed({
            // sending was cancelled while waiting
            if (id != sendingId || currentState == ComplimentViewState.CONTENT) return@postDelayed
            setComplimentState(KeyboardOverlayChatComplimentActions.SEND_COMPLIMENT to selectedItem)
            // The compliment is sent even when the view is gone. Only the view updates after it
            // need the view to still exist.
            if (view == null) return@postDelayed
            switchToState(ComplimentViewState.CONTENT)
            setNextCompliment()
        }, SENDING_DELAY.toLong())
    }

    private fun checkComplimentsState() {
        // BUYING only when a purchase should be shown and has not been made; every other case
        // shows the pager.
        switchToState(if (complimentsUseCases.shouldShowPurchase() && !complimentsUseCases.isPurchased()) {
            ComplimentViewState.BUYING
        } else {
            ComplimentViewState.CONTENT
        })
    }

    private fun setComplimentState(state: Pair<KeyboardOverlayChatComplimentActions, String?>) {
        keyboardOverlayPurchaseActionsProvider.setComplimentsState(state)
    }

    private fun setNextCompliment() {
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
    }

    private fun switchToState(state: ComplimentViewState) {
        // Because of this early return, the cancel button's visibility below is recomputed only
        // when entering BUYING, not while already in it.
        if (currentState == state) return
        currentState = state
        binding.layoutContent.isVisible = false
        binding.layoutSending.isVisible = false
        binding.layoutBuying.isVisible = false
        when (state) {
            ComplimentViewState.CONTENT -> binding.layoutContent.isVisible = true
            ComplimentViewState.SENDING -> binding.layoutSending.isVisible = true
            ComplimentViewState.BUYING -> {
                binding.layoutBuying.isVisible = true
                // The buying prompt can be dismissed only when a purchase is being offered and the
                // use cases do not report it as locked.
                binding.btnCancelBuying.visibility = if (complimentsUseCases.shouldShowPurchase() && !complimentsUseCases.isLocked()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }
}
