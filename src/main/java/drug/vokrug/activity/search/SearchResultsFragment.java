/*
 * Shows paged search results in a grid. performSearch, also an Otto subscriber, stores the params
 * on the current user, clears the adapter, blocks touch scrolling and sends a SearchCommand2.
 * Results come back through addDataInAdapter; until onReady sets dataReady, the latest command is
 * held in pendingCommand. Reaching the end of the grid requests the next chunk at an offset equal
 * to the loaded count plus the params' offset. updateEmptyState switches between stub mode and the
 * empty view, and on phones scrolling hides or shows the action bar.
 */
package drug.vokrug.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import butterknife.Views;

import com.actionbarsherlock.app.ActionBar;
import com.squareup.otto.Subscribe;

import drug.vokrug.R;
import drug.vokrug.activity.SearchParams2;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.command.SearchCommand2;
import drug.vokrug.system.config.ResourcesConfig;
import drug.vokrug.utils.MyAnimationUtils;
import drug.vokrug.utils.StatTracker;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.emptyness.OptionalOnScrollListener;
import drug.vokrug.views.endless.EndlessGridView;
import drug.vokrug.views.endless.EndlessListListener;
import drug.vokrug.widget.UpdatableFragment;

public class SearchResultsFragment extends UpdatableFragment implements ISearchFragment {
    private static final StatTracker statTracker = new StatTracker("new.search");

    private SearchAdapter adapter;
    /**
     * Holds the search params that are shared with the rest of the app; performSearch writes them
     * back here.
     */
    private CurrentUserInfo userInfo = UserInfoStorage.getCurrentUser2();
    private SearchCommand2 pendingCommand;

    private int footerHeight;
    /**
     * Number of users requested per chunk.
     */
    private int chunkLimit = Config.NEW_SEARCH_CHUNK_LIMIT.getInt();

    /**
     * Gates addDataInAdapter: commands that arrive while this is false are parked in
     * pendingCommand.
     */
    boolean dataReady = false;
    /**
     * While false, the touch listener consumes every touch, so the grid cannot be scrolled during
     * a reset or the appearance animation.
     */
    boolean scrollEnabled = true;
    private SearchParams2 params;
    private boolean tabletLayout;

    /**
     * The first visible position seen last time, used to tell the scroll direction.
     */
    int lastScrollY;

    // Filled in by SearchResultsFragment$$ViewInjector
    EndlessGridView resultsGrid;

    View emptyView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tabletLayout = getActivity().getResources().getBoolean(R.bool.adaptTablet);
        adapter = new SearchAdapter(getActivity());

        params = userInfo.getSearchParams();

        // A fresh start runs the search. After a restore the adapter is new and empty, only
        // the footer flag comes back, and the search is run again to refill it.
        if (savedInstanceState == null) {
            // This runs before the view exists, so resultsGrid is null: the selection reset is
            // skipped and updateEmptyState does nothing yet.
            performSearch(params);
        } else {
            dataReady = true;
            adapter.setFooterVisible(savedInstanceState.getBoolean("showFooter"));
            performSearch(params);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // sendSearch sets the loading flag on the params; here it is mirrored onto the grid's
        // loading indicator.
        if (params.isLoading()) {
            resultsGrid.loadingStarted();
        } else {
            resultsGrid.loadingFinished();
        }

        refreshStubMode();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search2_results_fragment, container, false);
    }


    @Override
    public void onViewCreated(View contents, Bundle savedInstanceState) {
        Views.inject(this, contents);

        if (!tabletLayout) {
            addFooterSpace();
        }

        int columns = ResourcesConfig.getColumnCount(getActivity());

        resultsGrid.setNumColumns(columns);
        resultsGrid.setNumColumnsHint(columns);
        // Reaching the end triggers onLoadMore, which pages only when some data is already loaded.
        resultsGrid.setEndlessListListener(new EndlessListListener() {
            @Override
            public void onEndReached() {
                onLoadMore();
            }
        });
        resultsGrid.setAdapter(adapter);
        resultsGrid.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the event, so the grid does not scroll.
                return !scrollEnabled;
            }
        });

        updateEmptyState();

        if (!tabletLayout) {
            final ActionBar supportActionBar = getSherlockActivity().getSupportActionBar();

            lastScrollY = 0;
            resultsGrid.setOnScrollListener(new OptionalOnScrollListener() {
                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // This compares item positions, not pixels: moving from 3 to 5 hides the bar,
                    // from 5 to 4 shows it, and staying on the same position changes nothing.
                    if (firstVisibleItem != lastScrollY) {
                        if (firstVisibleItem > lastScrollY) {
                            supportActionBar.hide();
                        } else {
                            supportActionBar.show();
                        }
                        lastScrollY = firstVisibleItem;
                    }
                }
            });
        }
    }

    private void addFooterSpace() {
        Context context = getFragmentContext();
        footerHeight = context.getResources().getDimensionPixelSize(R.dimen.footer_size);

        View footer = new View(context);
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight));
        // A non-selectable header view whose height is the footer_size dimension.
        resultsGrid.addHeaderView(footer, null, false);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the footer flag is saved; after a restore the items are fetched again.
        outState.putBoolean("showFooter", adapter.isFooterVisible());
    }


    private void refreshStubMode() {
        SearchParams2 params = userInfo.getSearchParams();
        if (params != null) {
            adapter.setStubMode(params.isStubMode());
        }

        updateEmptyState();
    }


    @Subscribe
    public void performSearch(SearchParams2 params) {
        this.params = params;
        userInfo.setSearchParams(params);

        // Clearing first makes sendSearch compute its offset from zero loaded items.
        adapter.clear();
        updateEmptyState();

        if (resultsGrid != null) {
            MyAnimationUtils.runAnimated(resultsGrid, new Runnable() {
                public void run() {
                    resultsGrid.setSelection(0);
                }
            });
        }

        // Stays off until the first chunk arrives in addDataInAdapter.
        setScrollEnabled(false);
        sendSearch();
    }


    @Override
    public void onReady() {
        dataReady = true;

        if (pendingCommand != null) {
            addDataInAdapter(pendingCommand);
            pendingCommand = null;
        }
    }


    @Subscribe
    public void addDataInAdapter(SearchCommand2 command) {
        if (!dataReady) {
            // Only the latest early command is kept; an earlier one is replaced.
            pendingCommand = command;
        } else {
            // The size before appending; 0 means this is the first chunk of a new search.
            int count = adapter.getDataSize();

            adapter.addItems(command.getUsers());

            boolean hasMore = command.result.hasMore();
            adapter.setFooterVisible(hasMore);
            // The grid is told that loading finished only when more pages exist.
            if (hasMore) {
                resultsGrid.loadingFinished();
            }

            updateEmptyState();

            // For the first chunk, cells animate in and scrolling is re-enabled afterwards, or at
            // once when animation is not supported.
            if (count == 0) {
                if (Utils.supportsAnimation()) {
                    scrollToTop();
                } else {
                    setScrollEnabled(true);
                }
            }
        }
    }


    private void scrollToTop() {
        // Запускаем анимацию кадра
        MyAnimationUtils.runAnimated(resultsGrid,
            new Runnable() {

                @SuppressWarnings("ConstantConditions")
                public void run() {
                    int count = resultsGrid.getChildCount();
                    for (int i = 0; i < count; ++i) {
                        View item = resultsGrid.getChildAt(i);
                        if (item instanceof SearchItemView) {
                            ((SearchItemView) item).animateAppearance();
                        }
                    }
                }
            }
        );
        // Scrolling comes back 200 ms after the appearance animation is started.
        resultsGrid.postDelayed(new Runnable() {
            public void run() {
                setScrollEnabled(true);
            }
        }, 200);
    }


    private void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }


    private void updateEmptyState() {
        SearchParams2 params = userInfo.getSearchParams();
        if (resultsGrid != null && params != null) {
            // Params that are not filled in show placeholder cells and hide the empty view.
            if (!params.isFilled()) {
                emptyView.setVisibility(View.INVISIBLE);
                adapter.setStubMode(true);
            } else {
                if (adapter.getDataSize() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.INVISIBLE);
                }

                adapter.setStubMode(false);
            }
        }
    }


    final void onLoadMore() {
        // No paging while the grid is empty, since performSearch sends the first chunk, and none
        // without params.
        if (adapter.getDataSize() != 0 && userInfo.getSearchParams() != null) {
            sendSearch();
        }
    }

    private void sendSearch() {
        SearchParams2 params = this.params;

        if (params.isFellowSearch()) {
            statTracker.track("command.type.fellow");
        } else {
            statTracker.track("command.type.friend");
        }

        statTracker.track("type." + params.getType());

        int chunkLimit = this.chunkLimit;
        // For example, with 40 users loaded and a params offset of 10, the next chunk starts at
        // 50.
        int chunkOffset = adapter.getDataSize() + params.getOffset();
        SearchCommand2 command = new SearchCommand2(params, chunkLimit, chunkOffset);
        // onResume reads this flag to restore the grid's loading indicator.
        params.setLoading(true);
        command.send();
    }
}
