package drug.vokrug.kotlin

import android.os.Bundle

/**
 * Bundle.getInt gives 0 for a missing key, so a missing key yields the first constant, not
 * default. Reordering the enum changes what stored ordinals mean.
 */
inline fun <reified T : Enum<T>> Bundle.getEnum(key: String, default: T): T =
        getInt(key).let { if (it >= 0) enumValues<T>()[it] else default }

/**
 * Null is stored as -1, which getEnum maps back to its default.
 */
inline fun <reified T : Enum<T>> Bundle.putEnum(key: String, value: T?) =
        putInt(key, value?.ordinal ?: -1)
