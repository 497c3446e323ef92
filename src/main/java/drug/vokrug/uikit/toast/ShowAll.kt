/*
 * Display strategy that runs every display callback without any filtering.
 */
package drug.vokrug.uikit.toast

object ShowAll : TextDisplayStrategy {
    override fun show(l10n: String, display: () -> Unit) {
        display()
    }
}
