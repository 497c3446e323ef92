/*
 * Static helpers for walking a view tree. They collect nested ImageViews, find the first
 * TextureView or SurfaceView depth-first, pick the largest qualifying image, compare a drawable
 * against a dp threshold and detach a view from its parent.
 */
package dv.utils;

import app.predicate.ImageViewPredicate;

import sorting.SortKeyFunction;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import core.Platform;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class DVViewUtils {
    public static boolean hasDrawableSize(ImageView imageView) {
        return isDrawableNonEmpty(imageView);
    }

    public static long getDrawableArea(ImageView imageView) {
        return computeDrawableArea(imageView);
    }

    /**
     * Walks depth-first, in child order, and appends to the list without clearing it, so the
     * caller supplies an empty list for a fresh result.
     */
    public static void findAllImageViews(ViewGroup viewGroup, List<ImageView> list) {
        for (int index = 0; index < viewGroup.getChildCount(); index++) {
            View currentView = viewGroup.getChildAt(index);
            if (currentView instanceof ImageView) {
                list.add((ImageView) currentView);
            } else {
                if (currentView instanceof ViewGroup) {
                    findAllImageViews((ViewGroup) currentView, list);
                }

            }
        }
    }


    private static boolean isDrawableNonEmpty(ImageView image) {
        var d = image.getDrawable();

        // Check width and height
        return d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0;
    }

    private static long computeDrawableArea(ImageView image) {
        var d = image.getDrawable();
        // Casting to long before multiplying avoids int overflow: 50000x50000 is 2.5 billion, more
        // than an int holds. The drawable must not be null, so callers check hasDrawableSize
        // first.
        return (long) d.getIntrinsicWidth() * d.getIntrinsicHeight();
    }

    @Nullable
    public static View findVideoView(View root) {
        // The root itself counts, so a TextureView passed in is returned unchanged.
        if (root instanceof TextureView || root instanceof SurfaceView) {
            return root;
        }

        if (root instanceof ViewGroup) {
            var group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Returns the first match in pre-order, so an earlier sibling's subtree wins over
                // later siblings.
                var child = findVideoView(group.getChildAt(i));
                if (child != null) return child;
            }
        }

        return null;
    }

    @Nullable
    public static ImageView getLargestImageView(@Nullable ViewGroup view) {
        if (view == null) {
            return null;
        }

        var images = new ArrayList<ImageView>();
        DVViewUtils.findAllImageViews(view, images);

        // Keeps the images that pass ImageViewPredicate and takes the one with the greatest
        // SortKeyFunction(1) key. On ties Stream.max keeps the first image in traversal order, and
        // it returns null when no image passes.
        return (ImageView) images.stream()
                .filter(new ImageViewPredicate())
                .max(Comparator.comparingLong(new SortKeyFunction(1)))
                .orElse(null);
    }

    public static boolean isValidImage(@Nullable ImageView img, int minSizeDp) {
        if (img == null) {
            return false;
        }

        var drawable = img.getDrawable();
        if (drawable == null) {
            return false;
        }

        int minSizePx = Platform.dpToPx(minSizeDp);
        // Both sides must be strictly greater than the threshold, so a drawable exactly minSizePx
        // wide fails.
        return drawable.getIntrinsicWidth() > minSizePx && drawable.getIntrinsicHeight() > minSizePx;
    }

    public static void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        // This does nothing when the view has no parent or its parent is not a ViewGroup.
        if (parent instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) parent).removeView(view);
        }
    }
}
