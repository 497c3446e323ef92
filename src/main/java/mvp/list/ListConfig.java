package mvp.list;

import java.util.List;

/**
 * The list data provider as the list screens configure it: a ListDataProvider whose pages come
 * as QueryResult and reach {@link #addData(DataChunk)} as DataChunk after the filter ran.
 * Subclasses answer {@link #query(List, int)} and may change how a page is stored by overriding
 * addData(DataChunk).
 */
public abstract class ListConfig<T> extends ListDataProvider<T> {

    protected ListConfig(IChunkFilter<T> chunkFilter, ListState<T> state) {
        super(chunkFilter, state);
    }

    @Override
    protected FilteredChunk<T> filterChunk(List<T> data, Chunk<T> chunk) {
        // Wraps the filter's result, so every page reaching addData is a DataChunk.
        return asDataChunk(super.filterChunk(data, chunk));
    }

    /**
     * Final, so subclasses change storage only through addData(DataChunk). Every page the base
     * class adds passes through here.
     */
    @Override
    protected final void addData(FilteredChunk<T> chunk) {
        addData(asDataChunk(chunk));
    }

    /**
     * Appends the page's items to the data; subclasses that keep their own order override it.
     */
    public void addData(DataChunk<T> chunk) {
        // super goes to the base class's addData(FilteredChunk), not the final override above, so
        // this does not loop.
        super.addData(chunk);
    }

    private static <T> DataChunk<T> asDataChunk(FilteredChunk<T> chunk) {
        if (chunk instanceof DataChunk) {
            return (DataChunk<T>) chunk;
        }
        // A plain Chunk becomes a QueryResult with onlyCache false. Its list is shared, not
        // copied.
        QueryResult<T> result = chunk.chunk instanceof QueryResult
                ? (QueryResult<T>) chunk.chunk
                : new QueryResult<>(chunk.chunk.hasMore, chunk.chunk.ts);
        return new DataChunk<>(result, chunk.filteredItemsCount);
    }
}
