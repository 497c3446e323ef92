/*
 * Passes every chunk through unchanged, reporting zero items filtered.
 */
package mvp.list;

import java.util.List;

public class NoFilter<T> implements IChunkFilter<T> {

    @Override
    public FilteredChunk<T> filter(List<T> data, Chunk<T> chunk) {
        return new FilteredChunk<>(chunk, 0);
    }

}
