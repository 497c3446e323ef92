/*
 * Provides a base fragment for presenter-driven lists shown in a RecyclerView, with separate views
 * for an empty state and a loading indicator. onViewCreatedImpl looks these views up in the
 * layout, then wires the layout manager, a scroll listener that asks for more data near the end,
 * and the adapter from createAdapter. The ListView setters only forward presenter calls to those
 * views. onDestroyView clears the references, so the setters must be called only while the view
 * exists.
 */
package drug.vokrug.activity.material.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import drug.vokrug.R;
import drug.vokrug.activity.material.main.search.DgvgBaseMVPFragment;
import drug.vokrug.activity.material.main.search.strategy.DataLoaderScrollListener;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.uikit.IScrollable;
import drug.vokrug.uikit.recycler.RecyclerViewAdapter;

import java.util.List;

import mvp.list.IListView;
import mvp.list.ListPresenter;
import mvp.list.ListView;

public abstract class ListMVPFragment<LV extends IListView, P extends ListPresenter, T> extends DgvgBaseMVPFragment<P, LV> implements ListView<T>, IScrollable {

    protected RecyclerViewAdapter adapter;
    public RecyclerView recycler;
    protected LinearLayoutManager layoutManager;
    protected View loader;
    protected View emptyView;

    public void onCloseToEnd() {
    }

    public void onCloseToStart() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
        recycler = null;
        layoutManager = null;
        emptyView = null;
        loader = null;
    }

    /**
     * Called on every view creation, after the layout manager and scroll listener are in place;
     * subclasses may keep their own reference to the returned adapter.
     */
    public abstract RecyclerViewAdapter createAdapter();

    public LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        recycler = view.findViewById(R.id.content_list);
        emptyView = view.findViewById(R.id.empty);
        loader = view.findViewById(R.id.loader);
        // The layout manager must exist before the scroll listener, because the listener is built
        // around it.
        layoutManager = createLayoutManager();
        recycler.setLayoutManager(layoutManager);
        recycler.addOnScrollListener(new DataLoaderScrollListener(layoutManager,
                recycler,
                this::loadMore,
                this::onCloseToStart));
        adapter = createAdapter();
        recycler.setAdapter(adapter);
    }

    @Override
    public void onViewDestroyedImpl() {
        recycler.setAdapter(null);
    }

    /**
     * Runs when the scroll listener reports that the list is near its end: the subclass hook runs
     * first, then the presenter, then a statistics event.
     */
    private void loadMore() {
        onCloseToEnd();
        getPresenter().onCloseToEnd();
        UnifyStatistics.clientChatsScreen("loadMore");
    }

    @Override
    public void scrollToBegin() {
        // Guarded because this can be called while no view exists and recycler is null.
        if (recycler != null) {
            recycler.smoothScrollToPosition(0);
        }
    }

    @Override
    public void setEmptyLoaderVisible(boolean visible) {
        loader.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEmptyViewVisible(boolean visible) {
        emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFooterLoaderVisible(boolean visible) {
        adapter.setFooterLoaderVisible(visible);
    }

    @Override
    public void setRecyclerViewVisible(boolean visible) {
        recycler.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showData(List<T> data) {
        adapter.setData(data);
    }

    @Override
    public void updateItem(int position) {
        adapter.notifyItemChanged(position);
    }

}
