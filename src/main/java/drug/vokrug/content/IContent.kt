/*
 * Defines the shape that every feed item shares: id, type, featured level and preset height.
 */
package drug.vokrug.content

interface IContent {
    val featured: Featured
    val presetHeight: Int
    val id: Long
    val type: Type

    enum class Featured(val id: Long) {
        STANDARD(0), FEATURED(1), EXTRA_FEATURED(2)
    }

    /**
     * Each type carries its own numeric id, counting up from zero for UNSET.
     */
    enum class Type(val id: Long) {
        UNSET(0), POST(1), USER_PROFILE(2), NATIVE_PARTNER(3), NATIVE_INNER(4), NOTIFICATION(5), NOTICE(6), AD_INNER(7), AD_APPODEAL(8), AD_YANDEX(9)
    }
}
