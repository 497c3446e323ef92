/*
 * Starts and stops the ANR watchdog; AnrDetector counts nested start/stop pairs.
 */
package com.lannetia.anrdetector

interface IAnrDetector {
    fun start()
    fun stop()
}
