/*
 * Describes a streaming goal's type, title, total and progress values.
 */
package drug.vokrug.user

data class UserStreamingGoal(
    val goalType: Type,
    val title: String,
    val total: Long,
    val progress: Long
) {
    enum class Type(val id: Long) {
        NO_GOAL(0),
        GET_RUBLES(1)
    }

    companion object {
        /**
         * JvmStatic gives Java a static getter for this shared no-goal value with zero amounts.
         */
        @JvmStatic
        val default = UserStreamingGoal(Type.NO_GOAL, "", 0, 0)
    }
}
