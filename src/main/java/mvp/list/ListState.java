package mvp.list;

import java.util.List;

/**
 * What a list data provider has loaded so far: the items, whether the server has more, and how
 * many received items its filter dropped (they still count for the next query's offset). Plain
 * fields, so it can be saved as JSON and restored.
 */
public class ListState<T> {
    public final List<T> data;
    public final boolean hasMore;
    /**
     * Counts toward the offset beside data: e.g. 20 items held and 5 dropped ask from 25.
     */
    public final int filteredItemsCount;

    public ListState(List<T> data, boolean hasMore, int filteredItemsCount) {
        this.data = data;
        this.hasMore = hasMore;
        this.filteredItemsCount = filteredItemsCount;
    }

    /**
     * The same state, for callers that pass the count first.
     */
    public ListState(int filteredItemsCount, List<T> data, boolean hasMore) {
        this(data, hasMore, filteredItemsCount);
    }
}
