package com.moloco.sdk.internal.utils

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Wrapper to run a suspend block wrapped in a mutex lock.
 *
 * @property mutex The mutex to use for locking.
 * @property initialBlock The initial block to run in the locked context.
 */
internal class LockedBlockRunner(
    private val mutex: Mutex,
    private val initialBlock: suspend () -> Any?
) {
    /**
     * The block runs while the mutex is held; calling run again from inside the block with the
     * same mutex suspends forever because Mutex is not reentrant.
     */
    open suspend fun run(): Any? {
        mutex.withLock {
            return initialBlock()
        }
    }
}
