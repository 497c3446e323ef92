/*
 * Marks the span from start to end where a smile code occurs in a text.
 */
package drug.vokrug.emoticon

class SmilePosition(
    val start: Int,
    val end: Int,
    val smile: Smile,
    val code: String
) {
    /**
     * Equality uses only start and end, so two positions over the same span are equal even if
     * their smile or code differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmilePosition) return false

        if (end != other.end) return false
        if (start != other.start) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash matches equals. For example, start 2 and end 5 give 31 * 2 + 5 = 67.
        return 31 * start + end
    }
}
