package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

/**
 * Implemented by modifier elements that receive parent data and return the value passed on.
 */
public interface ParentDataModifier : Modifier.Element {
    /**
     * Provide parent data to be returned to the parent layout
     */
    public fun Density.modifyParentData(parentData: Any?): Any?
}
