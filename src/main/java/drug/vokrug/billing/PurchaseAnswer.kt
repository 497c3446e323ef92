package drug.vokrug.billing

/**
 * Reads a purchase answer from the server: result code, balance, id of the bought thing, and its
 * time stamp (for a sticker pack (129): code, balance, category id, due date).
 * Code 0 and 5 are success, 1 is not enough money, 3 is already purchased; any other code is an
 * unknown error. A missing or non-array balance gives an empty Balance; a missing or non-Long time
 * stamp gives null.
 */
fun parsePurchaseAnswer(rawData: Array<Any>): Triple<IPurchaseExecutor.AnswerType, Balance, Long?> {
    // rawData must hold a Long at index 0; an empty array or another type throws.
    val answerType = when (rawData[0] as Long) {
        0L, 5L -> IPurchaseExecutor.AnswerType.SUCCESS
        1L -> IPurchaseExecutor.AnswerType.NO_MONEY_ERROR
        3L -> IPurchaseExecutor.AnswerType.ALREADY_PURCHASED
        else -> IPurchaseExecutor.AnswerType.UNKNOWN_ERROR
    }
    val balance = (rawData.getOrNull(1) as? Array<Long>)?.let { Balance(it) } ?: Balance()
    // Index 2, the id of the bought thing, is not read here; only the time stamp at index 3 is.
    val timestamp = rawData.getOrNull(3) as? Long
    return Triple(answerType, balance, timestamp)
}
