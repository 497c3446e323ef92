/*
 * Pairs a cost, as a Double, with a count of drugles, as a Long.
 */
package drug.vokrug.billing.data

data class MtService(
        val cost: Double,
        val druglesCount: Long
)
