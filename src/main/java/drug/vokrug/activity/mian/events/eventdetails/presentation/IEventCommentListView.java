package drug.vokrug.activity.mian.events.eventdetails.presentation;

import drug.vokrug.objects.system.EventComment;

import java.util.List;

import mvp.list.ListView;

/**
 * Comment-list view contract. It restates the list view callbacks and adds update.
 */
public interface IEventCommentListView extends ListView<EventComment> {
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
     * Only update is declared here rather than inherited from ListView.
     */
    void update(boolean value);

    @Override
    void updateItem(int position);
}
