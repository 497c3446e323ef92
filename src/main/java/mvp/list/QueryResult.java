package mvp.list;

import java.util.List;

/**
 * One page as a list config's query answers it: the items and whether a next page follows, and
 * for searches also whether the server answered from its cache only. It is a Chunk, so the list
 * data provider filters and stores it like any other page.
 */
public class QueryResult<T> extends Chunk<T> {
    /**
     * hasNextPage and items hold the same values as Chunk's hasMore and ts.
     */
    public final boolean hasNextPage;
    public final boolean onlyCache;
    public final List<T> items;

    public QueryResult(boolean hasNextPage, List<T> items) {
        // Pages outside searches count as not from the cache only.
        this(hasNextPage, false, items);
    }

    public QueryResult(boolean hasNextPage, boolean onlyCache, List<T> items) {
        super(hasNextPage, items);
        this.hasNextPage = hasNextPage;
        this.onlyCache = onlyCache;
        this.items = items;
    }
}
