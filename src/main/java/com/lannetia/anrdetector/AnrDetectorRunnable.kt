/*
 * Runs the watchdog loop: post a callback to the main looper and wait up to timeout ms, and if it
 * has not run, log the main thread's stack and a statistic, then block until it does. It then
 * sleeps detectingPeriod ms. A stop request takes effect only if it is still set after a
 * one-second wait in checkStopped, so unstop can cancel it and keep the loop running.
 */
package com.lannetia.anrdetector

import android.os.Handler
import android.os.Looper
import drug.vokrug.crash.CrashCollector
import drug.vokrug.stats.UnifyStatistics

class AnrDetectorRunnable(private val timeout: Long, private val detectingPeriod: Long) : Runnable {

    private var mStopped: Boolean = false
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Starts true so that the first start() submits this runnable instead of calling unstop.
     */
    private var mStopCompleted = true

    @Synchronized
    @Throws(InterruptedException::class)
    private fun checkStopped() {
        if (mStopped) {
            (this as Object).wait(1000)
            if (mStopped) {
                mStopCompleted = true
                throw InterruptedException()
            }
        }
    }

    @Synchronized
    fun isStopped(): Boolean {
        return mStopCompleted
    }

    override fun run() {
        mStopped = false
        mStopCompleted = false
        while (!Thread.interrupted()) {
            try {
                val anrCallback = AnrDetectorCallback()
                synchronized((anrCallback)) {
                    mHandler.post(anrCallback)
                    (anrCallback as Object).wait(timeout)
                    if (!anrCallback.isCalled) {
                        val anrException = AnrException()
                        anrException.log
                        CrashCollector.logException(Throwable(anrException.log, Throwable("ANR")))
                        UnifyStatistics.clientAnrError()
                        // Block until the main thread finally runs the callback
                        (anrCallback as Object).wait()
                    }
                }
                checkStopped()
                Thread.sleep(detectingPeriod)
            } catch (exc: InterruptedException) {
                break
            }
        }
        // Also set when the loop exits, so isStopped() tells start() to resubmit rather than
        // unstop.
        mStopCompleted = true
    }

    @Synchronized
    fun stop() {
        mStopped = true
    }

    @Synchronized
    fun unstop() {
        mStopped = false
    }
}
