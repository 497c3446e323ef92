package drug.vokrug.experiments

/**
 * Действия, открывающие диалоги: идентификатор диалога, идентификатор стат.события, при наступлении которого показывается диалог
 */
data class OpenDialogActionConfig(
        val id: String,
        val dialogId: String,
        val stat: String
)
