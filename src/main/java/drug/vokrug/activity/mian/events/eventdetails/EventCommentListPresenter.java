/*
 * Presents the comment list with loading at the list's end turned off and the recycler always
 * shown, with no empty view and no loaders.
 */
package drug.vokrug.activity.mian.events.eventdetails;

import drug.vokrug.objects.system.EventComment;

import java.util.List;

import mvp.list.ListDataProvider;
import mvp.list.ListPresenter;

class EventCommentListPresenter extends ListPresenter<IEventCommentListView, EventComment> {

    EventCommentListPresenter(ListDataProvider<EventComment> dataProvider) {
        super(dataProvider);
    }

    /**
     * After the base refresh, passes the provider's hasMore to the view, which forwards it to its
     * adapter; skipped while no view is attached.
     */
    @Override
    protected void updateViewState() {
        super.updateViewState();
        if (view != null) {
            view.update(dataProvider.hasMore());
        }
    }

    /**
     * Nearing the end loads nothing, so no further pages are requested from here.
     */
    @Override
    public void onCloseToEnd() {
        //do nothing
    }

    @Override
    protected boolean showEmptyLoader(List<EventComment> data) {
        return false;
    }

    @Override
    protected boolean showEmptyView(List<EventComment> data) {
        return false;
    }

    @Override
    protected boolean showRecycler(List<EventComment> data) {
        return true;
    }

    @Override
    protected boolean showFooterLoader(List<EventComment> data) {
        return false;
    }
}
