package drug.vokrug.notifications

/**
 * Состояние приложения: свёрнуто / развёрнуто
 */
enum class AppState(val code: Long) {
    /**
     * code is the numeric form stored in intents and sent to the server.
     */
    UNDEFINED(-1L), BACKGROUND(0L), FOREGROUND(1L)
}
