/*
 * Parses user infos from a raw response array through UserInfoFactory, using only its first
 * element.
 */
package drug.vokrug.video

import com.ralvilin.util.ICollection
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.system.UserInfoFactory
import io.reactivex.functions.Function

internal object UsersFromArrayMapper : Function<Array<Any?>, List<UserInfo>?> {
    override fun apply(it: Array<Any?>): List<UserInfo>? {
        // An empty array, or a first element that is not an Array of ICollection, throws here.
        return UserInfoFactory.getInstance().parseUsers(it[0] as Array<ICollection>)
    }
}
