package drug.vokrug.kotlin

import android.os.Bundle

/**
 * A missing key is read as -1, so a missing key yields default, not the first
 * constant. Reordering the enum changes what stored ordinals mean.
 */
inline fun <reified T : Enum<T>> Bundle.getEnum(key: String, default: T): T =
        getInt(key, -1).let { if (it >= 0) enumValues<T>()[it] else default }

/**
 * Null is stored as -1, which getEnum maps back to its default.
 */
inline fun <reified T : Enum<T>> Bundle.putEnum(key: String, value: T?) =
        putInt(key, value?.ordinal ?: -1)
