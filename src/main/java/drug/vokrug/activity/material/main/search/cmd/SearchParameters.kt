/*
 * Holds one set of user-search criteria: identity fields for finding a specific person, plus
 * region, geo, age, online and lifestyle filters, most of them nullable. isFellowsSearch tells a
 * lookup by identity from a filtered search, and toString gives a one-line form for logs.
 */
package drug.vokrug.activity.material.main.search.cmd

class SearchParameters(
        val phone: String?,
        val nick: String?,
        val name: String?,
        val surName: String?,
        val sex: SearchSex,
        val city: String?,
        val interests: String?,
        val regionCode: String?,
        val online: Boolean,
        val ageSince: Long,
        val ageTo: Long,
        val maritalStatus: Long?,
        val geoName: String?,
        val geoCode: String?,
        val alcohol: Long?,
        val smoking: Long?,
        val religion: Long?,
        val education: Long?,
        val heightMin: Long?,
        val heightMax: Long?,
        val children: Long?
) {

    /**
     * True as soon as any of phone, nick, name or surname is non-null, even an empty string;
     * parameters built by getDefaultSearchParameter leave all four null and so give false.
     */
    val isFellowsSearch get() = name != null || surName != null || nick != null || phone != null

    /**
     * Wraps string fields in single quotes, and null values print as null; '\''.toString() turns
     * the quote character into a String for the concatenation.
     */
    override fun toString() = "SearchUserParams{" +
            "phone='" + phone + '\''.toString() +
            ", nick='" + nick + '\''.toString() +
            ", name='" + name + '\''.toString() +
            ", surName='" + surName + '\''.toString() +
            ", online=" + online +
            ", sex=" + sex +
            ", city='" + city + '\''.toString() +
            ", interests='" + interests + '\''.toString() +
            ", regionCode='" + regionCode + '\''.toString() +
            ", ageSince=" + ageSince +
            ", ageTo=" + ageTo +
            ", maritalStatus=" + maritalStatus +
            ", geoCode = " + geoCode +
            ", alcohol = " + alcohol +
            ", smoking = " + smoking +
            ", religion = " + religion +
            ", education = " + education +
            ", heightMin = " + heightMin +
            ", heightMax = " + heightMax +
            ", children = " + children +
            '}'.toString()

    companion object {
        const val SEARCH_PARAMS = "searchParams"
    }
}
