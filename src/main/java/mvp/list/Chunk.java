package mvp.list;

import java.util.List;

/**
 * One page of a list as the server answered it: its items and whether more pages follow.
 */
public class Chunk<T> {
    public final boolean hasMore;
    public final List<T> ts;

    public Chunk(boolean hasMore, List<T> ts) {
        this.hasMore = hasMore;
        // The list is kept as given, not copied.
        this.ts = ts;
    }
}
