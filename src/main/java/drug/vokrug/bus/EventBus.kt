/*
 * A process-wide event bus built on one PublishProcessor. Subscribers pick events by class and
 * only receive events posted after they subscribe.
 */
package drug.vokrug.bus

import drug.vokrug.UIScheduler
import io.reactivex.processors.PublishProcessor


import io.reactivex.Flowable

class EventBus {
    private val eventsProcessor: PublishProcessor<IEvent> = PublishProcessor.create()

    /**
     * ofType also passes subclasses of the given class; the buffer is unbounded, so a slow
     * subscriber grows memory instead of dropping events.
     */
    fun <T : IEvent> getEventsFlow(classs: Class<T>): Flowable<T> = eventsProcessor.ofType(classs).onBackpressureBuffer()

    fun post(event: IEvent) {
        eventsProcessor.onNext(event)
    }

    /**
     * Posts on the main thread, for subscribers that touch views.
     */
    fun postUI(event: IEvent) {
        UIScheduler.uiThread().scheduleDirect { post(event) }
    }

    fun post(vararg events: IEvent) {
        // Events are posted one by one, in argument order.
        events.forEach { post(it) }
    }

    companion object {
        @JvmField
        val instance = EventBus()
    }
}
