/*
 * Cuts a rectangle into one to four tiles, each returned as a pair of its Rect and a matching
 * clockwise rectangular Path. Neighbouring tiles are separated by a fixed gap centered on the
 * middle lines. The layouts are: one full tile, two side-by-side halves, a left half with two
 * stacked right quarters, and a 2x2 grid.
 */
package drug.vokrug.views.shape;

import android.graphics.Path;
import android.graphics.Rect;
import android.util.Pair;

import java.util.ArrayList;

public class DefaultSplitStrategy extends AbsSplitStrategy {

    /**
     * A 2-pixel gap, split as 1 pixel on each side of the center line.
     */
    private static final int SPACE = 1 * 2;

    /**
     * Any count other than 1 to 4 falls through the switch and returns an empty list.
     */
    @Override public ArrayList<Pair<Rect, Path>> createSplit(Rect fullBounds, final int q) {
        int width = fullBounds.width();
        int height = fullBounds.height();
        // Integer halving puts the center at the lower pixel for odd sizes, so the tiles on either
        // side can differ by one pixel.
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        int innerCenterX = fullBounds.left + halfWidth;
        int innerCenterY = fullBounds.top + halfHeight;

        ArrayList<Pair<Rect, Path>> newAreas = new ArrayList<>(q);

        switch (q) {
            case 1: {
                Path path = new Path();
                Rect r = new Rect(fullBounds.left, fullBounds.top, fullBounds.right, fullBounds.bottom);
                path.addRect(r.left, r.top, r.right, r.bottom, Path.Direction.CW);
                newAreas.add(new Pair<>(new Rect(fullBounds), path));
                break;
            }
            case 2: {
                newAreas.add(getPairFrom(fullBounds.left, fullBounds.top, innerCenterX - SPACE / 2, fullBounds.bottom));
                newAreas.add(getPairFrom(innerCenterX + SPACE / 2, fullBounds.top, fullBounds.right, fullBounds.bottom));
                break;
            }
            case 3: {
                newAreas.add(getPairFrom(fullBounds.left, fullBounds.top, innerCenterX - SPACE / 2, fullBounds.bottom));
                newAreas.add(getPairFrom(innerCenterX + SPACE / 2, fullBounds.top, fullBounds.right, innerCenterY - SPACE / 2));
                newAreas.add(getPairFrom(innerCenterX + SPACE / 2, innerCenterY + SPACE / 2, fullBounds.right, fullBounds.bottom));
                break;
            }
            // For bounds 0,0,100,100 the center is 50,50, giving tiles (0,0,49,49), (51,0,100,49),
            // (0,51,49,100) and (51,51,100,100).
            case 4: {
                newAreas.add(getPairFrom(fullBounds.left, fullBounds.top, innerCenterX - SPACE / 2, innerCenterY - SPACE / 2));
                newAreas.add(getPairFrom(innerCenterX + SPACE / 2, fullBounds.top, fullBounds.right, innerCenterY - SPACE / 2));
                newAreas.add(getPairFrom(fullBounds.left, innerCenterY + SPACE / 2, innerCenterX - SPACE / 2, fullBounds.bottom));
                newAreas.add(getPairFrom(innerCenterX + SPACE / 2, innerCenterY + SPACE / 2, fullBounds.right, fullBounds.bottom));
                break;
            }
        }
        return newAreas;
    }

    /**
     * Each call builds a new Rect and Path from the same four edges, so the tiles share no
     * objects.
     */
    private Pair<Rect, Path> getPairFrom(int l, int t, int r, int b) {
        Path p1 = new Path();
        p1.addRect(l, t, r, b, Path.Direction.CW);
        Rect rect1 = new Rect(l, t, r, b);
        return new Pair<>(rect1, p1);
    }

    /**
     * Matches the largest case handled by createSplit.
     */
    @Override public int getMaxCount() {
        return 4;
    }
}
