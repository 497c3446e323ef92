/*
 * Each thread's first get invokes the holder's primary value as a Function0 and keeps the result.
 */
package vk.sdk.core

import kotlin.jvm.functions.Function0
import app.holder.TaggedHolder

class ThreadLocalFactory(val factory: TaggedHolder) : ThreadLocal<Any?>() {
    override fun initialValue(): Any? {
        return (this.factory.primary as Function0<*>).invoke()
    }
}
