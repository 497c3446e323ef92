/*
 * Holds one avatar image URL as an immutable value.
 */
package drug.vokrug.profile.presentation.my.testentity

data class Avatar(
    val avatarUrl: String
)
