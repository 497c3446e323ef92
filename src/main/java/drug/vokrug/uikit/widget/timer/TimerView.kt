/*
 * A RelativeLayout that shows a time as a row of animated TextSwitcher digits, either as a fixed
 * value, counting up from a start time, or counting down to zero. The attribute constructors parse
 * styled attributes before initLayout inflates the digit layout, so the digit factory and
 * delimiters pick up the parsed size, color and style. setTime, start and startCountdown each
 * collect the TextSwitchers of rootLayout into digitViews, and the apply methods update those
 * views from lists of digit strings. Timers are RxJava Flowables that tick on the io scheduler and
 * deliver digits on the main thread, with at most one subscription held in timerDisposable; stop
 * disposes it and runs before each new timer and on detach.
 */
package drug.vokrug.uikit.widget.timer

import io.reactivex.disposables.Disposable
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import drug.vokrug.StringUtils
import drug.vokrug.UIScheduler
import drug.vokrug.getAttrColor
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.R
import drug.vokrug.uikit.asSequence
import io.reactivex.internal.disposables.EmptyDisposable
import java.util.concurrent.TimeUnit
import io.reactivex.BackpressureOverflowStrategy
import kotlin.math.ceil
import io.reactivex.schedulers.Schedulers
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

class TimerView: RelativeLayout {

    /**
     * Set by initLayout, which every constructor calls, so the public methods can rely on it being
     * initialized.
     */
    private lateinit var rootLayout: RelativeLayout

    /**
     * Paired with digit strings by position through zip, so any surplus digits or views are
     * ignored.
     */
    private var digitViews: List<TextSwitcher> = emptyList()
    /**
     * EmptyDisposable reports itself as disposed, so stop() before any timer has started does
     * nothing.
     */
    private var timerDisposable: Disposable = EmptyDisposable.INSTANCE
    /**
     * Defaults for the one-argument constructor; parseAttributes overwrites these four fields, and
     * textSize is applied in pixels.
     */
    private var textSize = 14f
    private var textLetterSpacing = 0.02f
    private var textColor = Color.WHITE
    private var textStyle = Typeface.NORMAL

    constructor(context: Context): super(context) {
        initLayout(context)
        // inflates the layout once more and gives its digit views the countdown text style
        val countDownFactory = ViewSwitcher.ViewFactory {
            TextView(ContextThemeWrapper(context, R.style.CountDownTimerText))
        }
        val layout = LayoutInflater.from(context).inflate(R.layout.timer_view_text_layout, this, false) as RelativeLayout
        for (switch in layout.asSequence().filterIsInstance<TextSwitcher>()) {
            switch.setFactory(countDownFactory)
        }
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        // Attributes are parsed before initLayout because the digit factory and the delimiters
        // read these fields while the layout is built.
        parseAttributes(attrs)
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        parseAttributes(attrs)
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        // Passing this as the root attaches the inflated layout to this view.
        val layout = LayoutInflater.from(context).inflate(R.layout.timer_view_text_layout, this)
        val inAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in_top)
        val outAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)

        //root layout
        rootLayout = layout.findViewById(R.id.root)

        //set animations
        val textSwitchers = rootLayout.asSequence().filterIsInstance<TextSwitcher>()
        // Every switcher shares the same two Animation instances.
        for(switch in textSwitchers) {
            switch.inAnimation = inAnim
            switch.outAnimation = outAnim
        }

        //set text sizes
        val textViews = rootLayout.asSequence().filterIsInstance<TextView>()
        for(textView in textViews) {
            // This touches only TextViews that are direct children found by asSequence, which are
            // the delimiters at this point, because the switchers have no children yet.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

        //set digit view factory
        val viewFactory = ViewSwitcher.ViewFactory {
            TextView(ContextThemeWrapper(context, R.style.TimerText)).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                setTextColor(textColor)
                setTypeface(typeface, textStyle)
                // Each digit starts out showing "0".
                text = 0.toString()
                letterSpacing = textLetterSpacing
            }
        }
        val timerSwitchers =
            rootLayout.asSequence().filterIsInstance<TextSwitcher>()
        for (switch in timerSwitchers) {
            switch.setFactory(viewFactory)
        }

        //set delimiters colors && text style
        val mmssDelimiter = layout.findViewById<TextView>(R.id.mm_ss_delimiter)
        val hhmmDelimiter = layout.findViewById<TextView>(R.id.hh_mm_delimiter)
        mmssDelimiter.setTextColor(textColor)
        hhmmDelimiter.setTextColor(textColor)
        mmssDelimiter.setTypeface(mmssDelimiter.typeface, textStyle)
        hhmmDelimiter.setTypeface(hhmmDelimiter.typeface, textStyle)
    }

    private fun parseAttributes(attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TimerView)
        textSize = a.getDimension(R.styleable.TimerView_timerTextSize, 14f)
        textLetterSpacing = a.getDimension(R.styleable.TimerView_timerLetterSpacing, 0.02f)
        textColor = a.getColor(R.styleable.TimerView_timerTextColor, context.getAttrColor(R.attr.themeLightBackgroundText_Dilute0))
        textStyle = a.getInt(R.styleable.TimerView_android_textStyle, Typeface.NORMAL)
        // The TypedArray is recycled only after all four values have been read.
        a.recycle()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing on detach stops ticks from reaching views that are no longer shown.
        stop()
    }

    fun setTime(time: Long) {
        digitViews = rootLayout.asSequence().filterIsInstance<TextSwitcher>().toList()
        val digits = StringUtils.getCurrentTimeDigits(time)
        for((view, digit) in digitViews.zip(digits)) {
            // setText runs only when the shown text differs from the new digit, so unchanged
            // digits do not play the slide animation.
            if(digit != (view.currentView as TextView).text) {
                view.setText(digit)
            }
        }
    }

    fun start(startTime: Long = 0) {
        // Any previous timer is disposed first, so only one subscription ever updates the digits.
        stop()
        digitViews = rootLayout.asSequence().filterIsInstance<TextSwitcher>().toList()
        val digits = StringUtils.getCurrentTimeDigits(startTime)
        // setCurrentText shows the start value at once, without animation.
        digits.zip(digitViews).forEach { (digit, view) -> view.setCurrentText(digit) }
        // Keeping the latest 2 items drops older ticks when the main thread falls behind. Tick n
        // arrives after n+1 seconds and shows startTime + (n+1)*1000.
        timerDisposable =
            Flowable.interval(1, 1, TimeUnit.SECONDS, Schedulers.io())
                .onBackpressureBuffer(2, null, BackpressureOverflowStrategy.DROP_OLDEST)
                .map { StringUtils.getCurrentTimeDigits((it + 1) * 1000 + startTime) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithLogError(::applyStartDigits)
    }

    fun startCountdown(timeToFinish: Long) {
        stop()
        digitViews = rootLayout.asSequence().filterIsInstance<TextSwitcher>().toList()
        val digits = StringUtils.getCurrentTimeDigits(timeToFinish)
        digits.zip(digitViews).forEach { (digit, view) -> view.setCurrentText(digit) }
        // The first tick waits for the sub-second remainder, so later ticks land on whole seconds
        // of the remaining time.
        val millis = timeToFinish % 1000
        // For 2500 ms the delay is 500 and the count is ceil(2.501) = 3, giving 2500, 1500, 500.
        // For 3000 ms the delay is 0 and the count is ceil(3.001) = 4, giving 3000, 2000, 1000, 0.
        val countToCount = ceil((timeToFinish + 1) / 1000.0).toLong()
        timerDisposable =
            Flowable.intervalRange(0, countToCount, millis, 1000, TimeUnit.MILLISECONDS, Schedulers.io())
                .onBackpressureBuffer(2, null, BackpressureOverflowStrategy.DROP_OLDEST)
                .map{ timeToFinish - it * 1000 }
                .map{ StringUtils.getCurrentTimeDigits(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribeWithLogError(::applyCountdownDigits)
    }

    /**
     * Applies a countdown tick on the UI thread, skipping any digit that already shows the same
     * text.
     */
    private fun applyCountdownDigits(digits: List<String?>) {
        digitViews.zip(digits).forEach {
            if (it.second != (it.first.currentView as TextView).text) {
                it.first.setText(it.second)
            }
        }
    }

    /**
     * Applies a count-up tick in the same way, so unchanged digits keep their view without
     * animating.
     */
    private fun applyStartDigits(digits: List<String?>) {
        digitViews.zip(digits).forEach {
            if (it.second != (it.first.currentView as TextView).text) {
                it.first.setText(it.second)
            }
        }
    }

    fun stop() {
        // The guard skips dispose when the timer has already ended or was never started.
        if(!timerDisposable.isDisposed) {
            timerDisposable.dispose()
        }
    }

    companion object {
        private const val TAG = "TIMER"
    }
}
