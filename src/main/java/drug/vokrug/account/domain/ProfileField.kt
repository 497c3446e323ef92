/*
 * Holds one profile field's id, type, optional content kind and value.
 */
package drug.vokrug.account.domain

data class ProfileField(
    val id: Long,
    val type: FieldType,
    val content: FieldContent? = null,
    val value: Any? = null
)
