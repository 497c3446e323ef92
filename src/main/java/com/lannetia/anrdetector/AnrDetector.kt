/*
 * Counts start and stop calls so that one background ANR watchdog runs while at least one caller
 * has it started, with settings read from the JSON config or defaulted when absent. The first
 * start either submits the supervisor to a single-thread executor or cancels its pending stop, and
 * the last stop asks it to stop.
 */
package com.lannetia.anrdetector

import drug.vokrug.annotations.NetworkScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

@NetworkScope
class AnrDetector(configUseCases: IConfigUseCases) : IAnrDetector {

    private val config: AnrDetectorConfig =
        configUseCases.getJson(Config.ANR_DETECTOR, AnrDetectorConfig::class.java) ?: AnrDetectorConfig()
    private val mExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private val mSupervisor: AnrDetectorRunnable = AnrDetectorRunnable(config.timeout, config.detectingPeriod)

    private val entryCounter = AtomicInteger(0)

    @Synchronized
    override fun start() {
        if (config.enabled && entryCounter.incrementAndGet() == 1) {
            synchronized(mSupervisor) {
                // Resubmit only once the previous loop has fully exited; otherwise unstop cancels
                // a stop the loop has not yet acted on.
                if (mSupervisor.isStopped()) {
                    mExecutor.execute(mSupervisor)
                } else {
                    mSupervisor.unstop()
                }
            }
        }
    }

    @Synchronized
    override fun stop() {
        if (config.enabled && entryCounter.decrementAndGet() == 0) {
            mSupervisor.stop()
        }
    }
}
