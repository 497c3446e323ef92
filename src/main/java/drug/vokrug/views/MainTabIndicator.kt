/*
 * A tab button that shows an icon, a localized label and a notification badge, and keeps the badge
 * in step with a DataDescriptor. initialize stores the descriptor, tags the view with the icon
 * resource, subscribes to the descriptor's reactive notification stream, and derives the content
 * description, icon and label from that same resource id. Subscriptions sit in one
 * CompositeDisposable that is cleared on detach and refilled on attach. onTabNotification is a
 * second, pull-style path that reads the descriptor's usual part. Both paths hand numeric counts
 * to updateCounter, which caps the text and repositions the badge.
 */
package drug.vokrug.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.databinding.ViewTabIndicatorMaterialBinding
import drug.vokrug.getAttrColor
import drug.vokrug.getAttrResId
import drug.vokrug.objects.system.DataDescriptor
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.tooltip.ToolTip
import drug.vokrug.utils.Utils

class MainTabIndicator @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int? = 0
): FrameLayout(context, attrs, defStyleAttr ?: 0) {

    /**
     * Last count passed to updateCounter; zero hides the badge.
     */
    private var notificationCount = 0
    private val selectedTextColor = context.getAttrColor(R.attr.themeAdditional5)
    private val unselectedTextColor = context.getAttrColor(R.attr.themeLightBackgroundText_Dilute3)
    /**
     * Set only by initialize and read again on attach to resubscribe.
     */
    var notificationDescriptor: DataDescriptor? = null
        private set
    private var binding: ViewTabIndicatorMaterialBinding
    /**
     * clear() is used rather than dispose(), so the same container still accepts new subscriptions
     * after the view is reattached.
     */
    private var compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    /**
     * In dp units, converted by Utils.dp in updateCounter.
     */
    private var longNotificationMarginEnd: Int = 13
    /**
     * Non-null while a tooltip is shown; handleTooltip uses this to decide between showing a
     * tooltip and closing it.
     */
    private var tooltipView: ToolTip? = null

    init {
        binding = ViewTabIndicatorMaterialBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Last warning flag seen by onTabNotification, so that only a change of the flag touches badge
     * visibility.
     */
    private var warning = false

    private fun colorImageLabel() {
        binding.imageLabel.setTextColor(if (isSelected) selectedTextColor else unselectedTextColor)
    }

    /**
     * Matches the id against theme-resolved tab icons and returns fixed, unlocalized names; an
     * unknown id gives an empty string.
     */
    private fun getContentDescription(imageResource: Int): String {
        return when(imageResource) {
            context.getAttrResId(R.attr.ic_tab_wall) -> "Wall"
            context.getAttrResId(R.attr.ic_tab_search) -> "Search"
            context.getAttrResId(R.attr.ic_tab_messages) -> "Chats"
            context.getAttrResId(R.attr.ic_tab_friends) -> "Friends"
            context.getAttrResId(R.attr.ic_tab_events) -> "EventsList"
            context.getAttrResId(R.attr.ic_tab_stream) -> "Streams"
            else -> ""
        }
    }


    /**
     * Same icon-to-tab mapping as getContentDescription, but with localized text; an unknown id
     * leaves the label empty.
     */
    private fun initLabel(imageResource: Int) {
        val text = when(imageResource) {
            context.getAttrResId(R.attr.ic_tab_wall) -> L10n.localize("wall")
            context.getAttrResId(R.attr.ic_tab_search) -> L10n.localize("search")
            context.getAttrResId(R.attr.ic_tab_messages) -> L10n.localize("settings_category_messages")
            context.getAttrResId(R.attr.ic_tab_friends) -> L10n.localize("friends")
            context.getAttrResId(R.attr.ic_tab_events) -> L10n.localize("events")
            context.getAttrResId(R.attr.ic_tab_stream) -> L10n.localize("streaming_page_title")
            else -> ""
        }
        binding.imageLabel.text = text
    }

    private fun setResource(imageResource: Int) {
        // Non-positive ids skip the icon, label and colour, so the view keeps whatever it showed
        // before.
        if (imageResource <= 0) return

        binding.image.setImageResource(imageResource)
        initLabel(imageResource)
        colorImageLabel()
    }

    private fun subscribeOnDescriptor(descriptor: DataDescriptor?) {
        // With no descriptor or no reactive part, no subscription is made. Work runs on IO and
        // results arrive on the UI thread, because the handler touches views.
        descriptor?.rxBasedDescriptor?.notificationData?.let {
            IOScheduler.subscribeOnIO(it)
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault { (notificationCount, notificationText, isWarning) ->
                    val background =
                        AppCompatResources.getDrawable(
                            context,
                            if (isWarning) R.drawable.tab_notification_bg else R.drawable.tab_notification_grey_bg
                        )
                    binding.tabNotification.notificationText.background = background
                    // A positive count shows a number. Otherwise the badge shows the free text, or
                    // hides when that text is empty.
                    if (notificationCount > 0) {
                        updateCounter(notificationCount.toInt())
                    } else {
                        binding.tabNotification.tabNotification.visibility =
                            if (notificationText.isNotEmpty()) View.VISIBLE else View.GONE
                        binding.tabNotification.notificationText.text = notificationText
                    }
                }
                .let { disposable -> compositeDisposable.add(disposable) }
        }
    }

    /**
     * After 500 ms, shows a tooltip if needShow() holds and none is open; in any other case it
     * closes the open one. A second call while a tooltip is shown therefore closes it. Returns
     * postDelayed's result, meaning whether the action was queued, not whether a tooltip appeared.
     */
    fun handleTooltip(title: String, description: String?, needShow: () -> Boolean, onDismissCustomTooltip: () -> Unit): Boolean {
        return with(binding) {
            postDelayed({
                if (needShow() && tooltipView == null) {
                    tooltipView =
                        if (description == null) {
                            ToolTip.create(
                                tooltipAnchor,
                                title,
                                true,
                                true
                            )
                        } else {
                            ToolTip.createCustomViewToolTip(
                                tooltipAnchor,
                                title,
                                description,
                                R.layout.broadcast_tooltip_layout,
                                context.getAttrColor(R.attr.themeTintsDeepBlue),
                                onDismissCustomTooltip
                            )
                        }
                    tooltipView?.showFor(tooltipAnchor, ToolTip.ArrowPosition.BOTTOM)
                } else {
                    tooltipView?.close()
                    tooltipView = null
                }
            }, 500L)
        }
    }

    fun initialize(imageResource: Int, notificationDescriptor: DataDescriptor?) {
        this.notificationDescriptor = notificationDescriptor
        // Stores the icon resource id, so the tab can be identified by its icon.
        tag = imageResource
        subscribeOnDescriptor(notificationDescriptor)
        // Set before setResource, so it is applied even when the id is rejected there.
        contentDescription = getContentDescription(imageResource)
        setResource(imageResource)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeOnDescriptor(notificationDescriptor)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops badge updates from reaching a view that is off screen.
        compositeDisposable.clear()
    }

    fun onTabNotification() {
        notificationDescriptor?.usualDescriptor?.let { descriptor ->
            val notificationWarning = descriptor.isNotificationWarning
            // A changed warning flag shows or hides the badge by that flag and sets its text. An
            // unchanged flag falls through to the numeric counter.
            if (notificationWarning != warning) {
                warning = notificationWarning
                binding.tabNotification.tabNotification.visibility =
                    if (notificationWarning) View.VISIBLE else View.GONE
                binding.tabNotification.notificationText.text = descriptor.notificationText
            } else {
                updateCounter(descriptor.notificationCount)
            }
        }
    }

    private fun updateCounter(newNotificationCount: Int) {
        notificationCount = newNotificationCount

        if (notificationCount == 0) {
            binding.tabNotification.tabNotification.visibility = View.GONE
        } else {
            binding.tabNotification.tabNotification.visibility = View.VISIBLE
            val notifyText = getNotificationText(notificationCount.toLong())
            binding.tabNotification.notificationText.text = notifyText
            // 99 gives "99" and keeps the short layout; 999 gives "999" and 1500 gives "999+", and
            // both count as long.
            val isLongText = notifyText.length > 2

            // Assumes the badge root sits in a ConstraintLayout. Assigning the params back below
            // applies the change.
            val notifyBlockParams = binding.tabNotification.root.layoutParams as ConstraintLayout.LayoutParams

            // Long counters are no longer aligned to the icon's start and get an end margin instead
            notifyBlockParams.startToStart = if (isLongText) ConstraintLayout.LayoutParams.UNSET else binding.image.id
            notifyBlockParams.marginEnd = if (isLongText) {
                Utils.dp(longNotificationMarginEnd, context)
            } else {
                0
            }
            binding.tabNotification.root.layoutParams = notifyBlockParams
        }
    }

    companion object {
        /**
         * Upper bound shown in badge text.
         */
        private const val notificationMaxCount: Long = 999

        /**
         * Counts above the cap are clamped and get a "+", e.g. 1500 gives "999+", while 999 stays
         * "999". Also the counter text of the legacy chats list rows.
         */
        @JvmStatic
        fun getNotificationText(count: Long): CharSequence {
            val text = String.format("%d", count.coerceAtMost(notificationMaxCount))
            return if (count > notificationMaxCount) "$text+" else text
        }
    }
}
