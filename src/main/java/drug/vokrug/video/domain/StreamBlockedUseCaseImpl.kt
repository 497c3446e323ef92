/*
 * Shows stream-blocked events one at a time. The processor holds either Undefined or the current
 * Stored event, and later events wait in a first-in-first-out queue. setBlockedData publishes at
 * once when nothing is shown and enqueues otherwise. lastEventHandled moves on to the next queued
 * event, or back to Undefined when the queue is empty. clear resets both.
 */
package drug.vokrug.video.domain

import drug.vokrug.annotations.UserScope
import drug.vokrug.videostreams.IStreamBlockedUseCase
import drug.vokrug.videostreams.StreamBlockedEventData
import drug.vokrug.videostreams.StreamBlockedEventState
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import java.util.LinkedList
import java.util.Queue

@UserScope
class StreamBlockedUseCaseImpl : IStreamBlockedUseCase {

    private var blockedDataProcessor =
        BehaviorProcessor
            .createDefault(StreamBlockedEventState.Undefined as StreamBlockedEventState)

    private val eventsQueue: Queue<StreamBlockedEventData> = LinkedList()

    override fun clear() {
        blockedDataProcessor.onNext(StreamBlockedEventState.Undefined)
        eventsQueue.clear()
    }

    override val blockedStateFlow: Flowable<StreamBlockedEventState>
        get() = blockedDataProcessor.distinctUntilChanged()

    override fun lastEventHandled() {
        // With nothing shown there is no event to finish, so the queue is left untouched.
        if (blockedDataProcessor.value == StreamBlockedEventState.Undefined) {
            return
        }
        val nextState = eventsQueue.poll()?.let { StreamBlockedEventState.Stored(it) }
            ?: StreamBlockedEventState.Undefined
        blockedDataProcessor.onNext(nextState)
    }

    override fun setBlockedData(
        title: String,
        description: String,
        buttonText: String,
        durationSec: Long
    ) {
        val data = StreamBlockedEventData(
            title,
            description,
            buttonText,
            durationSec * 1000
        )
        if (blockedDataProcessor.value == StreamBlockedEventState.Undefined) {
            blockedDataProcessor.onNext(StreamBlockedEventState.Stored(data))
        } else {
            eventsQueue.add(data)
        }
    }

}
