/*
 * Shows a keyboard overlay where the user swipes through an endless pager of compliments and sends
 * one after a one-second countdown that can be cancelled, or sees a purchase panel instead. The
 * content, sending and buying layouts share one root, and switchToState makes exactly one of them
 * visible. Both the compliments state flow and each page selection run checkComplimentsState,
 * which picks content or buying. User intents leave through actionProcessor as action/text pairs.
 * onDismiss disposes the subscription and completes the processor, so later emissions reach no
 * subscriber.
 */
package drug.vokrug.messaging.chat.presentation.keyboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import drug.vokrug.L10n
import drug.vokrug.utils.ThreadingUtils
import drug.vokrug.UIScheduler
import drug.vokrug.billing.IBilling
import drug.vokrug.billing.PaidService
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.R
import drug.vokrug.messaging.compliments.domain.IComplimentsUseCases
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.l10n.LocalizedTextView
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBase
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.progressbar.CircleProgress

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

import java.util.Timer
import java.util.TimerTask

class KeyboardOverlayChatCompliment(messagePanel: MessagePanel,
                                    private val complimentsUseCases: IComplimentsUseCases,
                                    private val billing: IBilling)
    : KeyboardOverlayBase(messagePanel) {

    companion object {
        /**
         * Milliseconds used both as the progress ring's animation duration and as the timer delay,
         * so the ring fills at the moment the send fires.
         */
        private const val SENDING_DELAY = 1000
    }

    enum class State {
        CONTENT,
        SENDING,
        BUYING
    }

    /**
     * Starts null so that the first switchToState call always applies, even for CONTENT.
     */
    private var currentState: State? = null

    private var layoutSending: View? = null
    private var btnCancelSending: ImageView? = null
    private var progressSending: CircleProgress? = null
    private var timerSending: Timer? = null
    private var layoutContent: View? = null
    private var pager: ViewPager? = null
    private var btnMore: TextView? = null
    private var btnSend: TextView? = null
    private var layoutBuying: View? = null
    private var textViewBuyingInfo: LocalizedTextView? = null
    private var btnBuy: AppCompatButton? = null
    private var btnCancelBuying: ImageView? = null
    private var textViewCost: TextView? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * Emits (PURCHASE, null) from the buy button and (SEND_COMPLIMENT, text) from the send timer,
     * so send emissions arrive on the Timer thread, not the UI thread.
     */
    internal val actionProcessor = PublishProcessor.create<Pair<KeyboardOverlayChatComplimentActions, String?>>()

    init {
        // The layouts are inflated and stored in fields before the subscription, so stateChanged
        // callbacks find the views already set.
        contentView = internalGetContentView()
        setContentView(contentView)
        val d = complimentsUseCases.getStateFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribe({ stateChanged() }, { handleThrowable(it) })
        d.storeToComposite(compositeDisposable)
    }

    fun getActionFlow(): Flowable<Pair<KeyboardOverlayChatComplimentActions, String?>> {
        return actionProcessor
    }

    override fun onDismiss() {
        super.onDismiss()
        // clear disposes the state subscription but leaves the composite reusable.
        compositeDisposable.clear()
        actionProcessor.onComplete()
    }

    private fun internalGetContentView(): View {
        val layoutInflater = LayoutInflater.from(context)
        val rootView = layoutInflater.inflate(R.layout.keyboard_overlay_chat_compliment, null)

        layoutSending = rootView.findViewById(R.id.layout_sending)

        progressSending = rootView.findViewById(R.id.sending_progress)
        progressSending?.setColor(ContextCompat.getColor(context, R.color.white))
        progressSending?.setAnimationDuration(SENDING_DELAY)

        btnCancelSending = rootView.findViewById(R.id.btn_cancelSending)
        btnCancelSending?.setOnClickListener {
            // Cancelling before the task runs suppresses the send; once the task has fired, cancel
            // has no effect on the emitted action.
            timerSending?.cancel()
            switchToState(State.CONTENT)
            Toast.makeText(context, L10n.localize("photo_message_uplodaing_canceled"), Toast.LENGTH_SHORT).show()
        }

        layoutContent = rootView.findViewById(R.id.layout_content)

        // Shuffled before the adapter is attached, so every position maps into the shuffled order.
        complimentsUseCases.shuffle()
        pager = rootView.findViewById(R.id.viewPager)
        pager?.adapter = ComplimentPagerAdapter(context)
        // start in the middle of the endless pager so it can be swiped both ways
        pager?.currentItem = Int.MAX_VALUE / 2
        pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Every selected page counts as one use, which can push the use-case state over to
            // BUYING.
            override fun onPageSelected(position: Int) {
                complimentsUseCases.increaseUsingCount()
                checkComplimentsState()
            }
        })

        btnMore = rootView.findViewById(R.id.btn_more) as LocalizedTextView
        btnMore?.text = L10n.localize("compliment_next").toUpperCase()
        btnMore?.setOnClickListener {
            setNextCompliment()
        }

        btnSend = rootView.findViewById(R.id.btn_send) as LocalizedTextView
        btnSend?.text = L10n.localize("action_send").toUpperCase()
        btnSend?.setOnClickListener {
            // Same modulo mapping as instantiateItem, e.g. item 1073741824 with 10 compliments
            // gives index 4, so the sent text matches the one on screen; a count of zero would
            // throw.
            val currentCompliment = (pager?.currentItem ?: 0) % complimentsUseCases.complimentsCount
            val selectedItem = complimentsUseCases.getComplimentByPosition(currentCompliment)
            sendCompliment(selectedItem)
        }

        layoutBuying = rootView.findViewById(R.id.layout_buying)

        textViewBuyingInfo = rootView.findViewById(R.id.textView_buying_info)
        textViewBuyingInfo?.setText(L10n.localize("compliment_description"))

        btnBuy = rootView.findViewById(R.id.btn_buy)
        btnBuy?.setText(L10n.localize("compliment_buy"))
        btnBuy?.setOnClickListener {
            actionProcessor.onNext(KeyboardOverlayChatComplimentActions.PURCHASE to null)
        }

        btnCancelBuying = rootView.findViewById(R.id.btn_cancelBuying)
        btnCancelBuying?.setOnClickListener {
            switchToState(State.CONTENT)
        }

        textViewCost = rootView.findViewById(R.id.textView_cost)
        // With no compliment paid service the cost text keeps its layout default.
        billing.getPaidService(PaidService.Type.COMPLIMENT)?.also {
            textViewCost?.setText(L10n.localizePlural("billing_charged_coins", it.cost))
        }

        // Moves one page past the middle after the listener is registered, so onPageSelected runs,
        // counts a use and sets the first state.
        setNextCompliment()

        return rootView
    }

    private fun checkComplimentsState() {
        // BUYING is shown only when the purchase should be offered and has not already been
        // bought; otherwise content.
        if (complimentsUseCases.shouldShowPurchase() && !complimentsUseCases.isPurchased()) {
            switchToState(State.BUYING)
        } else {
            switchToState(State.CONTENT)
        }
    }

    /**
     * Hides all three layouts, then shows the one for the new state; asking for the current state
     * again changes nothing, including the cancel button's visibility.
     */
    internal fun switchToState(newState: State) {
        if (currentState != newState) {
            currentState = newState
            layoutContent?.visibility = View.GONE
            layoutSending?.visibility = View.GONE
            layoutBuying?.visibility = View.GONE
            when (newState) {
                State.CONTENT -> layoutContent?.visibility = View.VISIBLE
                State.SENDING -> layoutSending?.visibility = View.VISIBLE
                State.BUYING -> {
                    layoutBuying?.visibility = View.VISIBLE
                    // When the use case reports locked, the cancel button is hidden, so the panel
                    // cannot be dismissed back to content.
                    btnCancelBuying?.visibility = if (complimentsUseCases.shouldShowPurchase() && !complimentsUseCases.isLocked()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    internal fun setNextCompliment() {
        pager?.apply {
            // Smooth-scrolls forward one page, which fires onPageSelected and so counts a use.
            setCurrentItem(currentItem + 1, true)
        }
    }

    private fun stateChanged() {
        checkComplimentsState()
    }

    /**
     * Resets the ring to 0 without animation, then animates it to 100 over SENDING_DELAY; any
     * earlier pending timer is cancelled, so only the latest selection is sent.
     */
    internal fun sendCompliment(selectedItem: String) {
        switchToState(State.SENDING)
        progressSending?.setProgressWithoutAnimation(0)
        progressSending?.progress = 100
        timerSending?.cancel()
        timerSending = Timer()
        timerSending?.schedule(object : TimerTask() {
            // Runs on the Timer's background thread, so the view changes are posted to the UI
            // thread.
            override fun run() {
                actionProcessor.onNext(KeyboardOverlayChatComplimentActions.SEND_COMPLIMENT to selectedItem)
                ThreadingUtils.runOnUIThread {
                    switchToState(State.CONTENT)
                    // Returns to the pager and advances to a fresh compliment after each send.
                    setNextCompliment()
                }
            }
        }, SENDING_DELAY.toLong())
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray, activity: FragmentActivity) {
    }

    /**
     * Reports Int.MAX_VALUE pages and maps each position onto the compliment list by modulo,
     * giving endless swiping in both directions from the middle start.
     */
    private inner class ComplimentPagerAdapter(context: Context) : PagerAdapter() {

        var layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        override fun getCount(): Int = Int.MAX_VALUE

        /**
         * instantiateItem returns the page view itself as its key, so identity comparison is
         * enough.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val complimentNumber = position % complimentsUseCases.complimentsCount
            val view = layoutInflater.inflate(R.layout.pager_compliments, container, false)
            val selectedItem = complimentsUseCases.getComplimentByPosition(complimentNumber)

            val tv = view.findViewById<TextView>(R.id.textView_compliment)
            tv.text = selectedItem
            // Tapping the text sends this page's compliment directly, through the same countdown
            // as the send button.
            tv.setOnClickListener { sendCompliment(selectedItem) }

            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
