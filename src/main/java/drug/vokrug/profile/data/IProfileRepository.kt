package drug.vokrug.profile.data

import drug.vokrug.account.domain.Field
import io.reactivex.Observable

interface IProfileRepository {
    /**
     * The value is typed Any, so nothing at compile time ties it to the field.
     */
    fun editUserField(field: Field, value: Any): Observable<Any?>
    fun getProfile(id: Long): Observable<*>
    fun getMyProfile(): Observable<*>

    fun release()
}
