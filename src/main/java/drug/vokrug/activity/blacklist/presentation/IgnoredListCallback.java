package drug.vokrug.activity.blacklist.presentation;

import java.util.List;

import drug.vokrug.activity.material.main.search.todo.BaseUserData;
import drug.vokrug.stats.Statistics;
import drug.vokrug.system.command.IgnoredListCommand;

/**
 * A page of the black list has come (IgnoredListCommand has already put it into the fragment's
 * list): the adapter redraws, and the fragment keeps the server's offset and whether more pages
 * follow; the list stops asking at its end once none do.
 */
class IgnoredListCallback implements IgnoredListCommand.CallBack {

    private final BlackListFragment fragment;

    IgnoredListCallback(BlackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loaded(List<BaseUserData> items, Long offset, boolean start, boolean hasNext) {
        if (fragment.adapter != null) {
            fragment.adapter.updateData();
        }
        fragment.hasMore = hasNext;
        fragment.offset = offset;
        // The finish is tracked once, on the last page, under the same "history.78" key that
        // failures of action 78 use.
        if (!hasNext) {
            Statistics.trackServerActionFinish("history." + 78, String.valueOf(78));
            if (fragment.recycler != null) {
                fragment.recycler.doNotWaitForLastItem();
            }
        } else if (fragment.recycler != null) {
            // More pages follow, so reaching the last row asks for the next one from the stored
            // offset.
            fragment.recycler.waitForLastItem();
        }
    }
}
