package mvp.list;

/**
 * A chunk after filtering, with the number of its items that the filter dropped.
 */
public class FilteredChunk<T> {
    public final Chunk<T> chunk;
    /**
     * Dropped items still count toward the next query's offset.
     */
    public final int filteredItemsCount;

    public FilteredChunk(Chunk<T> chunk, int filteredItemsCount) {
        this.chunk = chunk;
        this.filteredItemsCount = filteredItemsCount;
    }
}
