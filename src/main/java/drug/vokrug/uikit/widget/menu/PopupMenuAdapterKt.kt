/*
 * Builds a `ListPopupWindow` from a list of menu items, anchored to a view. The window overlaps
 * the anchor and aligns to its end, and its width comes from dp through `px`. A click finds the
 * item by the adapter's id, runs its action and then dismisses the popup.
 */
@file:JvmName("PopupMenuAdapterKt")

package drug.vokrug.uikit.widget.menu

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import drug.vokrug.px

/**
 * `setOverlapAnchor` is marked as a restricted API, so its lint warning is suppressed.
 */
@SuppressLint("RestrictedApi")
fun buildPopupMenu(context: Context,
                   anchorView: View,
                   menuItems: List<MenuItem>,
                   showDivider: Boolean = false,
                   widthDp: Int = PopupMenuAdapter.DEFAULT_MENU_WIDTH_DP
): ListPopupWindow =
    ListPopupWindow(context).apply {
        setAnchorView(anchorView)
        setOverlapAnchor(true)
        setDropDownGravity(Gravity.END)
        width = px(context, widthDp)
        setAdapter(PopupMenuAdapter(menuItems, showDivider))
        setOnItemClickListener { parent, view, position, id ->
            val clickedItem = menuItems.firstOrNull { it.id == id }
            clickedItem?.onClick?.invoke()
            dismiss()
        }
    }
