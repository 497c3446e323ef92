package drug.vokrug.crash

/**
 * Runs [block]; a throwable it raises does not reach the caller but is logged to the crash
 * collectors. The block's value is returned, or null when it threw.
 */
inline fun <T> catchThrowable(block: () -> T): T? {
    return try {
        block()
    } catch (t: Throwable) {
        // Errors are caught too, including OutOfMemoryError, not only exceptions.
        CrashCollector.logException(t)
        null
    }
}
