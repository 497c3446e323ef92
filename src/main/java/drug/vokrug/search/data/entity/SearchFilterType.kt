/*
 * Lists the kinds of search filter: people or friends.
 */
package drug.vokrug.search.data.entity

enum class SearchFilterType {
    PEOPLE, FRIEND
}
