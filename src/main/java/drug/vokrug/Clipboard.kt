/*
 * Puts plain text on the system clipboard under a label and shows a localized toast. The
 * statistics action is tracked even when the clipboard service is unavailable.
 */
package drug.vokrug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import drug.vokrug.stats.Statistics

object Clipboard {
    @JvmStatic
    fun copyToClipBoard(label: CharSequence, text: CharSequence, context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
            Toast.makeText(context, L10n.localize("text_copied_to_clipboard"), Toast.LENGTH_SHORT).show()
        }

        Statistics.trackAction("user.action", "text copy")
    }
}
