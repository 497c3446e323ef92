package drug.vokrug.experiments

import drug.vokrug.config.IJsonConfig

/**
 * Статистика
 *
 * Список действий при переходе на страницу профиля
 * Список действий при клике на профиль
 * Список действий, открывающих диалоги с пользователем
 * Список действий, открывающих страницы
 * Список кнопок диалога
 * Список диалогов
 * Список кастомных интерфейсов
 */
internal data class ConfigDesc(
        val statName: String,
        val statExperimentAttribute: String,
        val statActionAttribute: String,
        val statActions: List<StatActionConfig>,
        val profileActions: List<UserProfileConfig>,
        val userActions: List<UserActionConfig>,
        val pageActions: List<OpenPageActionConfig>,
        val openDialogActions: List<OpenDialogActionConfig>,
        val dialogButtons: List<DialogBtnConfig>,
        val dialogs: List<DialogConfig>,
        val uis: List<UIConfig>
) : IJsonConfig {
    /**
     * Any parsed instance counts as valid; the lists are not checked against each other, such as
     * dialog button ids against dialogButtons.
     */
    override fun validate() = true
}
