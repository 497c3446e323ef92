/*
 * Pairs a gift id with its integer price.
 */
package drug.vokrug.gift

data class Gift(val id: Long, val price: Int)
