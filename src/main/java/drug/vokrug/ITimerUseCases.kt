package drug.vokrug

import io.reactivex.Flowable

/**
 * A running-time counter (e.g. how long a stream has been on air), in milliseconds.
 */
interface ITimerUseCases {
    /** Elapsed milliseconds, a new value every second while the timer runs. */
    val timerFlow: Flowable<Long>

    /** The last elapsed value; it stays after the timer stops. */
    val currentTime: Long

    /** Starts again from 0. */
    fun startTimer()

    /**
     * Ends the emissions; currentTime keeps the last value.
     */
    fun stopTimer()
}
