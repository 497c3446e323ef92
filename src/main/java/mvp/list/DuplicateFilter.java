/*
 * Drops chunk items already present in the current list, keeps the rest in order and counts the
 * dropped ones.
 */
package mvp.list;

import java.util.LinkedList;
import java.util.List;

public class DuplicateFilter<T> implements IChunkFilter<T> {

    @Override
    public final FilteredChunk<T> filter(List<T> data, Chunk<T> chunk) {
        List<T> resultList = new LinkedList<>();
        for (T item : chunk.ts) {
            if (passFilter(data, item)) {
                resultList.add(item);
            }
        }
        Chunk<T> resultChunk = new Chunk<>(chunk.hasMore, resultList);
        // Example: a chunk of 10 with 3 items already present yields 7 items and a count of 3.
        int filteredCount = chunk.ts.size() - resultList.size();
        return new FilteredChunk<>(resultChunk, filteredCount);
    }

    protected boolean passFilter(List<T> data, T item) {
        return !data.contains(item);
    }
}
