/*
 * Declares an item that exposes an identity, a type and an integer content value.
 */
package drug.vokrug.delegateadapter

interface IComparableItem {

    fun id(): Any

    fun type(): Any

    fun content(): Int

}
