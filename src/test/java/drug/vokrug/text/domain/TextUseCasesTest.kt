/*
 * Pins the app's formatted strings for counts, balances and durations. It calls them through the
 * ITextUseCases interface of a plain TextUseCases, with no Android runner.
 */
package drug.vokrug.text.domain

import org.junit.Assert.assertEquals
import org.junit.Test

/** Counts, balances and durations as the app prints them (viewer counts, coin balances, stream timers). */
class TextUseCasesTest {

    private val texts: ITextUseCases = TextUseCases()

    @Test
    fun countsAreShortenedByThousandsAndMillions() {
        assertEquals("999", texts.getCountText(999))
        assertEquals("1.5k", texts.getCountText(1_500))
        assertEquals("2k", texts.getCountText(2_000))
        // 250_999 must give "250k" while 1_250_000 must give "1.3M", so any change to how
        // fractions are cut or rounded has to keep both.
        assertEquals("250k", texts.getCountText(250_999))
        assertEquals("1.3M", texts.getCountText(1_250_000))
        // The literal exceeds Int, so getCountText must accept a Long.
        assertEquals("3B", texts.getCountText(3_000_000_000))
    }

    @Test
    fun balancesDropDecimalsOnlyWhenWhole() {
        assertEquals("5", texts.getBalanceText(5f))
        assertEquals("5.50", texts.getBalanceText(5.5f))
    }

    @Test
    fun durationsAreMinutesAndSecondsWithoutAnHourCap() {
        // 125_000 ms is 2 min 5 s, and both fields are padded to two digits.
        assertEquals("02:05", texts.getDurationText(125_000))
        // 3_700_000 ms is 61 min 40 s, and the minutes go past 59 with no hour field.
        assertEquals("61:40", texts.getDurationText(3_700_000))
    }
}
