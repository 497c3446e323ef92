package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/**
 * Implemented by modifier elements that expose a FocusRequester for their node.
 */
public interface FocusRequesterModifier : Modifier.Element {
    /**
     * The focusRequester associated with this modifier.
     */
    public val focusRequester: FocusRequester
}
