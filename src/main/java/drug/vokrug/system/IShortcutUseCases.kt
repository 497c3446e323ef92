/*
 * Declares adding a shortcut, either with no arguments or with an image, title and deep link, and
 * showing, increasing or removing a shortcut notification.
 */
package drug.vokrug.system

import android.graphics.Bitmap
import android.net.Uri

interface IShortcutUseCases {

    fun removeShortcutNotification()

    fun showShortcutNotification(count: Int)

    fun addShortcut(image: Bitmap, title: String, deepLink: Uri)

    fun addShortcut()

    fun increaseShortcutNotification()
}
