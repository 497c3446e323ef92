/*
 * Three orderings for lists: none, cost ascending and cost descending.
 */
package drug.vokrug.billing.domain

enum class SortingType {
    NONE, COST_ASCENDING, COST_DESCENDING
}
