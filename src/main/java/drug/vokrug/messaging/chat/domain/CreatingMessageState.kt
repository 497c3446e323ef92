/*
 * Flags whether a message of the given type is being created.
 */
package drug.vokrug.messaging.chat.domain

data class CreatingMessageState(
    val type: Type,
    val creating: Boolean
) {
    enum class Type(val code: Int) {
        AUDIO(8),
        TEXT(0)
    }
}
