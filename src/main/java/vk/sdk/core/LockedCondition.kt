/*
 * Gives all threads one shared lock and condition: awaitSignal blocks until another thread calls
 * signalWaiters, and a signal sent while no thread waits is not remembered. Await may also return
 * without a signal, as the Condition contract allows.
 */
package vk.sdk.core

import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

abstract class LockedCondition {
    companion object {

        @JvmField
        val lock = ReentrantLock()

        @JvmField
        val condition: Condition = lock.newCondition()

        @JvmStatic
        fun awaitSignal() {
            try {
                with(lock) { with(condition) { lock.withLock { await() } } }

            } catch (e: InterruptedException) {
                // An interrupted wait simply returns
            }
        }

        @JvmStatic
        fun signalWaiters() {

            with(lock) { with(condition) { lock.withLock { signalAll() } } }
        }
    }
}
