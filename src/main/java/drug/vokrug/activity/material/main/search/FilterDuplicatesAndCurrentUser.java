/*
 * Filters each incoming chunk of user search results against the items already loaded. An entry
 * already in the list, or one whose userId matches the signed-in user, is dropped and counted. The
 * rest pass through in order, and the chunk's hasMore flag is kept.
 */
package drug.vokrug.activity.material.main.search;

import drug.vokrug.activity.material.main.search.todo.ExtendedUserData;
import drug.vokrug.dagger.Components;

import java.util.ArrayList;
import java.util.List;

import mvp.list.Chunk;
import mvp.list.FilteredChunk;
import mvp.list.IChunkFilter;

class FilterDuplicatesAndCurrentUser implements IChunkFilter<ExtendedUserData> {
    @Override
    public FilteredChunk<ExtendedUserData> filter(List<ExtendedUserData> items, Chunk<ExtendedUserData> chunk) {
        List<ExtendedUserData> result = new ArrayList<>();
        int filtered = 0;
        for (ExtendedUserData item : chunk.ts) {
            // contains uses ExtendedUserData equality, and the current user id is fetched again
            // for every item.
            if (items.contains(item) || getCurrentUserId() == item.userId) {
                filtered++;
            } else {
                result.add(item);
            }
        }
        // The number of dropped items goes back alongside the kept chunk.
        return new FilteredChunk<>(new Chunk<>(chunk.hasMore, result), filtered);
    }

    private long getCurrentUserId() {
        return Components.getUserStorageComponent().getCurrentUser().getId();
    }
}
