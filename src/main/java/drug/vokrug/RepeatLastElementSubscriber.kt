package drug.vokrug

import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Pairs every element with false and, on completion, emits the last element once more paired with true.
 */
class RepeatLastElementSubscriber<T>(private val subscriber: Subscriber<in Pair<T?, Boolean>>) : Subscriber<T> {

    private var lastT: T? = null

    override fun onSubscribe(subscription: Subscription?) {
        subscriber.onSubscribe(subscription)
    }

    override fun onNext(t: T) {
        lastT = t
        subscriber.onNext(Pair(t, false))
    }

    /**
     * An error ends the stream without the final true pair.
     */
    override fun onError(throwable: Throwable) {
        subscriber.onError(throwable)
    }

    override fun onComplete() {
        // On an empty stream lastT is still null, so this emits Pair(null, true).
        subscriber.onNext(Pair(lastT, true))
        subscriber.onComplete()
    }
}
