/*
 * Options the exit menu reports back when the user picks one.
 */
package drug.vokrug.activity.material.main.exit.menu

enum class DialogChoice {
    CHANGE_ACCOUNT,
    LOG_OUT,
    LOG_OUT_LEGACY,
    CLOSE_APP,
    CANCEL,
}
