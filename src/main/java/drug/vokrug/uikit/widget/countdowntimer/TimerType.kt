package drug.vokrug.uikit.widget.countdowntimer

/**
 * How [CountdownTimerView] draws its digits, by the value of its timer_type attribute: on cards,
 * or as plain text.
 */
enum class TimerType(val value: Int) {
    /**
     * Each value must match the timer_type attribute's value for that type.
     */
    CARD(0),
    TEXT(1)
}
