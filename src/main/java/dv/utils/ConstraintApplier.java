/*
 * Meant for try-with-resources: the constructor snapshots the layout's current constraints, the
 * caller edits getSet(), and close() writes the edits back and requests a new layout pass.
 */
package dv.utils;

import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class ConstraintApplier implements AutoCloseable {
    private final ConstraintLayout layout;
    private final ConstraintSet set;

    public ConstraintApplier(ViewParent p) {
        // Throws ClassCastException when the parent is not a ConstraintLayout.
        this((ConstraintLayout) p);
    }

    public ConstraintApplier(ConstraintLayout layout) {
        this.layout = layout;
        this.set = new ConstraintSet();
        set.clone(layout);
    }

    @Override
    public void close() {
        set.applyTo(layout);
        layout.setConstraintSet(null);
        // Ask for a remeasure/redraw
        layout.requestLayout();
    }

    public ConstraintLayout getLayout() {
        return layout;
    }

    public ConstraintSet getSet() {
        return set;
    }
}
