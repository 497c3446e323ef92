package drug.vokrug.activity.blacklist.presentation;

import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.emptyness.OptionalOnCommandParseFinished;

/**
 * Failure of a black-list page request: counted for the statistics, and the list waits for its
 * last row again, so the next scroll to the end asks for the same page.
 */
class CommandResponseCallback extends OptionalOnCommandParseFinished {

    private final BlackListFragment fragment;
    private final long actionId;

    CommandResponseCallback(BlackListFragment fragment, long actionId) {
        this.fragment = fragment;
        this.actionId = actionId;
    }

    @Override
    public void serverError(long errorCode) {
        failed();
    }

    @Override
    public void timeout() {
        failed();
    }

    /**
     * A parsed answer needs nothing here.
     */
    @Override
    public void onParseFinished(long command, Object[] objects) {
    }

    private void failed() {
        // Keyed by the action id; for example, 78 gives "history.78" with the label "78".
        Statistics.trackServerActionFail("history." + actionId, String.valueOf(actionId));
        // Null when the fragment's view is gone; then only the statistic is recorded.
        if (fragment.recycler != null) {
            fragment.recycler.waitForLastItem();
        }
    }
}
