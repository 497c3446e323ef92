/*
 * Profile operations for callers: load any user's profile or the current user's own, and edit one
 * field, each as an Observable of RxResult, plus release.
 */
package drug.vokrug.profile.domain

import drug.vokrug.account.domain.Field
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.profile.data.entity.RxResult
import io.reactivex.Observable

interface IProfileInteractor {
    fun release()

    fun getProfile(id: Long): Observable<RxResult<UserInfo?>>

    fun getMyProfile(): Observable<RxResult<CurrentUserInfo>>

    fun editUserField(field: Field, value: Any): Observable<RxResult<Boolean>>
}
