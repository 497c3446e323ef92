/*
 * Copies each user's id into a primitive LongArray in list order. An empty list gives an empty
 * array.
 */
package drug.vokrug.video

import drug.vokrug.user.User
import io.reactivex.functions.Function

internal object UserIdsToLongArray : Function<List<User>, LongArray> {
    override fun apply(usersList: List<User>): LongArray {
        return usersList.map { it.userId }.toLongArray()
    }
}
