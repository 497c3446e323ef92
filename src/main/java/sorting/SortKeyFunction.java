package sorting;

import android.widget.ImageView;

import dv.utils.DVViewUtils;

import java.util.function.ToLongFunction;

/**
 * Sort key chosen by kind; kind 1 keys an ImageView by the area of its drawable.
 */
public final class SortKeyFunction implements ToLongFunction {
    public final int kind;

    public SortKeyFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final long applyAsLong(Object obj) {
        switch (kind) {
            case 1:
                // Anything but an ImageView fails here with ClassCastException.
                return DVViewUtils.getDrawableArea((ImageView) obj);
            default:
                // Only kind 1 is defined.
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
