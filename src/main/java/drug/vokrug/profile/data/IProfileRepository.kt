/*
 * Declares profile access as Observable streams of RxResult: editing one field of the current
 * user, loading any user's profile or the own profile, and release.
 */
package drug.vokrug.profile.data

import drug.vokrug.account.domain.Field
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.profile.data.entity.RxResult
import io.reactivex.Observable

interface IProfileRepository {
    fun editUserField(field: Field, value: Any): Observable<RxResult<Boolean>>
    fun getProfile(id: Long): Observable<RxResult<UserInfo?>>
    fun getMyProfile(): Observable<RxResult<CurrentUserInfo>>

    fun release()
}
