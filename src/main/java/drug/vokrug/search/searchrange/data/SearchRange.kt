package drug.vokrug.search.searchrange.data

import drug.vokrug.search.data.entity.SearchSex

/**
 * Stores age and sex range to search users by this criteria.
 *
 * @param sexString Sex id (from the [MALE_ID], [FEMALE_ID], [ANY_SEX_ID]) to search suitable sex
 * @param ageStart Minimal age to search users
 * @param ageEnd Maximal age to search users
 */
data class SearchRange(
    val sexString: String = ANY_SEX_ID,
    val ageStart: Int = 0,
    val ageEnd: Int = 100
) {

    /** Get sex from the setting search sex id string */
    val sex: SearchSex
        get() = when (sexString) {
            // Any id other than "m" or "f", unknown ones included, counts as ANY.
            MALE_ID -> SearchSex.MALE
            FEMALE_ID -> SearchSex.FEMALE
            else -> SearchSex.ANY
        }

    /** Check whether user age is in search age range or not */
    fun inRange(age: Int): Boolean {
        // Both ends are inclusive: the defaults 0..100 match ages 0 and 100, and ageStart > ageEnd
        // matches nothing.
        return age in ageStart..ageEnd
    }

    companion object {
        const val MALE_ID = "m"
        const val FEMALE_ID = "f"
        const val ANY_SEX_ID = "a"

        /**
         * Returns the opposite sex id: MALE gives "f", FEMALE gives "m", anything else gives "a".
         */
        fun getSearchSex(userSex: SearchSex): String {
            return when (userSex) {
                SearchSex.MALE -> FEMALE_ID
                SearchSex.FEMALE -> MALE_ID
                else -> ANY_SEX_ID
            }
        }
    }
}
