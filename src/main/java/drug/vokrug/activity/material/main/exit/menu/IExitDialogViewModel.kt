/*
 * Contract for recording which exit dialog option the user picked.
 */
package drug.vokrug.activity.material.main.exit.menu

interface IExitDialogViewModel {
    fun logDialogChoice(choice: DialogChoice)
}
