package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/**
 * Implemented by modifier elements that customize focus order by populating a FocusOrder.
 */
public interface FocusOrderModifier : Modifier.Element {
    /**
     * This function is passed a FocusOrder that can be used to customize the focus order.
     *
     * @param focusOrder the focus order to populate.
     */
    public fun populateFocusOrder(focusOrder: FocusOrder)
}
