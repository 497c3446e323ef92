package mvp.list;

/**
 * A page after the list's filter ran over it: the page that is kept, as a QueryResult, and how
 * many of the received items the filter dropped. It is the FilteredChunk of this package under
 * the name the list configs use.
 */
public class DataChunk<T> extends FilteredChunk<T> {
    public final QueryResult<T> result;

    public DataChunk(QueryResult<T> result, int filteredItemsCount) {
        super(result, filteredItemsCount);
        // The same object as chunk, typed as QueryResult so configs read onlyCache and hasNextPage
        // without a cast.
        this.result = result;
    }
}
