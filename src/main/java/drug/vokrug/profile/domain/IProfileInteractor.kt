package drug.vokrug.profile.domain

import drug.vokrug.account.domain.Field
import io.reactivex.Observable

interface IProfileInteractor {
    fun release()

    fun getProfile(id: Long): Observable

    fun getMyProfile(): Observable

    /**
     * For Field.GENDER, value must be an Int: 0 female, anything else male.
     */
    fun editUserField(field: Field, value: Any): Observable
}
