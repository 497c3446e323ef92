/*
 * Drops items of an incoming chunk that already appear in the previously loaded list, keeping the
 * chunk's hasMore flag and reporting how many items were removed.
 */
package drug.vokrug.activity.material.main.model;

import java.util.LinkedList;
import java.util.List;

import mvp.list.Chunk;
import mvp.list.FilteredChunk;
import mvp.list.IChunkFilter;

public class DuplicateFilter<T> implements IChunkFilter<T> {

    @Override
    public final FilteredChunk<T> filter(List<T> previousChunks, Chunk<T> c) {
        List<T> filteredList = new LinkedList<>();
        for (T item : c.ts) {
            if (passFilter(previousChunks, item)) {
                filteredList.add(item);
            }
        }
        final Chunk<T> chunk = new Chunk<>(c.hasMore, filteredList);
        // Example: 10 incoming items with 3 already loaded leaves 7 and reports 3.
        final int filteredItemsCount = c.ts.size() - filteredList.size();
        return new FilteredChunk<>(chunk, filteredItemsCount);
    }

    /**
     * Overridable test; List.contains compares with equals and scans linearly, and repeats within
     * the incoming chunk itself pass.
     */
    protected boolean passFilter(List<T> previousChunks, T item) {
        return !previousChunks.contains(item);
    }

}
