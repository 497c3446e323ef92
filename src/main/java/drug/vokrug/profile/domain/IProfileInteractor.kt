package drug.vokrug.profile.domain

import drug.vokrug.account.domain.Field
import yl.s_2

interface IProfileInteractor {
    fun release()

    fun getProfile(id: Long): s_2

    fun getMyProfile(): s_2

    /**
     * For Field.GENDER, value must be an Int: 0 female, anything else male.
     */
    fun editUserField(field: Field, value: Any): s_2
}
