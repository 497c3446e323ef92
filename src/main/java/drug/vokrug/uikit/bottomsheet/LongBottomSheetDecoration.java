/*
 * Paints the sheet's background under the content rows as an item decoration. On every draw it
 * reads the spacer's view through the sheet's layout manager. It reuses the sheet's decoratorRect,
 * whitePaint and cornerRadius instead of holding its own.
 */
package drug.vokrug.uikit.bottomsheet;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid background of a {@link LongBottomSheet}: a grid may leave gaps between its cells, so the
 * area below the bottom edge of the spacer row (adapter position 0) is painted with the sheet's
 * background paint, its corners rounded by the sheet's corner radius. Once the spacer has scrolled
 * off, the whole canvas is painted; while the spacer still covers the full height, nothing is.
 */
final class LongBottomSheetDecoration extends RecyclerView.ItemDecoration {
    private final LongBottomSheet sheet;

    LongBottomSheetDecoration(LongBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        View spaceView = sheet.layoutManager.findViewByPosition(0);
        // Checked first because findViewByPosition returns null when position 0 has no laid-out
        // view.
        if (spaceView == null) {
            c.drawPaint(sheet.whitePaint);
            return;
        }
        if (spaceView.getBottom() >= parent.getBottom()) {
            return;
        }
        // Example: with the spacer's bottom at 600 in a parent spanning 0 to 1800, the rounded
        // rectangle covers 600 to 1800 across the parent's width.
        sheet.decoratorRect.set(parent.getLeft(), spaceView.getBottom(), parent.getRight(), parent.getBottom());
        c.drawRoundRect(sheet.decoratorRect, sheet.cornerRadius, sheet.cornerRadius, sheet.whitePaint);
    }
}
