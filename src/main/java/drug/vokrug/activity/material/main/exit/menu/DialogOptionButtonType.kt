/*
 * Two kinds of dialog option button: CHOICE and REJECT.
 */
package drug.vokrug.activity.material.main.exit.menu

internal enum class DialogOptionButtonType {
    CHOICE,
    REJECT,
}
