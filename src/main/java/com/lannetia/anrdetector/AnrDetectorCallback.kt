/*
 * Posted to the main thread, it records that it ran and wakes any thread waiting on its monitor.
 */
package com.lannetia.anrdetector

class AnrDetectorCallback : Runnable {
    private var mCalled: Boolean = false

    @get:Synchronized
    val isCalled: Boolean
        get() = mCalled

    @Synchronized
    override fun run() {
        mCalled = true
        (this as Object).notifyAll()
    }
}
