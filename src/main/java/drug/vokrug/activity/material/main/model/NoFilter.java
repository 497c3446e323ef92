/*
 * Passes each chunk through as it is and reports zero filtered items.
 */
package drug.vokrug.activity.material.main.model;

import java.util.List;

import mvp.list.Chunk;
import mvp.list.FilteredChunk;
import mvp.list.IChunkFilter;

public class NoFilter<T> implements IChunkFilter<T> {

    @Override
    public FilteredChunk<T> filter(List<T> previousChunks, Chunk<T> c) {
        return new FilteredChunk<>(c, 0);
    }

}
