package drug.vokrug.kotlin

/**
 * A read-only view of a list whose indices wrap around: index size reads element 0 again, and
 * negative indices count back from the end. Everything else reads the wrapped list as it is.
 */
class CircularList<T>(private val list: List<T>) : List<T> by list {

    /**
     * Size 3: index 4 reads element 1 and index -1 reads element 2. On an empty list floorMod
     * throws ArithmeticException.
     */
    override fun get(index: Int): T = list[Math.floorMod(index, list.size)]
}
