package drug.vokrug.profile.data

import drug.vokrug.account.domain.Field
import yl.s_2

interface IProfileRepository {
    /**
     * The value is typed Any, so nothing at compile time ties it to the field.
     */
    fun editUserField(field: Field, value: Any): s_2<Any?>
    fun getProfile(id: Long): s_2<*>
    fun getMyProfile(): s_2<*>

    fun release()
}
