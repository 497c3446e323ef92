/*
 * Keeps a LinkedList within limit: each successful add(element) removes from the head until size
 * is at most limit.
 */
package drug.vokrug.kotlin

import java.util.LinkedList

class BoundedLinkedList<T>(val limit: Int) : LinkedList<T>() {

    override fun add(element: T): Boolean {
        val add = super.add(element)
        while (add && size > limit) {
            remove()
        }
        return add
    }

    override fun removeAt(index: Int): T {
        return super.removeAt(index)
    }
}
