package drug.vokrug

import com.ralvilin.util.ICollection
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
    @JvmName("optionalNextOf")
    inline fun <T> Iterator.optionalNext(default: T?) : T? {
        return nextOrNull<T>() ?: default
    }

    @Suppress("UNCHECKED_CAST")
    @JvmName("nextOrNullOf")
    fun <T> Iterator.nextOrNull() : T? {
        // Advances only if an element remains. The cast to T is unchecked, so a wrong T fails
        // later, where the value is used.
        return if (hasNext()) next() as T? else null
    }

    @JvmName("optionalNextOf")
    fun <T> kotlin.collections.Iterator<T>.optionalNext(default: T) : T {
        return nextOrNull() ?: default
    }

    @JvmName("nextOrNullOf")
    fun <T> kotlin.collections.Iterator<T>.nextOrNull() : T? {
        return if (hasNext()) next() else null
    }

    /**
     * The next value of a server collection, or default when none is left or the value is null.
     * The cast to T is unchecked, so a value of another type fails where it is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> optionalNext(iterator: Iterator, default: T): T {
        return (if (iterator.hasNext()) iterator.next() as T? else null) ?: default
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> optionalNext(iterator: kotlin.collections.Iterator<*>, default: T): T {
        return (if (iterator.hasNext()) iterator.next() as T? else null) ?: default
    }

    /** The next value, or null when none is left. */
    fun nextOrNull(iterator: Iterator): Any? {
        return if (iterator.hasNext()) iterator.next() else null
    }

    fun nextOrNull(iterator: kotlin.collections.Iterator<*>): Any? {
        return if (iterator.hasNext()) iterator.next() else null
    }

    /** The array at index, or null when it is absent or no array. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getArrayOrNull(data: Array<*>, index: Int): Array<T>? {
        return data.getOrNull(index) as? Array<*> as Array<T>?
    }

    /** The value at index when it is of type T, else null. */
    inline fun <reified T> checkObject(data: Array<*>, index: Int): T? {
        return data.getOrNull(index) as? T
    }

    /** The value at index when it is of type T, else null. */
    inline fun <reified T> getAt(index: Int, data: Array<*>): T? {
        return data.getOrNull(index) as? T
    }

    /** The value when it is of type T, else null. */
    inline fun <reified T> parse(value: Any?): T? {
        return value as? T
    }

    /**
     * The collections among the parameters of an answer: its first element that is an array of
     * collections (the codec gives such an element the runtime type ICollection[]), or null.
     */
    @Suppress("UNCHECKED_CAST")
    fun getParameterCollections(data: Array<*>): Array<ICollection>? {
        return data.firstOrNull { it is Array<*> && it.isArrayOf<ICollection>() } as Array<ICollection>?
    }

    @Suppress("UNCHECKED_CAST")
    fun asLongArray(value: Any?): Values<Long> = Values(value as Array<Long>)

    @Suppress("UNCHECKED_CAST")
    fun asBooleanArray(value: Any?): Values<Boolean> = Values(value as Array<Boolean>)

    @Suppress("UNCHECKED_CAST")
    fun asStringArray(value: Any?): Values<String> = Values(value as Array<String>)

    /** The value at index when it is of type T, else default. */
    inline fun <reified T> Array<*>.getOr(index: Int, default: T): T {
        return getOrNull(index) as? T ?: default
    }

    /** The array at index when it holds values of type T, else the given empty one. */
    inline fun <reified T> Array<*>.getOrEmptyArray(index: Int, empty: Array<T>): Array<T> {
        return getOrNull(index) as? Array<T> ?: empty
    }

    /**
     * A server array read by position; unlike Array it destructures into up to six values. A
     * position past the end throws.
     */
    class Values<T>(val array: Array<T>) {
        val size: Int get() = array.size
        operator fun get(index: Int): T = array[index]
        operator fun component1(): T = array[0]
        operator fun component2(): T = array[1]
        operator fun component3(): T = array[2]
        operator fun component4(): T = array[3]
        operator fun component5(): T = array[4]
        operator fun component6(): T = array[5]
    }
}
