package mvp.list;

import java.util.List;

/**
 * Decides which items of a newly loaded chunk join the list, given the items already in it.
 */
public interface IChunkFilter<T> {
    /**
     * data is the list held so far. The result holds the kept part of chunk and how many of its
     * items were left out.
     */
    FilteredChunk<T> filter(List<T> data, Chunk<T> chunk);
}
