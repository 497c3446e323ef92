/*
 * Immutable value that pairs a type string and numeric id with a nick.
 */
package drug.vokrug.uikit.widget.image

data class UserImageDesc(val type: String, val id: Long, val nick: String)
