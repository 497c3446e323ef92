/*
 * Holds the lowest and highest ages allowed in search, 14 and 100.
 */
package drug.vokrug.search.data.entity

class SearchLimits {
    companion object {
        val BOTTOM_AGE_RESTRICTION = 14
        val TOP_AGE_RESTRICTION = 100
    }
}
