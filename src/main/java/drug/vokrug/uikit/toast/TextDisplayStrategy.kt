/*
 * Lets each implementation decide whether to run the display callback for a text.
 */
package drug.vokrug.uikit.toast

interface TextDisplayStrategy {
    fun show(l10n: String, display: () -> Unit)
}
