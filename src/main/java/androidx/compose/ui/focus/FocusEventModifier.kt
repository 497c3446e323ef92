package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/**
 * Implemented by modifier elements that react to changes of focus state.
 */
public interface FocusEventModifier : Modifier.Element {
    /**
     * A callback that is executed when the focus state changes.
     */
    public fun onFocusEvent(focusState: FocusState)
}
