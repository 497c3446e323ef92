/*
 * Adds a round-robin cursor to ArrayList: getNext returns the elements in order, wraps around past
 * the end, and throws when the list is empty.
 */
package drug.vokrug.system.component.ads.yandex

class CursorMutableList<T, >: ArrayList<T>() {
    private var cursorPosition = 0

    fun getNext(): T {
        if (size == 0) throw ArrayIndexOutOfBoundsException("impossible to get next, list is empty")
        if (cursorPosition >= size) cursorPosition %= size
        val result = get(cursorPosition)
        cursorPosition++
        return result
    }
}
