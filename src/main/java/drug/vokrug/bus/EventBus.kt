package drug.vokrug.bus

import j4.a_2

import vm.e_2

import yl.h

class EventBus {
    private val eventsProcessor: e_2<IEvent> = a_2.B("create(...)")

    fun <T : IEvent> getEventsFlow(classs: Class<T>): h<T> = eventsProcessor.P(classs).Q()

    fun post(event: IEvent) {
        eventsProcessor.onNext(event)
    }

    /**
     * Posts each event separately, in argument order; an empty call posts nothing.
     */
    fun post(vararg events: IEvent) {
        events.forEach { post(it) }
    }

    companion object {
        /**
         * One shared bus instance, so posters and subscribers meet on the same stream.
         */
        @JvmField
        val instance = EventBus()
    }
}
