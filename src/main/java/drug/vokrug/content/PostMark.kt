package drug.vokrug.content

/**
 * Pairs a user id with a numeric mark type as an immutable value.
 */
data class PostMark(val userId: Long, val type: Long)
