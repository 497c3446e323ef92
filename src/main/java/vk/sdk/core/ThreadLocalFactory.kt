package vk.sdk.core

import functions.VoidAction
import app.holder.TaggedHolder

class ThreadLocalFactory(val factory: TaggedHolder) : ThreadLocal<Any?>() {
    /**
     * Runs the holder's primary action once per thread to give that thread's first value.
     */
    override fun initialValue(): Any? {
        return (this.factory.primary as VoidAction).invoke()
    }
}
