/*
 * Sets up an anchored list popup over the icon menu adapter, with its width turned from dp to
 * pixels, and turns row clicks into the matching item's callback.
 */
@file:JvmName("PopupMenuWithIconsKt")

package drug.vokrug.uikit.widget.menu

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import drug.vokrug.px

/**
 * Like buildPopupMenu, for rows with icons. Only builds the popup; the caller must call show().
 */
@SuppressLint("RestrictedApi")
fun buildPopupMenuWithIcons(context: Context,
                            anchorView: View,
                            menuItems: List<MenuItemWithIcon>,
                            widthDp: Int = PopupMenuAdapter.DEFAULT_MENU_WIDTH_DP
): ListPopupWindow =
    ListPopupWindow(context).apply {
        setAnchorView(anchorView)
        setOverlapAnchor(true)
        setDropDownGravity(Gravity.END)
        width = px(context, widthDp)
        setAdapter(PopupMenuWithIconsAdapter(menuItems))
        // The id here comes from the adapter's getItemId, so the row is found by
        // MenuItemWithIcon.id; with duplicate ids the first match runs, and the popup closes after
        // any click.
        setOnItemClickListener { _, _, _, id ->
            menuItems.firstOrNull { it.id == id }?.onClick?.invoke()
            dismiss()
        }
    }
