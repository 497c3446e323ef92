package drug.vokrug.crash

/**
 * Runs [block]; an OutOfMemoryError it raises (a large image decoded for a view, say) does not
 * reach the caller but is logged to the crash collectors. The block's value is returned, or null
 * when memory ran out. Other throwables pass through.
 */
inline fun <T> catchOom(block: () -> T): T? {
    // Inline, so a return inside block leaves the calling function.
    return try {
        block()
    } catch (e: OutOfMemoryError) {
        CrashCollector.logException(e)
        null
    }
}
