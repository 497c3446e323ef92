package drug.vokrug

import androidx.drawerlayout.widget.DrawerLayout
import drug.vokrug.crash.CrashCollector

object ViewUtils {

    /**
     * DrawerLayout keeps a fixed margin (64dp) beside an open drawer and offers no setter for it;
     * this sets it to zero, so that a drawer as wide as the screen opens in full. A null drawer,
     * or a DrawerLayout without that field, is left as it is.
     */
    @JvmStatic
    fun fixMinDrawerMargin(drawer: DrawerLayout?) {
        drawer ?: return
        try {
            // The field is looked up by name. If it is absent, NoSuchFieldException is logged and
            // the margin stays as it was.
            val field = DrawerLayout::class.java.getDeclaredField("mMinDrawerMargin")
            field.isAccessible = true
            field.setInt(drawer, 0)
        } catch (e: ReflectiveOperationException) {
            CrashCollector.logException(e)
        }
    }
}
