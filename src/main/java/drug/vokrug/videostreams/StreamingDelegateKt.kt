/*
 * Classifies StreamStates with four predicates: banned, error, fatal error and preview. The sets
 * overlap: both banned states are also errors and fatal, STREAM_ERROR_OOM is fatal without being
 * banned, and any state not named returns false. JvmName fixes the Java facade class name.
 */
@file:JvmName("StreamingDelegateKt")

package drug.vokrug.videostreams

fun StreamStates.isBanedState(): Boolean {
    return when (this) {
        StreamStates.STREAM_ERROR_VIOLATION_LIB,
        StreamStates.STREAM_ERROR_RESTRICTION_SERVER -> {
            true
        }
        else -> {
            false
        }
    }
}

fun StreamStates.isErrorState(): Boolean {
    return when (this) {
        StreamStates.STREAM_ERROR_OOM,
        StreamStates.STREAM_START_ERROR,
        StreamStates.STREAM_ERROR_LIB,
        StreamStates.STREAM_ERROR_VIOLATION_LIB,
        StreamStates.STREAM_ERROR_SERVER,
        StreamStates.STREAM_ERROR_RESTRICTION_SERVER -> {
            true
        }
        else -> {
            false
        }
    }
}

/**
 * Fatal is a subset of isErrorState: STREAM_START_ERROR, STREAM_ERROR_LIB and STREAM_ERROR_SERVER
 * are errors but not fatal.
 */
fun StreamStates.isFatalErrorState(): Boolean {
    return when (this) {
        StreamStates.STREAM_ERROR_OOM,
        StreamStates.STREAM_ERROR_VIOLATION_LIB,
        StreamStates.STREAM_ERROR_RESTRICTION_SERVER -> {
            true
        }
        else -> {
            false
        }
    }
}

/**
 * START_CANCELED still counts as preview, and no preview state is an error state.
 */
fun StreamStates.isPreviewState(): Boolean {
    return when (this) {
        StreamStates.WAITING_PERMISSIONS,
        StreamStates.PREVIEW_STARTED,
        StreamStates.PREVIEW_ON_PAUSE,
        StreamStates.COUNTER_TO_START,
        StreamStates.START_CANCELED -> {
            true
        }
        else -> {
            false
        }
    }
}
