package drug.vokrug.experiments

import java.util.ArrayList

/**
 * Диалоги: заголовок, текст сообщения, список идентификаторов кнопок
 */
data class DialogConfig(
        val id: String,
        val caption: String,
        val text: String,
        val buttons: ArrayList<String>
)
