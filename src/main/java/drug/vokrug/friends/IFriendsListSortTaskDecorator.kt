/*
 * Declares a single no-argument task that implementers run on demand.
 */
package drug.vokrug.friends

interface IFriendsListSortTaskDecorator {
    fun performTask()
}
