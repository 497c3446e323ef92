/*
 * Lists search list kinds, of which people is the only one.
 */
package drug.vokrug.search.data.entity

enum class SearchListType {
    PEOPLE
}
