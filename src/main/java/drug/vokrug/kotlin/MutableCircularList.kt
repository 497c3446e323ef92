package drug.vokrug.kotlin

/**
 * A mutable list whose reads wrap around: index size reads element 0 again, and negative indices
 * count back from the end. Writes and every other operation go to the wrapped list as they are.
 */
class MutableCircularList<T>(private val list: MutableList<T>) : MutableList<T> by list {

    /**
     * Only get wraps. set, add and removeAt take the index as given and can still throw.
     */
    override fun get(index: Int): T = list[Math.floorMod(index, list.size)]
}
