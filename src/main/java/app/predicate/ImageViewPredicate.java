/*
 * Predicate that casts each tested object to ImageView and returns DVViewUtils.hasDrawableSize for
 * it, so objects of other types throw.
 */
package app.predicate;

import android.widget.ImageView;

import dv.utils.DVViewUtils;

import java.util.function.Predicate;

public final class ImageViewPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return DVViewUtils.hasDrawableSize((ImageView) obj);
    }
}
