package drug.vokrug

import com.ralvilin.util.Iterator
import kotlin.reflect.cast

object ServerDataUtils {

    @Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
    fun <T> parseRawParams(data: Any): Array<T>? {
        // Wraps data in a one-element array and takes element 0, so the cast applies to data
        // itself.
        return Array<Any>::class.cast(arrayOf(data).getOrNull(0)) as Array<T>?
    }

    @Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
    fun <T> parseRawParams(data: Array<Any?>, index: Int): Array<T>? {
        return Array<Any>::class.cast(data.getOrNull(index)) as Array<T>?
    }

    @Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
    fun <T> parseRawAnyParams(data: Array<Any?>, index: Int): Array<T>? {
        return Array<Any>::class.cast(data.getOrNull(index)) as Array<T>?
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <T> Iterator<Any>.optionalNext(default: T?) : T? {
        return nextOrNull<T>() ?: default
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> Iterator<Any>.nextOrNull() : T? {
        // Advances only if an element remains. The cast to T is unchecked, so a wrong T fails
        // later, where the value is used.
        return if (hasNext()) next() as T? else null
    }

    fun <T> kotlin.collections.Iterator<T>.optionalNext(default: T) : T {
        return nextOrNull() ?: default
    }

    fun <T> kotlin.collections.Iterator<T>.nextOrNull() : T? {
        return if (hasNext()) next() else null
    }
}
