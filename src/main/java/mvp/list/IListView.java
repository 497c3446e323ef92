package mvp.list;

import java.util.List;

/**
 * A view that shows a loaded list: the items, a loader while the first page loads, a footer
 * loader while more pages remain, and an empty view once nothing was found.
 */
public interface IListView<T> {

    void showData(List<T> data);

    /**
     * position indexes the list last given to showData.
     */
    void updateItem(int position);

    void setEmptyLoaderVisible(boolean visible);

    void setFooterLoaderVisible(boolean visible);

    void setRecyclerViewVisible(boolean visible);

    void setEmptyViewVisible(boolean visible);
}
