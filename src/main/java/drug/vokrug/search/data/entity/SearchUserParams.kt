/*
 * Immutable set of user-search criteria; most fields are nullable, but sex, regionCode, online and
 * both age bounds are always required.
 */
package drug.vokrug.search.data.entity

data class SearchUserParams(
    val phone: String?,
    val nick: String?,
    val name: String?,
    val surName: String?,
    val sex: SearchSex,
    val city: String?,
    val interests: String?,
    val regionCode: String,
    val online: Boolean,
    val ageSince: Long,
    val ageTo: Long,
    val maritalStatus: Long?,
    val geoName: String?,
    val geoCode: String?,
    val byDistance: Boolean?
)
