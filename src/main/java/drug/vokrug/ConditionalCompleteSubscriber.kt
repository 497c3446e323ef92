/*
 * Relays a stream to the wrapped subscriber until the condition returns true for an element. That
 * matching element is still delivered; downstream then completes and the upstream subscription is
 * cancelled.
 */
package drug.vokrug

import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class ConditionalCompleteSubscriber<T>(private val subscriber: Subscriber<in T>,
                                       private val condition: Function1<T, Boolean>) : Subscriber<T> {

    var s: Subscription? = null

    var complete = false

    override fun onSubscribe(subscription: Subscription?) {
        subscriber.onSubscribe(subscription)
        this.s = subscription
    }

    override fun onNext(t: T) {
        // After the condition has matched, any further onNext, onError or onComplete from upstream
        // is dropped, so downstream receives nothing after its completion.
        if (complete) return
        subscriber.onNext(t)
        complete = condition.invoke(t)
        if (complete) {
            subscriber.onComplete()
            s?.cancel()
        }
    }

    override fun onError(throwable: Throwable) {
        if (complete) return
        subscriber.onError(throwable)
    }

    override fun onComplete() {
        if (complete) return
        subscriber.onComplete()
    }
}
