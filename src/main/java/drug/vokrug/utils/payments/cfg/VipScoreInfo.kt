/*
 * Immutable holder of one vipScore; as a data class it compares by value.
 */
package drug.vokrug.utils.payments.cfg

data class VipScoreInfo(val vipScore: Long)
