/*
 * Shows a countdown as a row of animated digit switchers inside a RelativeLayout. The constructors
 * read styling from XML attributes and then inflate either a card or a text layout, giving every
 * TextSwitcher its slide animations, font, colour and size. startCountdown emits the remaining
 * time once per second on an io scheduler, turns each value into digit strings and hands them to
 * updateDigits on the UI thread, which changes only the switchers whose text differs. The running
 * subscription is disposed by stopCountdown, by a new start, or when the view leaves the window.
 */
package drug.vokrug.uikit.widget.countdowntimer

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import drug.vokrug.StringUtils
import drug.vokrug.UIScheduler
import drug.vokrug.getAttrColor
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.R
import drug.vokrug.uikit.asSequence
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import zj.CountdownTimerFontFamily

@StabilityInferred(parameters = 0)
class CountdownTimerView : RelativeLayout {
    /**
     * Assigned only in initLayout; startCountdown reads it, so every constructor must call
     * initLayout first.
     */
    private lateinit var rootLayout: RelativeLayout
    /**
     * Rebuilt on each startCountdown and read by updateDigits, which pairs it with digit strings
     * in child order.
     */
    private var digitViews: List<TextSwitcher> = listOf()
    @DrawableRes private var digitBackground: Int = R.drawable.ic_video
    private var textSize: Float = 15f
    @ColorInt private var textColor: Int = Color.WHITE
    private var textStyle: Int = Typeface.BOLD

    /**
     * Stays CARD for the one-argument constructor, which never calls parseAttributes.
     */
    private var timerType: TimerType = TimerType.CARD

    /**
     * Starts disposed, so stopCountdown can run before any countdown; disposing again has no
     * effect.
     */
    private var countdownTimer: Disposable = Disposables.disposed()
    private var fontFamily: CountdownTimerFontFamily = CountdownTimerFontFamily.ROBOTO_REGULAR

    constructor(context: Context) : super(context) {
        initLayout(context)
        val factory = ViewSwitcher.ViewFactory { createTextView(context) }
        (LayoutInflater.from(context).inflate(R.layout.countdown_timer_view_text_layout, this, false) as RelativeLayout)
            .asSequence()
            .filterIsInstance<TextSwitcher>()
            .forEach { it.setFactory(factory) }
    }

    /**
     * parseAttributes must run before initLayout, because initLayout reads timerType, textSize,
     * textColor, textStyle, fontFamily and digitBackground.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        parseAttributes(attrs)
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        parseAttributes(attrs)
        initLayout(context)
    }

    /**
     * Inflates the layout for timerType into this view and styles its children. The TextSwitchers
     * get animations, a view factory and, for cards, a background. The two delimiters get font and
     * colour.
     */
    private fun initLayout(context: Context) {
        val view: View = when (timerType) {
            TimerType.CARD -> LayoutInflater.from(context).inflate(R.layout.countdown_timer_view_card_layout, this)
            TimerType.TEXT -> LayoutInflater.from(context).inflate(R.layout.countdown_timer_view_text_layout, this)
        }

        // One pair of animation objects is shared by all switchers.
        val inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_top)
        val outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
        rootLayout = view.findViewById(R.id.root)
        rootLayout
            .asSequence()
            .filterIsInstance<TextSwitcher>()
            .forEach {
                it.inAnimation = inAnimation
                it.outAnimation = outAnimation
            }

        rootLayout.asSequence()
            .filterIsInstance<TextView>()
            .forEach {
                // textSize comes from getDimension in pixels, so it is applied as COMPLEX_UNIT_PX
                // rather than sp.
                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }

        // Resolved once and reused by every TextView the factory creates and by both delimiters.
        val font = ResourcesCompat.getFont(context, fontFamily.fontResId)

        // Each switcher calls this factory to build the views it alternates between, so every
        // digit view gets the same size, colour and typeface.
        val factory = ViewSwitcher.ViewFactory {
            val textView = TextView(context)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            textView.setTextColor(textColor)
            textView.setTypeface(font, textStyle)
            textView
        }
        rootLayout.asSequence()
                .filterIsInstance<TextSwitcher>()
                .forEach {
                    it.setFactory(factory)

                    // Only the card layout draws a background behind each digit.
                    if (timerType == TimerType.CARD) {
                        it.setBackgroundResource(digitBackground)
                    }
                }

        // Both layouts need views with these ids; if one is missing, the calls below throw.
        val hh_mm_delimiter = view.findViewById<TextView>(R.id.hh_mm_delimiter)
        val mm_ss_delimiter = view.findViewById<TextView>(R.id.mm_ss_delimiter)
        hh_mm_delimiter.setTypeface(font, textStyle)
        hh_mm_delimiter.setTextColor(textColor)
        mm_ss_delimiter.setTypeface(font, textStyle)
        mm_ss_delimiter.setTextColor(textColor)
    }

    private fun parseAttributes(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CountdownTimerView)
        textSize = array.getDimension(R.styleable.CountdownTimerView_countdownTimerTextSize, 15f)
        textColor = array.getColor(R.styleable.CountdownTimerView_countdownTimerTextColor, context.getAttrColor(R.attr.themeStaticSecondaryDark))
        digitBackground = array.getResourceId(R.styleable.CountdownTimerView_countdownTimerDigitBackground, R.drawable.ic_broadcast_colored_rotated)
        // Defaults to 1; any value other than TEXT's or CARD's throws IllegalArgumentException
        // while the view is inflated.
        timerType = array.getInteger(R.styleable.CountdownTimerView_timer_type, 1).timerTypeFromAttr()
        textStyle = array.getInt(R.styleable.CountdownTimerView_android_textStyle, Typeface.BOLD)
        // The XML default 2 gives ROBOTO_MEDIUM, while views built without attributes keep
        // ROBOTO_REGULAR.
        fontFamily = array.getInteger(R.styleable.CountdownTimerView_font_family, 2).fontFamilyFromAttr()
        array.recycle()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends the subscription so no more ticks reach a view that is off screen.
        stopCountdown()
    }

    /**
     * Starts countdown for a specified number of milliseconds
     */
    fun startCountdown(timeToFinish: Long) {
        // A restart cancels the previous countdown before the new one begins.
        stopCountdown()

        digitViews = rootLayout.asSequence()
            .filterIsInstance<TextSwitcher>()
            .toList()
        // setCurrentText shows the starting digits at once, without animation; zip ignores surplus
        // views or digits.
        digitViews.zip(StringUtils.getCurrentTimeDigits(timeToFinish)).forEach { pair ->
            pair.first.setCurrentText(pair.second)
        }

        // Ticks are aligned to the sub-second remainder, so later emissions fall on whole seconds.
        // For 5300 ms, delay is 300 and ticks is 6, emitting 5300, 4300, … 300. For 5000 ms, delay
        // is 0 and ticks is 6, emitting 5000 down to 0.
        val delay = timeToFinish % 1000
        val ticks = Math.floor(timeToFinish / 1000.0) + 1
        // intervalRange emits 0 up to ticks minus 1, the first after delay ms and then every 1000
        // ms. Subtracting it * 1000 gives the remaining time. The first emission repeats
        // timeToFinish, which updateDigits skips as unchanged. onBackpressureLatest keeps only the
        // newest value if the UI thread falls behind, and observeOn moves view updates to the UI
        // thread.
        countdownTimer = Flowable.intervalRange(0, ticks.toLong(), delay, 1000, TimeUnit.MILLISECONDS, Schedulers.io())
            .onBackpressureLatest()
            .map { timeToFinish - (it * 1000) }
            .map(StringUtils::getCurrentTimeDigits)
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.Companion.uiThread())
            .subscribeWithLogError(this::updateDigits)
    }

    fun stopCountdown() {
        countdownTimer.dispose()
    }

    /**
     * Skipping equal text stops unchanged digits from replaying the slide animation every second.
     */
    private fun updateDigits(digits: List<String?>) {
        digitViews.zip(digits).forEach { pair ->
            if (pair.second != (pair.first.currentView as TextView).text) {
                pair.first.setText(pair.second)
            }
        }
    }

    companion object {
        private const val TAG = "COUNTDOWN_TIMER"

        @Suppress("NOTHING_TO_INLINE")
        private inline fun createTextView(context: Context): TextView {
            return TextView(ContextThemeWrapper(context, R.style.CountDownTimerText))
        }
    }
}

@Suppress("NOTHING_TO_INLINE")
private inline fun Int.timerTypeFromAttr(): TimerType = when (this) {
    TimerType.TEXT.value -> TimerType.TEXT
    TimerType.CARD.value -> TimerType.CARD
    else -> throw IllegalArgumentException("Illegal name mode value for mode :$this")
}

@Suppress("NOTHING_TO_INLINE")
private inline fun Int.fontFamilyFromAttr(): CountdownTimerFontFamily = when (this) {
    1 -> CountdownTimerFontFamily.ROBOTO_BOLD
    2 -> CountdownTimerFontFamily.ROBOTO_MEDIUM
    3 -> CountdownTimerFontFamily.ROBOTO_REGULAR
    else -> throw IllegalArgumentException("Illegal name mode value for mode :$this")
}
