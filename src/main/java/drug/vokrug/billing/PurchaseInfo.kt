/*
 * Pairs a purchase's Long unique with the executor's answer type.
 */
package drug.vokrug.billing

data class PurchaseInfo(
    val unique: Long,
    val answer: IPurchaseExecutor.AnswerType
)
