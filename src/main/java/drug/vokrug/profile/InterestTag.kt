/*
 * Tag id paired with its name; equality compares both fields.
 */
package drug.vokrug.profile

data class InterestTag(
        val id: Long,
        val tagName: String
)
