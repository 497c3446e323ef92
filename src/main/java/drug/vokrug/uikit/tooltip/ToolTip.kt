package drug.vokrug.uikit.tooltip

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PixelFormat
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import drug.vokrug.crash.CrashCollector
import drug.vokrug.uikit.AnimationUtils
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.TooltipLayoutBinding

/**
 * A floating hint shown in its own sub-panel window beside an anchor view. The arrow position says
 * on which side of the hint its arrow stands: TOP puts the hint below the anchor, BOTTOM above it,
 * LEFT to its right and RIGHT to its left. A cancelable hint closes on tap, back key or a touch
 * outside; one that is not closes only through [close].
 */
class ToolTip private constructor(
    context: Context,
    private val root: ToolTipRootView,
    private val content: View,
    private val arrow: View,
    val title: CharSequence?,
    val description: CharSequence?,
    private val needCloseAnimation: Boolean,
    private val cancelable: Boolean,
    private val onClickListener: View.OnClickListener?,
    private val onDismiss: (() -> Unit)?
) {

    enum class ArrowPosition { TOP, BOTTOM, LEFT, RIGHT }

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var rootParams: WindowManager.LayoutParams? = null
    /**
     * Stays TOP until showFor sets it.
     */
    private var arrowPosition = ArrowPosition.TOP
    private var anchor: View? = null
    /**
     * Once set, closed never clears: showFor and close do nothing further.
     */
    private var closed = false

    private val anchorLayoutListener =
        View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            // updateViewLayout fails on a removed view, so placement runs only while both are attached.
            if (root.parent != null && v.parent != null) {
                placeRoot(v)
            }
        }

    init {
        // Cleared in close, so the root holds no hint after closing.
        root.toolTip = this
        root.setOnClickListener { v ->
            if (onClickListener != null) {
                onClickListener.onClick(v)
                close()
            } else {
                close(true)
            }
        }
    }

    /** Shows the hint for [anchorView] once the anchor has been laid out. */
    fun showFor(anchorView: View, arrowPosition: ArrowPosition) {
        // A hint shows at most once. A closed hint or one already anchored ignores the call.
        if (closed || anchor != null) return
        this.arrowPosition = arrowPosition
        anchor = anchorView
        arrangeArrow(arrowPosition)
        // Added before the window exists. placeRoot does nothing until rootParams is set.
        anchorView.addOnLayoutChangeListener(anchorLayoutListener)
        // Waits for the anchor's next draw, so its size and place are known.
        AnimationUtils.executeBeforeDraw(anchorView) { internalShow(anchorView) }
    }

    private fun arrangeArrow(position: ArrowPosition) {
        val arrowSize = root.resources.getDimensionPixelSize(R.dimen.tooltip_arrow_size_uikit)
        val contentParams = content.layoutParams as FrameLayout.LayoutParams
        val arrowParams = arrow.layoutParams as FrameLayout.LayoutParams
        // All margins are reset, then only the arrow's side is set below.
        contentParams.setMargins(0, 0, 0, 0)
        when (position) {
            ArrowPosition.TOP -> {
                // The content is inset by the arrow's size on the arrow's side, leaving room for
                // the arrow.
                contentParams.topMargin = arrowSize
                arrowParams.gravity = Gravity.TOP or Gravity.LEFT
                // Rotations are relative to the arrow's unrotated look, which is used for TOP.
                arrow.rotation = 0f
            }
            ArrowPosition.BOTTOM -> {
                contentParams.bottomMargin = arrowSize
                arrowParams.gravity = Gravity.BOTTOM or Gravity.LEFT
                arrow.rotation = 180f
            }
            ArrowPosition.LEFT -> {
                contentParams.leftMargin = arrowSize
                // On the side edges the arrow starts at the top; placeRoot moves it down with
                // translationY.
                arrowParams.gravity = Gravity.LEFT or Gravity.TOP
                arrow.rotation = -90f
            }
            ArrowPosition.RIGHT -> {
                contentParams.rightMargin = arrowSize
                arrowParams.gravity = Gravity.RIGHT or Gravity.TOP
                arrow.rotation = 90f
            }
        }
        content.layoutParams = contentParams
        arrow.layoutParams = arrowParams
    }

    private fun internalShow(anchorView: View) {
        // A sub-panel needs the anchor's window; a detached anchor or a closed hint shows nothing.
        val token = anchorView.windowToken
        if (closed || token == null) return
        val params = WindowManager.LayoutParams()
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.format = PixelFormat.TRANSLUCENT
        // LEFT|TOP makes params.x and params.y offsets from the top-left, in the frame
        // getLocationInWindow uses.
        params.gravity = Gravity.LEFT or Gravity.TOP
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL
        params.token = token
        // Not-touch-modal plus watch-outside lets touches elsewhere reach the app while still
        // delivering ACTION_OUTSIDE to the root view.
        params.flags = params.flags or
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        // Set before addView so placeRoot and closeImmediately see the window. Both back off when
        // it is null.
        rootParams = params
        try {
            windowManager.addView(root, params)
        } catch (e: WindowManager.BadTokenException) {
            CrashCollector.logException(e)
            rootParams = null
            return
        }
        // Starts transparent and fades in.
        root.alpha = 0f
        root.animate().alpha(1f).start()
        // The root has no size until its first layout, so placement waits for it.
        AnimationUtils.executeBeforeDraw(root) { placeRoot(anchorView) }
    }

    private fun placeRoot(anchorView: View) {
        // Null before the window is added and after it is removed.
        val params = rootParams ?: return
        val location = IntArray(2)
        anchorView.getLocationInWindow(location)
        val tipWidth = root.width
        val tipHeight = root.height
        val anchorWidth = anchorView.width
        val anchorHeight = anchorView.height
        val screen = Point()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getSize(screen)

        var x: Int
        var y: Int
        when (arrowPosition) {
            // Example: anchor at x 100, width 40, hint width 200: x = 100 + (40 - 200) / 2 = 20.
            // With an arrow 16 wide, its shift is 120 - 20 - 8 = 92.
            ArrowPosition.TOP, ArrowPosition.BOTTOM -> {
                // Centred on the anchor, then kept on the screen.
                x = (location[0] + (anchorWidth - tipWidth) / 2).coerceAtMost(screen.x - tipWidth).coerceAtLeast(0)
                // TOP starts the hint at the anchor's bottom edge. BOTTOM ends it at the anchor's
                // top edge.
                y = if (arrowPosition == ArrowPosition.TOP) location[1] + anchorHeight else location[1] - tipHeight
                // The arrow still points at the anchor's centre after clamping.
                arrow.translationX = (location[0] + anchorWidth / 2 - x - arrow.width / 2).toFloat()
                arrow.translationY = 0f
            }
            ArrowPosition.LEFT, ArrowPosition.RIGHT -> {
                y = (location[1] + (anchorHeight - tipHeight) / 2).coerceAtMost(screen.y - tipHeight).coerceAtLeast(0)
                x = if (arrowPosition == ArrowPosition.LEFT) location[0] + anchorWidth else location[0] - tipWidth
                // Same centring as above, along the vertical axis.
                arrow.translationY = (location[1] + anchorHeight / 2 - y - arrow.height / 2).toFloat()
                arrow.translationX = 0f
            }
        }
        params.x = x
        params.y = y
        // Runs again on every anchor layout change, so the hint follows the anchor.
        windowManager.updateViewLayout(root, params)
    }

    /** Closes the hint; same as a close that the user did not ask for. */
    fun close() = close(false)

    /**
     * Closes the hint. [byUser] marks a tap, back key or outside touch: a hint that is not
     * cancelable stays open then.
     */
    fun close(byUser: Boolean) {
        // A close by the user is ignored when the hint is not cancelable; close() always goes
        // through.
        if (closed || (byUser && !cancelable)) return
        closed = true
        root.toolTip = null
        // Unhooked first so later anchor layouts stop moving the hint.
        anchor?.removeOnLayoutChangeListener(anchorLayoutListener)
        anchor = null
        if (rootParams != null && needCloseAnimation) {
            // Removal is posted for the animator's duration and does not wait for an end callback.
            val animator = root.animate().alpha(0f)
            // The window stays attached until the fade-out has run.
            root.postDelayed({ closeImmediately() }, animator.duration)
        } else {
            closeImmediately()
        }
        // Runs once, at the start of any fade-out.
        onDismiss?.invoke()
    }

    private fun closeImmediately() {
        // Makes removal run at most once, and not at all for a hint never shown.
        if (rootParams == null) return
        rootParams = null
        try {
            windowManager.removeView(root)
        } catch (e: IllegalArgumentException) {
            // The view is already gone.
            CrashCollector.logException(e)
        }
    }

    companion object {
        /** Widest a hint grows, in dp, unless a caller gives its own width. */
        val defaultMaxWidthDp: Int = 260

        private fun dp(context: Context, value: Int): Int =
            (value * context.resources.displayMetrics.density).toInt()

        private fun build(
            anchorView: View,
            title: CharSequence?,
            text: CharSequence,
            needCloseAnimation: Boolean,
            cancelable: Boolean,
            @ColorInt backgroundColor: Int,
            @ColorInt textColor: Int,
            maxWidthDp: Int,
            onClickListener: View.OnClickListener?
        ): ToolTip {
            val context = anchorView.context
            // Inflated without a parent. The window's WRAP_CONTENT params size it.
            val binding = TooltipLayoutBinding.inflate(LayoutInflater.from(context))
            binding.text.text = text
            binding.text.setTextColor(textColor)
            binding.text.maxWidth = dp(context, maxWidthDp)
            binding.titleText.setTextColor(textColor)
            binding.titleText.maxWidth = dp(context, maxWidthDp)
            setTitle(binding.titleText, title)
            ViewCompat.setBackgroundTintList(binding.contentLayout, ColorStateList.valueOf(backgroundColor))
            // The arrow takes the background colour, so it reads as part of the bubble.
            binding.triangleUp.imageTintList = ColorStateList.valueOf(backgroundColor)
            return ToolTip(
                context, binding.root, binding.contentLayout, binding.triangleUp, title, text,
                needCloseAnimation, cancelable, onClickListener, null
            )
        }

        private fun setTitle(view: TextView, title: CharSequence?) {
            view.text = title
            // A null or empty title is hidden and takes no space.
            view.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        private fun defaultBackground(context: Context) = ContextCompat.getColor(context, R.color.tooltip_background_uikit)
        private fun defaultText(context: Context) = ContextCompat.getColor(context, R.color.tooltip_text_uikit)

        /** A hint of the default colours, not shown yet: call [showFor]. */
        fun create(anchorView: View, text: CharSequence, needCloseAnimation: Boolean, cancelable: Boolean): ToolTip =
            build(
                anchorView, null, text, needCloseAnimation, cancelable,
                defaultBackground(anchorView.context), defaultText(anchorView.context), defaultMaxWidthDp, null
            )

        /** A dark hint, not shown yet: call [showFor]. */
        fun createBlackTooltip(anchorView: View, text: CharSequence, needCloseAnimation: Boolean): ToolTip {
            val context = anchorView.context
            return build(
                anchorView, null, text, needCloseAnimation, true,
                ContextCompat.getColor(context, R.color.tooltip_black_background_uikit),
                ContextCompat.getColor(context, R.color.tooltip_black_text_uikit),
                defaultMaxWidthDp, null
            )
        }

        /**
         * A hint built from [layoutId], whose root is a [ToolTipRootView] holding the views
         * content_layout, title_text, text and triangle_up; [color] tints its background and arrow.
         * [onDismiss] runs when it closes. Not shown yet: call [showFor].
         */
        fun createCustomViewToolTip(
            anchorView: View,
            title: CharSequence?,
            description: CharSequence,
            @LayoutRes layoutId: Int,
            @ColorInt color: Int,
            onDismiss: () -> Unit
        ): ToolTip {
            val context = anchorView.context
            // The layout's root must be a ToolTipRootView, or this cast throws.
            val root = LayoutInflater.from(context).inflate(layoutId, null) as ToolTipRootView
            val content = root.findViewById<View>(R.id.content_layout)
            val arrow = root.findViewById<View>(R.id.triangle_up)
            root.findViewById<TextView>(R.id.text).text = description
            setTitle(root.findViewById(R.id.title_text), title)
            ViewCompat.setBackgroundTintList(content, ColorStateList.valueOf(color))
            // The arrow is tinted both as background and, when it is an ImageView, as image, so
            // either way of drawing it matches.
            ViewCompat.setBackgroundTintList(arrow, ColorStateList.valueOf(color))
            (arrow as? android.widget.ImageView)?.imageTintList = ColorStateList.valueOf(color)
            // Custom hints always fade out on close and are always cancelable.
            return ToolTip(context, root, content, arrow, title, description, true, true, null, onDismiss)
        }

        fun show(
            anchorView: View,
            text: CharSequence,
            arrowPosition: ArrowPosition,
            needCloseAnimation: Boolean,
            cancelable: Boolean = true
        ): ToolTip = create(anchorView, text, needCloseAnimation, cancelable).also { it.showFor(anchorView, arrowPosition) }

        fun show(
            anchorView: View,
            text: CharSequence,
            arrowPosition: ArrowPosition,
            needCloseAnimation: Boolean,
            @ColorInt backgroundColor: Int,
            @ColorInt textColor: Int,
            maxWidthDp: Int
        ): ToolTip = build(
            anchorView, null, text, needCloseAnimation, true, backgroundColor, textColor, maxWidthDp, null
        ).also { it.showFor(anchorView, arrowPosition) }

        fun show(
            anchorView: View,
            title: CharSequence?,
            text: CharSequence,
            arrowPosition: ArrowPosition,
            needCloseAnimation: Boolean,
            onClickListener: View.OnClickListener? = null
        ): ToolTip = show(anchorView, title, text, arrowPosition, needCloseAnimation, defaultMaxWidthDp, onClickListener)

        fun show(
            anchorView: View,
            title: CharSequence?,
            text: CharSequence,
            arrowPosition: ArrowPosition,
            needCloseAnimation: Boolean,
            maxWidthDp: Int,
            onClickListener: View.OnClickListener?
        ): ToolTip {
            val context = anchorView.context
            return build(
                anchorView, title, text, needCloseAnimation, true,
                defaultBackground(context), defaultText(context), maxWidthDp, onClickListener
            ).also { it.showFor(anchorView, arrowPosition) }
        }
    }
}
