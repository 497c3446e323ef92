/*
 * Declares holding a stream-blocked notice (title, description, button text, duration in seconds)
 * and publishing it through a Flowable.
 */
package drug.vokrug.videostreams

import io.reactivex.Flowable

interface IStreamBlockedUseCase {
    val blockedStateFlow: Flowable<*>

    fun clear()
    fun setBlockedData(title: String, description: String, buttonText: String, durationSec: Long)
    fun lastEventHandled()
}
