package drug.vokrug.activity.mian.events.eventdetails.presentation;

import drug.vokrug.system.EventsComponent;
import drug.vokrug.utils.ThreadingUtils;

/**
 * The comment screen's watcher of event changes (a like, a changed text): a change of the shown
 * event re-binds the list's first row on the UI thread; changes of other events, and changes that
 * come before the presenter exists, are ignored. The shown event is the one in the fragment's
 * arguments.
 */
class EventCommentWatcherAdapter implements EventsComponent.EventWatcher {

    private static final String EVENT_ID = "EventId";

    private final EventCommentListFragment fragment;

    EventCommentWatcherAdapter(EventCommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void eventChanged(Long changedEventId) {
        // Comparing the boxed Long with the long from getLong unboxes it, so the ids are compared
        // by value and not by reference.
        if (changedEventId == null || fragment.getArguments() == null
                || changedEventId != fragment.getArguments().getLong(EVENT_ID)) {
            return;
        }
        EventCommentListPresenter presenter = fragment.presenter;
        // The lambda captures this local, so a later change of fragment.presenter does not reach
        // the update posted below.
        if (presenter == null) {
            return;
        }
        // The update is posted to the UI thread whatever thread reports the change.
        ThreadingUtils.runOnUIThread(() -> presenter.updateItemView(0));
    }
}
