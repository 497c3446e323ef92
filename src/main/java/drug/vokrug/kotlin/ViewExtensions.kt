/*
 * Maps true to View.VISIBLE and false to View.GONE, never INVISIBLE.
 */
package drug.vokrug.kotlin

import android.view.View

fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE
