package drug.vokrug.experiments

/**
 * Кнопки диалога: надпись на кнопке, действие по клику
 */
data class DialogBtnConfig(
        val id: String,
        val title: String,
        val action: String
)
