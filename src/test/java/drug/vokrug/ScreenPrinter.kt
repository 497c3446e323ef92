/*
 * Dumps an activity's view tree to standard output for test logs. print starts from the window's
 * decor view, and printView prints each visible view and then recurses one level deeper.
 */
package drug.vokrug

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Prints what a screen shows: each view shown, its id and its text, indented by depth. */
object ScreenPrinter {
    fun print(title: String, activity: Activity) {
        println("== $title (${activity.javaClass.simpleName})")
        printView(activity.window.decorView, 1)
    }

    private fun printView(view: View, depth: Int) {
        // A hidden or gone view skips its whole subtree.
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printView(view.getChildAt(i), depth + 1)
    }
}
