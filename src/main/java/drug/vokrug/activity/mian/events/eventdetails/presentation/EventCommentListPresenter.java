/*
 * Presents a list of event comments that never pages on its own. Nearing the end does nothing, the
 * recycler is always shown, and the empty view, empty loader and footer loader never are. After
 * each base view update, the provider's hasMore flag is passed to the view.
 */
package drug.vokrug.activity.mian.events.eventdetails.presentation;

import drug.vokrug.objects.system.EventComment;

import java.util.List;

import mvp.list.ListDataProvider;
import mvp.list.ListPresenter;

class EventCommentListPresenter extends ListPresenter<IEventCommentListView, EventComment> {

    EventCommentListPresenter(ListDataProvider<EventComment> dataProvider) {
        super(dataProvider);
    }

    @Override
    public void onCloseToEnd() {}

    @Override
    protected boolean showFooterLoader(List<EventComment> data) {
        return false;
    }

    @Override
    protected boolean showRecycler(List<EventComment> data) {
        return true;
    }

    @Override
    protected boolean showEmptyView(List<EventComment> data) {
        return false;
    }

    @Override
    protected boolean showEmptyLoader(List<EventComment> data) {
        return false;
    }

    @Override
    protected void updateViewState() {
        super.updateViewState();

        // The view may be null, and then only the base update runs.
        if (view != null) {
            view.update(dataProvider.hasMore());
        }
    }
}
