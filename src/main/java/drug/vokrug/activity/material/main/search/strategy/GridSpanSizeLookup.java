package drug.vokrug.activity.material.main.search.strategy;

import androidx.recyclerview.widget.GridLayoutManager;

import drug.vokrug.activity.material.main.search.SearchAdapter;

/**
 * Spans of the search grid: a user takes one cell, an ad or the loader row the whole line.
 */
class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final int columnCount;
    private final SearchAdapter adapter;

    GridSpanSizeLookup(int columnCount, SearchAdapter adapter) {
        this.columnCount = columnCount;
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        // A full-width row takes columnCount spans. With 3 columns an ad spans 3 and a user spans
        // 1.
        return adapter.isFullWidth(position) ? columnCount : 1;
    }
}
