package drug.vokrug.experiments

import com.google.gson.annotations.SerializedName
import drug.vokrug.config.IJsonConfig

/**
 * The experiments config (Config.FAKE_EXPERIMENTS) as its JSON holds it (the keys ConfigDesc
 * describes), resolved for ExperimentsRepository: the actions, dialogs and custom screens, each
 * under its id, with the ids inside them (a button's action, a dialog's buttons, a screen's
 * actions) replaced by what they name. An id that names nothing throws, so that the repository
 * drops the whole config.
 */
internal class ExperimentsConfig(
        val statName: String?,
        val statExperimentAttribute: String?,
        val statActionAttribute: String?,
        val statActions: List<StatActionConfig>?,
        val profileActions: List<UserProfileConfig>?,
        val userActions: List<UserActionConfig>?,
        val pageActions: List<OpenPageActionConfig>?,
        val openDialogActions: List<OpenDialogActionConfig>?,
        val dialogButtons: List<DialogBtnConfig>?,
        @SerializedName("dialogs")
        val dialogConfigs: List<DialogConfig>?,
        val uis: List<UIConfig>?
) : IJsonConfig {

    /**
     * One resolved entry and the id the config gives it.
     */
    class Entry<T>(val id: String, val item: T)

    /**
     * The real check comes when entries are resolved: getValue throws on an id that names nothing.
     */
    override fun validate() = true

    /**
     * Rebuilt on every read. The five action kinds share one id space and are joined in this
     * order.
     */
    val actions: List<Entry<Action>>
        get() = statActions.orEmpty().map { Entry<Action>(it.id, StatsAction(it.stat)) } +
                profileActions.orEmpty().map { Entry<Action>(it.id, OpenProfileAction(it.profileId.toLong(), it.stat)) } +
                userActions.orEmpty().map { Entry<Action>(it.id, UserAction(it.actionId, it.stat)) } +
                pageActions.orEmpty().map { Entry<Action>(it.id, OpenPageAction(it.pageId, it.stat)) } +
                openDialogActions.orEmpty().map { Entry<Action>(it.id, OpenDialogAction(it.dialogId, it.stat)) }

    val dialogs: List<Entry<Dialog>>
        get() {
            // associate keeps the last entry for a repeated id, so a later duplicate replaces an
            // earlier one.
            val actionById = actions.associate { it.id to it.item }
            // A repeated button id also resolves to the last button with that id.
            val buttonById = dialogButtons.orEmpty().associateBy { it.id }
            return dialogConfigs.orEmpty().map { dialog ->
                Entry(dialog.id, Dialog(
                        dialog.caption,
                        dialog.text,
                        dialog.buttons.map { buttonId ->
                            val button = buttonById.getValue(buttonId)
                            // An unknown button id or action id throws NoSuchElementException,
                            // which drops the whole config.
                            DialogButton(button.title, actionById.getValue(button.action))
                        }
                ))
            }
        }

    val customScreens: List<Entry<Experiment>>
        get() {
            // The screen's action keys are kept, and only their values, the action ids, are
            // resolved.
            val actionById = actions.associate { it.id to it.item }
            return uis.orEmpty().map { ui ->
                Entry(ui.id, Experiment(
                        layout = ui.layout,
                        actions = ui.actions.mapValues { actionById.getValue(it.value) },
                        statName = statName.orEmpty(),
                        statExpAttr = statExperimentAttribute.orEmpty(),
                        statExpValue = ui.statExperimentValue,
                        statActionAttr = statActionAttribute.orEmpty(),
                        statShownActionValue = ui.shownActionStatValue,
                        region = ui.region,
                        sinceApi = ui.sinceApi,
                        userGroup = ui.userGroup
                ))
            }
        }
}
