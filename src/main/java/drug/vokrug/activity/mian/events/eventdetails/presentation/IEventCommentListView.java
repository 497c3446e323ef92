package drug.vokrug.activity.mian.events.eventdetails.presentation;

import drug.vokrug.objects.system.EventComment;

import java.util.List;

import mvp.list.PagerContentLambda;

/**
 * Comment-list view contract. It restates the pager view callbacks and adds update.
 */
public interface IEventCommentListView extends PagerContentLambda<EventComment> {
    @Override
    void setEmptyLoaderVisible(boolean visible);

    @Override
    void setEmptyViewVisible(boolean visible);

    @Override
    void setFooterLoaderVisible(boolean visible);

    @Override
    void setRecyclerViewVisible(boolean visible);

    @Override
    void showData(List<EventComment> list);

    /**
     * Only update is declared here rather than inherited from PagerContentLambda.
     */
    void update(boolean value);

    @Override
    void updateItem(int position);
}
