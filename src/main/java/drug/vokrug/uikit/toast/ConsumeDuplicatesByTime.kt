/*
 * Runs the display callback unless the same text was already seen within the period; a different
 * text is always displayed at once.
 */
package drug.vokrug.uikit.toast

import android.os.SystemClock
import java.util.concurrent.TimeUnit

class ConsumeDuplicatesByTime(val period: Long, val unit: TimeUnit) : TextDisplayStrategy {

    private var displayTime: Long = 0
    private var lastValue: String? = null

    override fun show(l10n: String, display: () -> Unit) {
        if (l10n != lastValue || SystemClock.elapsedRealtime() - displayTime > unit.toMillis(period)) {
            display()
        }
        // Recorded even when display is skipped, so repeats spaced closer than the period stay
        // hidden.
        lastValue = l10n
        displayTime = SystemClock.elapsedRealtime()
    }
}
