/*
 * Works in pair with the adapter's one-row shift. GridLayoutManager asks for span sizes by list
 * position, and this lookup converts back to content positions so the content's own lookup works
 * unchanged.
 */
package drug.vokrug.uikit.bottomsheet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span sizes of a {@link LongBottomSheet} grid: the spacer row at position 0 takes the whole row,
 * and every later position is shifted down by one before the content's own lookup sees it.
 */
final class LongBottomSheetSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final GridLayoutManager.SpanSizeLookup wrapped;
    private final GridLayoutManager layoutManager;

    LongBottomSheetSpanSizeLookup(GridLayoutManager.SpanSizeLookup wrapped, GridLayoutManager layoutManager) {
        this.wrapped = wrapped;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        // Example: with 4 spans, position 0 takes all 4, and position 5 gets whatever the content
        // lookup gives for position 4.
        return position == 0 ? layoutManager.getSpanCount() : wrapped.getSpanSize(position - 1);
    }
}
