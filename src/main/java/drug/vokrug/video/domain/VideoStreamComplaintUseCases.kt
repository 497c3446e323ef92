/*
 * Keeps an in-memory set of stream ids the user complained about or blocked and exposes it as a
 * stream that replays the latest set.
 */
package drug.vokrug.video.domain

import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

@UserScope
class VideoStreamComplaintUseCases() : IVideoStreamComplaintUseCases, IDestroyable {

    /**
     * Starts with an empty set, so new subscribers get a value at once.
     */
    private val complainedOrBlockedStreamIdProcessor: BehaviorProcessor<Set<Long>> = BehaviorProcessor.createDefault(emptySet())

    override val complainedStreamIdFlow: Flowable<Set<Long>>
        get() = complainedOrBlockedStreamIdProcessor.distinctUntilChanged()

    override fun complainedOrBlockStream(streamId: Long) {
        // Builds a new set rather than changing the one already emitted; re-adding a known id
        // gives an equal set, which distinctUntilChanged suppresses.
        val copiedSet: MutableSet<Long> = complainedOrBlockedStreamIdProcessor.value?.toMutableSet() ?: mutableSetOf()
        copiedSet.add(streamId)
        complainedOrBlockedStreamIdProcessor.onNext(copiedSet)
    }

    override fun destroy() {
        complainedOrBlockedStreamIdProcessor.onComplete()
    }
}
